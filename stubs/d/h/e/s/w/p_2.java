// Stand-in for the Firebase Realtime Database's PriorityUtilities (short name d.h.e.s.w.p_2): b(path, priority) is
// parsePriority.
package d.h.e.s.w;

import d.h.e.s.u.k_2;

public final class p_2 {
    public static n_2 b(k_2 path, Object priority) {
        // No priority check here; Firebase throws on an invalid priority.
        return new n_2(priority);
    }
}
