// Stand-in for the Firebase Realtime Database's Validation (short name d.h.e.s.u.y0.o_2): invalid path characters a,
// c(value) validateWritableObject (keys and value types).
package d.h.e.s.u.y0;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

import d.h.e.s.e_2;

public final class o_2 {
    public static final Pattern a = Pattern.compile("[\\[\\]\\.#$]");

    public static void c(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(entry.getKey());
                // Unlike the real check, this rejects the keys .value and .priority and lets
                // control characters through.
                if (key.isEmpty() || key.contains("/") || a.matcher(key).find()) {
                    throw new e_2("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
                }
                c(entry.getValue());
            }
        } else if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                c(item);
            }
        } else if (value != null && !(value instanceof String || value instanceof Number || value instanceof Boolean)) {
            throw new e_2("Failed to parse node with class " + value.getClass());
        }
    }
}
