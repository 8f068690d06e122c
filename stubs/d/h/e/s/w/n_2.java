// Stand-in for the Firebase Realtime Database's Node (short name d.h.e.s.w.n_2): it holds the plain value.
package d.h.e.s.w;

public final class n_2 {
    private final Object value;

    public n_2(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
