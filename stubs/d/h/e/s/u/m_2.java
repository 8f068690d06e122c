// Stand-in for the Firebase Realtime Database's Repo (short name d.h.e.s.u.m_2): server clock b, o(runnable) is
// scheduleNow. The database is a JSON file in the given folder; there is no server.
package d.h.e.s.u;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class m_2 {
    public final Clock b = new Clock();
    private final File file;

    public m_2(File folder) {
        this.file = new File(folder, "data.json");
    }

    /** scheduleNow: the data are on this machine, so the write runs at once. */
    public void o(Runnable runnable) {
        runnable.run();
    }

    /** The plain value (Map, List, String, Long, Double, Boolean or null) at the path. */
    public Object read(k_2 path) throws IOException, JSONException {
        synchronized (m_2.class) {
            Object node = load();
            for (String key : path.a) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
            return plain(node);
        }
    }

    /** Sets the plain value at the path; null removes it. */
    public void write(k_2 path, Object value) throws IOException, JSONException {
        synchronized (m_2.class) {
            JSONObject root = load();
            JSONObject parent = root;
            // Missing parents are created as empty objects and stay after a null write or after
            // their last child is removed, and an empty map is stored as {}; the real database
            // keeps no empty nodes.
            for (int i = 0; i < path.a.size() - 1; i++) {
                JSONObject next = parent.optJSONObject(path.a.get(i));
                if (next == null) {
                    next = new JSONObject();
                    parent.put(path.a.get(i), next);
                }
                parent = next;
            }
            Object json = JSONObject.wrap(value);
            if (path.a.isEmpty()) {
                // A value that is not a map, written at the root, empties the whole file here,
                // where the real database stores that value at the root.
                root = json instanceof JSONObject ? (JSONObject) json : new JSONObject();
            } else if (value == null) {
                parent.remove(path.a.get(path.a.size() - 1));
            } else {
                parent.put(path.a.get(path.a.size() - 1), json);
            }
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(root.toString(2).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private JSONObject load() throws IOException, JSONException {
        if (!file.exists()) {
            return new JSONObject();
        }
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static Object plain(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        if (json instanceof Integer) {
            return ((Integer) json).longValue();
        }
        return json == JSONObject.NULL ? null : json;
    }

    public static final class Clock {
        /** Server time in milliseconds: this machine's. */
        public long a() {
            return System.currentTimeMillis();
        }
    }
}
