// Stand-in for Play Billing's internal log helper (short name d.h.b.b.i.o.a_2): e() verbose, f() warning.
package d.h.b.b.i.o;

import android.util.Log;

public final class a_2 {
    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
