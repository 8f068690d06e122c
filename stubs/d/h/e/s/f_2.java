// Stand-in for the Runnable DatabaseReference.setValue schedules (short name d.h.e.s.f_2): it writes the node at
// the reference's path and tells the completion listener.
package d.h.e.s;

import d.h.e.s.w.n_2;

public final class f_2 implements Runnable {
    public final g_2 a;
    public final n_2 b;
    public final d.h.e.s.u.y0.f_2<?, ?> c;

    public f_2(g_2 reference, n_2 node, d.h.e.s.u.y0.f_2<?, ?> taskAndListener) {
        this.a = reference;
        this.b = node;
        this.c = taskAndListener;
    }

    @Override
    public void run() {
        d_2 error = null;
        try {
            a.a.write(a.b, b.getValue());
        } catch (Exception e) {
            error = new d_2(e.toString());
        }
        ((d.h.e.s.u.y0.m_2) c.b).a(error, a);
    }
}
