// Stand-in for the Mobile Ads flag set (short name d.h.b.b.i.a.lr): c3 is the "initialisation available" flag.
package d.h.b.b.i.a;

import android.content.Context;

public final class lr {
    public static final dr<Boolean> c3 = new dr<>(Boolean.TRUE);

    public static void a(Context context) {
    }
}
