// Stand-in for a merged static helper class (short name d.h.b.c.a_2): b(json, priority) is the Firebase Realtime
// Database's NodeUtilities.NodeFromJSON (this stand-in keeps no priorities); h(expression) is Guava's
// Preconditions.checkArgument.
package d.h.b.c;

import com.google.common.base.Preconditions;

import d.h.e.s.w.n_2;

public final class a_2 {
    public static n_2 b(Object value, n_2 priority) {
        return new n_2(value);
    }

    public static void h(boolean expression) {
        Preconditions.checkArgument(expression);
    }
}
