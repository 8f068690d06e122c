/*
 * Handles an interstitial's full-screen events for its AdManager. Once the ad is shown, it clears
 * the stored ad so it cannot be shown again, and on dismissal it loads the next one. Show failures
 * are only logged.
 */
package app.ads.manager;

import android.util.Log;

import d.h.b.b.a.a_2;
import d.h.b.b.a.j_2;

public class FullScreenCallback  extends j_2 {
    public final AdManager owner;

    public FullScreenCallback(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        Log.d( "TAG", "The ad was dismissed.");
        this.owner.loadInterstitial();
    }

    @Override
    public void b(a_2 adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        this.owner.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
