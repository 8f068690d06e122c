// Stand-in for the Firebase Realtime Database's ChildKey (short name d.h.e.s.w.b_2): d(key) is fromString, r the key.
package d.h.e.s.w;

public final class b_2 {
    public final String r;

    private b_2(String key) {
        this.r = key;
    }

    public static b_2 d(String key) {
        return new b_2(key);
    }
}
