// Stand-in for the Mobile Ads adapter initialiser singleton (short name d.h.b.b.i.a.i10); there are no adapters.
package d.h.b.b.i.a;

import android.content.Context;

public final class i10 {
    public static i10 a;

    public void a(Context context, String appId) {
    }
}
