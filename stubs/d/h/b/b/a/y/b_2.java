// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (short name d.h.b.b.a.y.b_2).
package d.h.b.b.a.y;

import d.h.b.b.a.k_2;

public abstract class b_2 {
    /** onAdFailedToLoad */
    public void a(k_2 error) {
    }

    /** onAdLoaded */
    public void b(Object ad) {
    }
}
