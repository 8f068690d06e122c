/*
 * Reaches the permissions screen through the real first-run path of splash, clock advance and
 * onboarding's Skip, then checks the Allow and Click-here buttons. Allow requests storage and
 * camera with request code 99. A denial toasts and asks again, and a grant finishes the screen
 * into MainActivity. The test feeds answers by calling onRequestPermissionsResult directly with
 * that code.
 */
package com.mm.document.scanner.pdf.generator.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import com.mm.document.scanner.pdf.generator.AppRun;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

/** The permissions screen, reached as on a first run: splash, onboarding's Skip, then here. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPermissionsTest {
    /**
     * The exact permissions, in the exact order, that the screen requests. The array comparisons
     * depend on this order.
     */
    private static final String[] ASKED = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private ActivityPermissions screen;

    @Before
    public void reachThePermissionsScreen() {
        ActivitySplash splash = (ActivitySplash) AppRun.launch();
        AppRun.advance(4340);
        OnBoarding onBoarding = (OnBoarding) AppRun.next(splash);
        onBoarding.binding.skipButton.performClick();
        screen = (ActivityPermissions) AppRun.next(onBoarding);
    }

    /**
     * One answer per entry of ASKED.
     */
    private static int[] answers(int answer) {
        return new int[] {answer, answer, answer};
    }

    @Test
    public void allowAsksForStorageAndCameraAgainWhenRefusedAndOpensTheMainScreenWhenGranted() {
        screen.binding.allowButton.performClick();
        PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(99, asked.requestCode);
        assertArrayEquals(ASKED, asked.requestedPermissions);

        // A denial must produce a new request for the same three permissions and keep the screen
        // open.
        screen.onRequestPermissionsResult(99, ASKED, answers(PackageManager.PERMISSION_DENIED));
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        PermissionsRequest again = shadowOf(screen).getLastRequestedPermission();
        assertNotSame(asked, again);
        assertArrayEquals(ASKED, again.requestedPermissions);
        assertFalse(screen.isFinishing());

        // The shadow grant precedes the granted answer, so any check the screen makes then also
        // passes.
        shadowOf(screen.getApplication()).grantPermissions(ASKED);
        screen.onRequestPermissionsResult(99, ASKED, answers(PackageManager.PERMISSION_GRANTED));
        assertTrue(screen.isFinishing());
        assertTrue(AppRun.next(screen) instanceof MainActivity);
    }

    @Test
    public void clickHereOpensThePrivacyPage() {
        screen.binding.clickHereButton.performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://privacy.example/PrivacyPolicy.htm", page.getDataString());
    }
}
