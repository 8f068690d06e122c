// Stand-in for FirebaseApp (short name d.h.e.h_2): c() is the default app; it names no project and reaches no server.
package d.h.e;

public final class h_2 {
    private static final h_2 DEFAULT = new h_2();

    public static h_2 c() {
        return DEFAULT;
    }
}
