/*
 * Keeps one shared instance, created lazily by getInstance, that loads and shows banner, native
 * and interstitial ads. Every load method checks connectivity through isNetworkAvailable using the
 * context field, so context must be assigned before any of them runs. Each then returns early
 * while adsDisabled is true. Interstitials cycle as follows: loadInterstitial stores a loaded ad
 * in interstitialAd and attaches a FullScreenCallback. showInterstitial shows the stored ad or
 * starts a new load. The callback clears the field once the ad is shown and loads the next one on
 * dismissal.
 */
package app.ads.manager;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.mm.document.scanner.pdf.generator.R;

import d.h.b.b.a.c_2;
import d.h.b.b.a.d_2;
import d.h.b.b.a.e_2;
import d.h.b.b.a.f_2;
import d.h.b.b.a.i_2;
import d.h.b.b.a.k_2;
import d.h.b.b.a.r;
import d.h.b.b.a.y.a_2;
import d.h.b.b.a.y.b_2;
import d.h.b.b.e.l_2;
import com.google.android.gms.common.internal.Preconditions;
import d.h.b.b.i.a.bo;
import d.h.b.b.i.a.em;
import d.h.b.b.i.a.fn;
import d.h.b.b.i.a.fq;
import d.h.b.b.i.a.gq;
import d.h.b.b.i.a.in;
import d.h.b.b.i.a.kn;
import d.h.b.b.i.a.lm;
import d.h.b.b.i.a.n10;
import d.h.b.b.i.a.ot;
import d.h.b.b.i.a.q40;
import d.h.b.b.i.a.sq;
import d.h.b.b.i.a.up;
import d.h.b.b.i.a.vp;

import java.util.Objects;

public class AdManager {
    public static AdManager instance = null;
    public Context context;
    /**
     * Null until a load succeeds, and set back to null when a load fails or after
     * FullScreenCallback reports the ad as shown.
     */
    public a_2 interstitialAd;
    public String tag = AdManager.class.getName();

    /**
     * Starts true, so every load method returns without requesting anything until something
     * outside this class sets it to false.
     */
    public boolean adsDisabled = true;

    /**
     * Returns false when the connectivity service is missing, when there is no active network, or
     * when the active network is not connected.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        boolean isAvailable = false;
        if (manager != null) {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                // Network is present and connected
                isAvailable = true;
            }
        }
        return isAvailable;
    }

    public static AdManager getInstance() {
        if (instance == null){
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Returns with no change when the network is down, ads are disabled or container is null. The
     * network check uses the context field, not the activity passed in.
     */
    public void showBanner(Activity activity, FrameLayout container) {
        if (!isNetworkAvailable(context)) return;

        if (adsDisabled){
            return;
        }

        if (container == null) return;

        i_2 adView = new AdView(activity);
        adView.setAdUnitId(context.getString((R.string.admob_banner_ad_unit)));
        // Clears the container first so that repeated calls replace the banner instead of stacking
        // banners.
        container.removeAllViews();
        container.addView(adView);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to density-independent units, truncating the
        // result; for example, 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        f_2 adSize = f_2.a(activity, adWidth);
        adView.setAdSize(adSize);
        e_2 adRequest = new e_2(new e_2.a_2());
        adView.a(adRequest);
    }

    public void loadNativeAd(final FrameLayout frameLayout, LayoutInflater inflater, final int adFrameLayoutResId) {
        if (!isNetworkAvailable(context)) return;

        if (adsDisabled) return;

        Context context = this.context;
        String adUnit = context.getString(R.string.admob_native_ad_unit);
        Preconditions.checkNotNull(context, "context cannot be null");
        in clientApi = kn.a.c;
        n10 adapterCreator = new n10();
        Objects.requireNonNull(clientApi);
        // Each loaderBuilder step below sits in its own try block, so a RemoteException in one
        // step is logged and the later steps still run.
        bo loaderBuilder = (bo) new fn(clientApi, context, adUnit, adapterCreator).d(context, false);
        d.h.b.b.a.a0.b_2.c_2 nativeAdLoadedListener = new d.h.b.b.a.a0.b_2.c_2() {};
        try {
            loaderBuilder.o3(new q40(nativeAdLoadedListener));
        } catch (RemoteException e) {
            l_2.r4("Failed to add google native ad listener", e);
        }

        r.a_2 videoOptionsBuilder = new r.a_2();
        videoOptionsBuilder.a = false;
        r videoOptions = new r(videoOptionsBuilder);
        try {
            loaderBuilder.B3(new ot(4, false, -1, false, 1, new sq(videoOptions), false, 0));
        } catch (RemoteException e) {
            l_2.r4("Failed to specify native ad options", e);
        }

        c_2 adListener = new c_2() {
                    @Override
                    public void c(k_2 loadAdError) {
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.c,
                                        loadAdError.a,
                                        loadAdError.b);
                    }
                };
        try {
            loaderBuilder.m1(new em(adListener));
        } catch (RemoteException e) {
            l_2.r4("Failed to set AdListener.", e);
        }

        d_2 adLoader;
        try {
            // If building throws, the catch assigns a replacement loader, so adLoader is always
            // set before the request step below.
            adLoader = new d_2(context, loaderBuilder.c(), lm.a);
        } catch (RemoteException e) {
            l_2.f4("Failed to build AdLoader.", e);
            // Fall back to a loader that does nothing
            gq emptyLoader = new gq();
            adLoader = new d_2(context, new fq(emptyLoader), lm.a);
        }

        up requestBuilder = new up();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        vp adRequest = new vp(requestBuilder);
        try {
            // A failure here is logged rather than thrown, so callers never see load errors from
            // this method.
            adLoader.c.a0(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            l_2.f4("Failed to load ad.", e);
        }
    }

    /**
     * Called once at start when ads are not disabled (the SDK itself is initialised by the splash
     * screen): loads the first interstitial, so that the first showInterstitial has one to show.
     */
    public void initAds() {
        loadInterstitial();
    }

    /**
     * On failure, the override a logs the error's message and clears interstitialAd. On success,
     * the override b stores the ad and attaches a FullScreenCallback, so that dismissing it
     * triggers the next load.
     */
    public final void loadInterstitial() {

        if (!isNetworkAvailable(context)) return;

        if (adsDisabled) return;

        e_2 adRequest = new e_2(new e_2.a_2());
        Context context = this.context;
        a_2.a(context, context.getString(R.string.admob_interstitial_ad_unit), adRequest, new b_2() {
            @Override
            public void a(k_2 loadAdError) {
                Log.i(tag, loadAdError.b);
                interstitialAd = null;
            }

            @Override
            public void b(Object ad) {
                a_2 ad1 = (a_2) ad;
                interstitialAd = ad1;
                Log.i(tag, "onAdLoaded");
                // The cast passes a null ad through unchanged, so the callback is attached only
                // when an ad actually arrived.
                if (interstitialAd != null)
                    interstitialAd.b(new FullScreenCallback(AdManager.this));
            }
        });
    }

    /**
     * When no ad is stored, this call shows nothing; it only starts a load so that a later call
     * has an ad to show.
     */
    public void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.d(activity);
        } else {
            loadInterstitial();
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
}
