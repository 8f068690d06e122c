// Stand-in for a merged static helper class (short name d.h.b.c.a_2): b(json, priority) is the Firebase Realtime
// Database's NodeUtilities.NodeFromJSON (this stand-in keeps no priorities).
package d.h.b.c;

import d.h.e.s.w.n_2;

public final class a_2 {
    public static n_2 b(Object value, n_2 priority) {
        return new n_2(value);
    }
}
