// Stand-in for the Firebase Realtime Database's NamedNode (short name d.h.e.s.w.m_2): key a, node b.
package d.h.e.s.w;

public final class m_2 {
    public final b_2 a;
    public final n_2 b;

    public m_2(b_2 key, n_2 node) {
        this.a = key;
        this.b = node;
    }
}
