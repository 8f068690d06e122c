// Stand-in for Google Mobile Ads' NativeAd and its OnNativeAdLoadedListener (short names d.h.b.b.a.a0.b_2 and b_2.c_2); no native ad is ever made.
package d.h.b.b.a.a0;

public abstract class b_2 {
    public interface c_2 {
    }
}
