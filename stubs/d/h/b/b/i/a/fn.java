// Stand-in for the Mobile Ads AdLoader.Builder's remote-builder factory (short name d.h.b.b.i.a.fn).
package d.h.b.b.i.a;

import android.content.Context;

public final class fn {
    public fn(in clientApi, Context context, String adUnitId, n10 adapterCreator) {
    }

    /** Makes the ad-loader builder (a bo). */
    public Object d(Context context, boolean remote) {
        return new bo();
    }
}
