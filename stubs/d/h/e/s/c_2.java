// Stand-in for the Firebase Realtime Database's DataSnapshot (short name d.h.e.s.c_2): node a, reference b; a() is
// getKey().
package d.h.e.s;

import d.h.e.s.w.IndexedNode;

public class c_2 {
    public final IndexedNode a;
    public final g_2 b;

    public c_2(g_2 reference, IndexedNode node) {
        this.b = reference;
        this.a = node;
    }

    public String a() {
        return b.b.v() == null ? null : b.b.v().r;
    }
}
