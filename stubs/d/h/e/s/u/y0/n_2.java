// Stand-in for the Firebase Realtime Database's Utilities (short name d.h.e.s.u.y0.n_2): hex digits a, b() hardAssert.
package d.h.e.s.u.y0;

public final class n_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();

    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
