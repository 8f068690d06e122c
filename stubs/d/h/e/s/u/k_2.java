// Stand-in for the Firebase Realtime Database's Path (short name d.h.e.s.u.k_2): keys a; n(key) is child(key),
// v() getBack().
package d.h.e.s.u;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import d.h.e.s.w.b_2;

public final class k_2 {
    public final List<String> a;

    public k_2(List<String> keys) {
        this.a = Collections.unmodifiableList(keys);
    }

    public static k_2 parse(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return new k_2(keys);
    }

    public k_2 n(b_2 child) {
        List<String> keys = new ArrayList<>(a);
        keys.add(child.r);
        return new k_2(keys);
    }

    public b_2 v() {
        return a.isEmpty() ? null : b_2.d(a.get(a.size() - 1));
    }

    @Override
    public String toString() {
        return a.isEmpty() ? "/" : "/" + android.text.TextUtils.join("/", a);
    }
}
