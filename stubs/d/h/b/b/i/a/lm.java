// Stand-in for the Mobile Ads request-parcel factory (short name d.h.b.b.i.a.lm): lm.a.a(context, request).
package d.h.b.b.i.a;

import android.content.Context;

public final class lm {
    public static final lm a = new lm();

    public vp a(Context context, vp request) {
        return request;
    }
}
