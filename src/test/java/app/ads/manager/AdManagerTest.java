/*
 * Robolectric tests that count ad requests and analytics events by counting log lines through
 * TestHost.logs, because every ad load here ends in a failure line. Each test gets a new
 * FreshApplication, whose onCreate clears the AdManager and PreferenceStore singletons before
 * BaseApplication starts, so each test's counts begin at zero. The first test checks the default
 * counts and a click event. The second writes the opt-out before start-up. The third switches on
 * ads-free and then removes the network within one run, so its counts build up across those steps.
 */
package app.ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.scan.util.TestHost.idle;
import static app.scan.util.TestHost.logs;
import static app.scan.util.TestHost.mainScreen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.mm.document.scanner.pdf.generator.BaseApplication;
import com.mm.document.scanner.pdf.generator.R;
import com.mm.document.scanner.pdf.generator.activity.ActivityOCR;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The screens' ad requests through AdManager, the cases that skip them, and analytics events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AdManagerTest.FreshApplication.class)
public class AdManagerTest {

    /** The app as a new process starts it: without the ad singletons an earlier test of this class left. */
    public static class FreshApplication extends BaseApplication {
        @Override
        public void onCreate() {
            // The static fields outlive a single test in the same JVM, so they are nulled before
            // super.onCreate; BaseApplication then builds new instances, and no state from an
            // earlier test leaks into these counts.
            AdManager.instance = null;
            PreferenceStore.instance = null;
            super.onCreate();
        }
    }

    /** The app as started after an earlier run stored the ads opt-out in its "file" preferences. */
    public static class AdsOffApplication extends FreshApplication {
        @Override
        public void onCreate() {
            // commit writes synchronously, so the flag is already stored when super.onCreate
            // clears the singletons and starts the app; the store name "file" and the key are the
            // ones the app reads for the opt-out.
            getSharedPreferences("file", Context.MODE_PRIVATE).edit().putBoolean("IS_ADS_DISABLED", true).commit();
            super.onCreate();
        }
    }

    /** Interstitial loads that ended in AdManager's failure callback. */
    private static int interstitials() {
        // Counts AdManager log lines that contain "no ad service"; since every interstitial load
        // fails here, this equals the number of interstitial requests made so far.
        return logs("app.ads.manager.AdManager", "no ad service");
    }

    /** Native ad loads made through the ad stand-in. */
    private static int natives() {
        // Each native ad request logs one failure line under the "Ads" tag, so this is the running
        // total of native requests.
        return logs("Ads", "Native ad failed to load");
    }

    private static FrameLayout ocrBannerContainer() {
        // Builds and sets up a new OCR activity on every call; when ads are allowed and a network
        // is present, the banner AdView is the container's child 0, otherwise the container stays
        // empty.
        return Robolectric.buildActivity(ActivityOCR.class).setup().get().binding.adContainer;
    }

    /** The app's start asks for the first interstitial, the main screen for its native ads (drawer and tabs),
     *  the OCR screen for a banner; every load fails in the stand-in. A click logs its analytics event. */
    @Test
    public void screensRequestAdsAndClicksLogEvents() {
        // Runs the queued main-looper work so the interstitial requested at application start is
        // counted.
        idle();
        assertEquals(1, interstitials());
        MainActivity activity = mainScreen();
        // Four native requests: the drawer plus the tabs; the premium case below expects one
        // fewer.
        assertEquals(4, natives());
        FrameLayout container = ocrBannerContainer();
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals(activity.getString(R.string.admob_banner_ad_unit), banner.adUnitId);
        assertTrue(banner.adSize.width > 0);

        // The trailing space in the event text keeps longer event names from matching, so the
        // count of 1 shows this exact event was logged once.
        activity.findViewById(R.id.toolbar_button).performClick();
        assertEquals(1, logs("FirebaseAnalytics", "event MainActivity_OpenDrawerClick "));
        assertEquals(1, logs("FirebaseAnalytics", "content_type=OpenDrawer"));
    }

    /** With IS_ADS_DISABLED stored, neither the start nor the screens make any ad request. */
    @Test
    @Config(application = AdsOffApplication.class)
    public void storedOptOutSkipsEveryRequest() {
        MainActivity activity = mainScreen();
        // Even an explicit interstitial request is skipped while the opt-out is stored, so the
        // count stays 0 after idling.
        AdManager.getInstance().showInterstitial(activity);
        idle();
        assertEquals(0, interstitials());
        assertEquals(0, natives());
        assertEquals(0, ocrBannerContainer().getChildCount());
    }

    /** No network: no request at all. A premium user's main screen skips the drawer's native ad. */
    @Test
    public void offlineAndPremiumSkipRequests() {
        // After idling, the start-up interstitial has been counted once; that count must not rise
        // later in this test.
        idle();
        Context app = RuntimeEnvironment.getApplication();
        // This key lives in "default_settings", a different store from the opt-out; set after
        // start, it affects only the screens built afterwards, so the drawer's native ad is
        // skipped: 4 − 1 = 3.
        app.getSharedPreferences("default_settings", 0).edit().putBoolean("IS_APP_ADS_FREE", true).commit();
        mainScreen();
        assertEquals(3, natives());

        // With no active network info the device reads as offline; from here on nothing is
        // requested, so the counts stay at 3 natives and 1 interstitial and the banner container
        // stays empty.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity offline = mainScreen();
        AdManager.getInstance().showInterstitial(offline);
        idle();
        assertEquals(3, natives());
        assertEquals(1, interstitials());
        assertEquals(0, ocrBannerContainer().getChildCount());
    }
}
