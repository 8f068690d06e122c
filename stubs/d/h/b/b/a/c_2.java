// Stand-in for Google Mobile Ads' AdListener (short name d.h.b.b.a.c_2).
package d.h.b.b.a;

public abstract class c_2 {
    /** onAdFailedToLoad */
    public void c(k_2 error) {
    }
}
