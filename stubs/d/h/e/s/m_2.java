// Stand-in for the Firebase Realtime Database's Query (short name d.h.e.s.m_2): repo a, path b;
// a(listener) is addListenerForSingleValueEvent, answered on the main thread.
package d.h.e.s;

import android.os.Handler;
import android.os.Looper;

import d.h.e.s.u.k_2;
import d.h.e.s.w.IndexedNode;
import d.h.e.s.w.n_2;

public class m_2 {
    public final d.h.e.s.u.m_2 a;
    public final k_2 b;

    public m_2(d.h.e.s.u.m_2 repo, k_2 path) {
        this.a = repo;
        this.b = path;
    }

    public void a(final q listener) {
        Runnable answer;
        try {
            // The file is read at once on the calling thread, while the real query fetches in the
            // background.
            final c_2 snapshot = new c_2(new g_2(a, b), new IndexedNode(new n_2(a.read(b))));
            answer = new Runnable() {
                @Override
                public void run() {
                    listener.b(snapshot);
                }
            };
        } catch (final Exception e) {
            answer = new Runnable() {
                @Override
                public void run() {
                    listener.a(new d_2(e.toString()));
                }
            };
        }
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
