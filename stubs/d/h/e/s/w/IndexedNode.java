// Stand-in for the Firebase Realtime Database's IndexedNode (its short name never appears in the code): node p,
// iterated as its children in key order.
package d.h.e.s.w;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class IndexedNode implements Iterable<m_2> {
    public final n_2 p;

    public IndexedNode(n_2 node) {
        this.p = node;
    }

    @Override
    public Iterator<m_2> iterator() {
        List<m_2> children = new ArrayList<>();
        if (p.getValue() instanceof Map) {
            // Plain string key order; Firebase ranks integer-like keys first, in numeric order.
            for (Map.Entry<?, ?> child : new TreeMap<>((Map<?, ?>) p.getValue()).entrySet()) {
                children.add(new m_2(b_2.d(String.valueOf(child.getKey())), new n_2(child.getValue())));
            }
        }
        return children.iterator();
    }
}
