// Stand-in for DataSnapshot.getChildren()'s Iterable (short name d.h.e.s.b_2): snapshot a, child nodes b.
package d.h.e.s;

import java.util.Iterator;

public final class b_2 implements Iterable<c_2> {
    public final c_2 a;
    public final Iterator<d.h.e.s.w.m_2> b;

    public b_2(c_2 snapshot, Iterator<d.h.e.s.w.m_2> children) {
        this.a = snapshot;
        this.b = children;
    }

    @Override
    public Iterator<c_2> iterator() {
        return new b_2$a(this);
    }
}
