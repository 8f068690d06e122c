// Stand-in for the Firebase Realtime Database's ValidationPath (short name d.h.e.s.u.q0): e(value) checks that
// the path and the value's nesting stay within 32 levels.
package d.h.e.s.u;

import java.util.Collection;
import java.util.Map;

import d.h.e.s.e_2;

public final class q0 {
    private final k_2 path;

    public q0(k_2 path) {
        this.path = path;
    }

    public void e(Object value) {
        // Only the depth is checked here; the real class also rejects paths longer than 768 UTF-8
        // bytes.
        if (depth(value, path.a.size()) > 32) {
            throw new e_2("Path specified exceeds the maximum depth that can be written (32) or object contains a cycle "
                    + path);
        }
    }

    private static int depth(Object value, int level) {
        Iterable<?> children = value instanceof Map ? ((Map<?, ?>) value).values()
                : value instanceof Collection ? (Collection<?>) value : null;
        if (children == null || level > 32) {
            return level;
        }
        int deepest = level + 1;
        for (Object child : children) {
            deepest = Math.max(deepest, depth(child, level + 1));
        }
        return deepest;
    }
}
