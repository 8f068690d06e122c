// Stand-in for Google Mobile Ads' FullScreenContentCallback (short name d.h.b.b.a.j_2).
package d.h.b.b.a;

public abstract class j_2 {
    /** onAdDismissedFullScreenContent */
    public void a() {
    }

    /** onAdFailedToShowFullScreenContent */
    public void b(a_2 error) {
    }

    /** onAdShowedFullScreenContent */
    public void c() {
    }
}
