// Stand-in for the Iterator of DataSnapshot.getChildren() (short name d.h.e.s.b_2$a): one child snapshot per child.
package d.h.e.s;

import java.util.Iterator;

import d.h.e.s.w.IndexedNode;

public final class b_2$a implements Iterator<c_2> {
    public final b_2 a;

    public b_2$a(b_2 children) {
        this.a = children;
    }

    @Override
    public boolean hasNext() {
        return a.b.hasNext();
    }

    @Override
    public c_2 next() {
        d.h.e.s.w.m_2 child = a.b.next();
        return new c_2(a.a.b.b(child.a.r), new IndexedNode(child.b));
    }
}
