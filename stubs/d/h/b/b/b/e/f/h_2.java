// Stand-in for GoogleSignInClient's switch map (short name d.h.b.b.b.e.f.h_2): implementation 1 fallback,
// 2 Play services, 3 none.
package d.h.b.b.b.e.f;

public final class h_2 {
    public static final int[] a = {1, 2, 3};
}
