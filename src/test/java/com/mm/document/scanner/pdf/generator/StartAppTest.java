/*
 * Runs the app start as a device would, under Robolectric with native graphics. The manifest's
 * application wires the ad managers, and the splash counts launches and plays its animation. After
 * 4.34 s on the main-looper clock it hands over to onboarding, then to permissions and then to the
 * main screen, or straight to the main screen on a later launch. The AppRun helpers launch,
 * advance the clock, take the next started activity and save pictures.
 */
package com.mm.document.scanner.pdf.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.widget.ImageView;
import ads.cero.core.CeroAdManager;
import ads.main.core.MainAdManager;
import app.ads.manager.AdManager;
import com.mm.document.scanner.pdf.generator.activity.ActivityPermissions;
import com.mm.document.scanner.pdf.generator.activity.ActivitySplash;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;
import com.mm.document.scanner.pdf.generator.activity.OnBoarding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/**
 * The start, as a phone runs the app: the manifest's application, its launcher activity,
 * the splash's 4.34 s on the main-looper clock, then the screens of a first run. Each screen it
 * reaches is drawn into target/screens/*.png (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartAppTest {

    /**
     * Reads the launch counter that the splash stores under "SYNC_TEXT" in "default_settings". It
     * is 0 before any launch, 1 after the first and 2 after the second.
     */
    private static int runs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("default_settings", Context.MODE_PRIVATE)
                .getInt("SYNC_TEXT", 0);
    }

    @Test
    public void firstRunGoesFromTheSplashThroughOnboardingAndPermissionsToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application object must already be the one the app and each ad manager hold, so
        // startup wiring happens before any activity exists.
        assertSame(app, BaseApplication.instance);
        assertSame(app, MainAdManager.instance.context);
        assertSame(app, CeroAdManager.instance.context);
        assertSame(app, AdManager.getInstance().context);
        assertFalse(AdManager.getInstance().adsDisabled);

        // The start time is taken before the launch so both clock advances below are measured from
        // the splash's start, whatever launch itself consumed.
        long started = SystemClock.uptimeMillis();
        ActivitySplash splash = (ActivitySplash) AppRun.launch();
        assertNotNull(splash.appSettings);
        assertNotNull(splash.splashAnimation.getComposition());
        assertEquals(1, runs());
        AppRun.picture(splash, "1-splash");
        // The animation plays on the main-looper clock; the splash's 4.34 s count from its start.
        AppRun.advance(started + 4000 - SystemClock.uptimeMillis());
        // At 4000 ms the splash has started nothing yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        AppRun.advance(started + 4340 - SystemClock.uptimeMillis());
        assertTrue(splash.isFinishing());
        OnBoarding onBoarding = (OnBoarding) AppRun.next(splash);

        ImageView page = onBoarding.findViewById(R.id.imgg);
        // The onboarding image loads asynchronously. This polls at most 100 times, moving both
        // wall time and the looper clock by 20 ms each time, so it gives up after about 2 s.
        for (int i = 0; i < 100 && page.getDrawable() == null; i++) {
            Thread.sleep(20);
            AppRun.advance(20);
        }
        AppRun.frames(onBoarding, 300);
        AppRun.picture(onBoarding, "2-onboarding");
        // Skip must record firstTimeRunBoarding before leaving.
        onBoarding.binding.skipButton.performClick();
        assertTrue(onBoarding.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
                .getBoolean("firstTimeRunBoarding", false));
        ActivityPermissions permissions = (ActivityPermissions) AppRun.next(onBoarding);

        AppRun.picture(permissions, "3-permissions");
        permissions.binding.allowButton.performClick();
        PermissionsRequest asked = shadowOf(permissions).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // new int[3] is three zeros, and 0 is PERMISSION_GRANTED, so every requested permission is
        // answered as granted.
        permissions.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[3]);
        MainActivity main = (MainActivity) AppRun.next(permissions);

        AppRun.frames(main, 200);
        AppRun.picture(main, "4-main");
    }

    @Test
    public void laterRunOpensTheMainScreen() {
        // The first launch in this test reaches onboarding. The second launch raises the counter
        // to 2 and goes straight to MainActivity.
        ActivitySplash first = (ActivitySplash) AppRun.launch();
        AppRun.advance(4340);
        assertTrue(AppRun.next(first) instanceof OnBoarding);

        ActivitySplash later = (ActivitySplash) AppRun.launch();
        assertEquals(2, runs());
        AppRun.advance(4340);
        assertTrue(later.isFinishing());
        assertTrue(AppRun.next(later) instanceof MainActivity);
    }
}
