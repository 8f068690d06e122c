// Stand-in for the Firebase Realtime Database's DatabaseReference (short name d.h.e.s.g_2): b(path) is child(path).
package d.h.e.s;

import d.h.e.s.u.k_2;
import d.h.e.s.w.b_2;

public class g_2 extends m_2 {
    public g_2(d.h.e.s.u.m_2 repo, k_2 path) {
        super(repo, path);
    }

    public g_2 b(String path) {
        k_2 child = this.b;
        // Unlike the real child(), this does not check the path's characters.
        for (String key : k_2.parse(path).a) {
            child = child.n(b_2.d(key));
        }
        return new g_2(a, child);
    }
}
