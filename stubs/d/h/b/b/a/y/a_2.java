// Stand-in for Google Mobile Ads' InterstitialAd (short name d.h.b.b.a.y.a_2): a load never yields an ad.
package d.h.b.b.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.h.b.b.a.e_2;
import d.h.b.b.a.j_2;
import d.h.b.b.a.k_2;

public abstract class a_2 {
    /** load: there is no ad service, so the callback gets onAdFailedToLoad on the main thread. */
    public static void a(Context context, String adUnitId, e_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always fails; Mobile Ads would call onAdLoaded once an ad is served.
                callback.a(k_2.noFill());
            }
        });
    }

    /** setFullScreenContentCallback */
    public abstract void b(j_2 callback);

    /** show */
    public abstract void d(Activity activity);
}
