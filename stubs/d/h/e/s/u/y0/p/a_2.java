// Stand-in for the Firebase Realtime Database's CustomClassMapper (short name d.h.e.s.u.y0.p.a_2):
// f(object) to plain Java types (a bean becomes a Map of its getters and public fields), b(value, class) back to
// a bean through its no-argument constructor and setters or public fields.
package d.h.e.s.u.y0.p;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import d.h.e.s.e_2;

public final class a_2 {
    public static Object f(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys that are not strings are turned into strings here, where the real mapper
                // throws for them.
                map.put(String.valueOf(entry.getKey()), f(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(f(item));
            }
            return list;
        }
        Map<String, Object> bean = new HashMap<>();
        try {
            // Only get-prefixed getters are read; the real mapper also reads is-getters and
            // honours @Exclude and @PropertyName.
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                if (!Modifier.isStatic(method.getModifiers()) && method.getParameterTypes().length == 0
                        && name.startsWith("get") && name.length() > 3 && !name.equals("getClass")) {
                    bean.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), f(method.invoke(value)));
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !bean.containsKey(field.getName())) {
                    bean.put(field.getName(), f(field.get(value)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new e_2("Could not serialize object: " + e);
        }
        return bean;
    }

    public static <T> T b(Object value, Class<T> type) {
        if (value == null || type.isInstance(value)) {
            return type.cast(value);
        }
        // A number is not converted to another numeric or primitive type here, so a Long meant for
        // an int field throws, unlike the real mapper.
        if (!(value instanceof Map)) {
            throw new e_2("Can't convert object of type " + value.getClass().getName() + " to type " + type.getName());
        }
        try {
            T bean = type.getConstructor().newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(entry.getKey());
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                boolean set = false;
                for (Method method : type.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                        method.invoke(bean, b(entry.getValue(), method.getParameterTypes()[0]));
                        set = true;
                        break;
                    }
                }
                if (!set) {
                    try {
                        Field field = type.getField(key);
                        field.set(bean, b(entry.getValue(), field.getType()));
                    } catch (NoSuchFieldException ignored) {
                        // Firebase, too, skips properties the class does not have.
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new e_2("Could not deserialize object: " + e);
        }
    }
}
