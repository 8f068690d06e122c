/*
 * Exercises MainActivity as reached on a later run. Preferences and permissions are prepared, then
 * the splash is launched, the clock is advanced 4340 ms and the next activity is taken. The tests
 * check the injected fields, the three tabs and their colours, and the drawer menu and header
 * links. They also check that the toolbar button and Back open and close the start drawer before
 * Back leaves the screen.
 */
package com.mm.document.scanner.pdf.generator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.tabs.TabLayout;
import com.mm.document.scanner.pdf.generator.AppRun;
import com.mm.document.scanner.pdf.generator.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen, reached as on a later run: launcher, splash, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void startLaterRun() {
        Application app = RuntimeEnvironment.getApplication();
        // A stored version_code and granted permissions set up the later-run state before the
        // splash is launched.
        app.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putInt("version_code", 1).commit();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        ActivitySplash splash = (ActivitySplash) AppRun.launch();
        AppRun.advance(4340);
        main = (MainActivity) AppRun.next(splash);
    }

    /**
     * Returns and consumes the latest started intent, so each menu check sees only its own action.
     */
    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    private void pressBack() {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Running 400 ms of frames lets the drawer's closing animation finish before its state is
        // asserted.
        AppRun.frames(main, 400);
    }

    @Test
    public void injectedScreenShowsItsTabsAndTheDrawerLinks() {
        assertNotNull(main.viewModelFactory);
        assertNotNull(main.appSettings);
        assertNotNull(main.billingManager);
        assertEquals(3, main.binding.mainBinding.viewPager.getAdapter().getCount());

        TabLayout tabs = main.binding.mainBinding.tabLayout;
        int[] titles = {R.string.doc_scan, R.string.ocr, R.string.shop};
        for (int i = 0; i < 3; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            assertEquals(main.getString(titles[i]), ((TextView) tab.findViewById(R.id.tabText)).getText().toString());
            assertNotNull(((ImageView) tab.findViewById(R.id.imgIcon)).getDrawable());
        }
        // The selected tab's label is orange and the others are black text. Selecting tab 1 moves
        // the orange to it and turns tab 0 black.
        int orange = main.getResources().getColor(R.color.orangeColor);
        TextView first = tabs.getTabAt(0).getCustomView().findViewById(R.id.tabText);
        TextView second = tabs.getTabAt(1).getCustomView().findViewById(R.id.tabText);
        assertEquals(orange, first.getCurrentTextColor());
        tabs.getTabAt(1).select();
        assertEquals(1, main.binding.mainBinding.viewPager.getCurrentItem());
        assertEquals(orange, second.getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.colorBlackText), first.getCurrentTextColor());

        String pkg = main.getPackageName();
        // performIdentifierAction runs the drawer's menu handler as a tap on that item would.
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.action_rate_us, 0);
        assertEquals("market://details?id=" + pkg, started().getDataString());
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.action_Share, 0);
        // Share wraps its send intent inside a chooser's EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + pkg));
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.action_privacy, 0);
        assertEquals("https://docs.example/privacy/privacy_policy_1.html", started().getDataString());
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.action_more_apps, 0);
        assertTrue(started().getDataString().startsWith("https://play.google.com/store/apps/developer"));

        View header = main.binding.navigationView.getHeaderView(0);
        header.findViewById(R.id.layout_cp_ad).performClick();
        assertEquals("com.android.vending", started().getPackage());
    }

    @Test
    public void toolbarButtonTogglesTheStartDrawerAndBackClosesItBeforeLeaving() {
        DrawerLayout drawer = main.binding.drawerLayout;
        main.binding.mainBinding.toolbarButton.performClick();
        AppRun.frames(main, 400);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        main.binding.mainBinding.toolbarButton.performClick();
        AppRun.frames(main, 400);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        main.binding.mainBinding.toolbarButton.performClick();
        AppRun.frames(main, 400);
        // With the drawer open, the first Back only closes it. The second Back finishes the
        // activity.
        pressBack();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());
        pressBack();
        assertTrue(main.isFinishing());
    }
}
