// Stand-in for Play services' GmsLogger (short name d.h.b.b.e.p.l_2): d() logs an error with its cause.
package d.h.b.b.e.p;

import android.util.Log;

public final class l_2 {
    public final String a;

    public l_2(String tag) {
        this.a = tag;
    }

    public void d(String tag, String message, Throwable error) {
        Log.e(a, tag + ": " + message, error);
    }
}
