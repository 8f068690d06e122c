// Stand-in name for Play services' Logger (short name d.h.b.b.e.q.a_2): the real class, with a() for d().
package d.h.b.b.e.q;

import com.google.android.gms.common.logging.Logger;

public class a_2 extends Logger {
    public a_2(String tag, String... prefixes) {
        super(tag, prefixes);
    }

    public void a(String message) {
        d(message);
    }
}
