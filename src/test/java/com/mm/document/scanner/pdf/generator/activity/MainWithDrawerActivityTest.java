/*
 * Drives the drawer activity and the photo editor under Robolectric and checks each one by what
 * its views do. The drawer test runs one activity through a fixed order: toolbar title and toggle,
 * options menu, opening and closing the drawer, the floating button's snackbar, then back presses.
 * Each step starts from the state the one before it left. Two private helpers search a view
 * group's direct children: one finds the toolbar's navigation button, the other the snackbar
 * layout.
 */
package com.mm.document.scanner.pdf.generator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static app.scan.util.TestHost.idle;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.mm.document.scanner.pdf.generator.AppRun;
import com.mm.document.scanner.pdf.generator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The navigation-drawer screen and the photo editor screen. */
@RunWith(RobolectricTestRunner.class)
public class MainWithDrawerActivityTest {

    @Test
    public void drawerScreenShowsToolbarMenuSnackbarAndBackClosesDrawerFirst() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and the toolbar can be asked for its menu.
        ActivityController<MainWithDrawerActivity> controller =
                Robolectric.buildActivity(MainWithDrawerActivity.class).setup();
        MainWithDrawerActivity activity = controller.get();

        // The toolbar is the action bar and carries the drawer toggle.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The title is set through the support action bar and read back from the Toolbar, which
        // shows that the toolbar was installed as the action bar.
        activity.getSupportActionBar().setTitle("Drawer");
        assertEquals("Drawer", toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());

        // Options menu, in the toolbar: Settings is consumed.
        idle();
        // idle() lets pending main-thread work run before the toolbar menu is read, so items added
        // by posted menu work are present.
        Menu menu = toolbar.getMenu();
        assertNotNull(menu.findItem(R.id.action_settings));
        // performIdentifierAction returns true only when a handler consumed the item.
        assertTrue(menu.performIdentifierAction(R.id.action_settings, 0));

        // The toggle opens the drawer; a navigation item closes it.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The navigation button is found by its type rather than a fixed index, because the
        // Toolbar holds it as an ImageButton among its other children.
        toolbar.getChildAt(navigationButtonIndex(toolbar)).performClick();
        // Advances the activity by 1000 so the drawer's slide has ended before its state is read.
        AppRun.frames(activity, 1000);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Fires the first navigation item; the activity must both consume it and close the drawer,
        // as the check after the next advance shows.
        assertTrue(nav.getMenu().performIdentifierAction(nav.getMenu().getItem(0).getItemId(), 0));
        AppRun.frames(activity, 1000);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // The FAB shows its snackbar inside the CoordinatorLayout.
        activity.findViewById(R.id.fab).performClick();
        idle();
        // The Snackbar adds its layout as a direct child of the FAB's parent, so only that level
        // is searched.
        View snackbar = findSnackbar((ViewGroup) activity.findViewById(R.id.fab).getParent());
        assertNotNull(snackbar);
        TextView text = snackbar.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Replace with your own action", text.getText().toString());
        // No listener was given, so the "Action" button stays hidden.
        assertEquals(View.GONE, snackbar.findViewById(com.google.android.material.R.id.snackbar_action).getVisibility());

        // Back (what the back key reaches once the views pass it on): with the drawer open it only
        // closes it; the next back leaves the screen.
        drawer.openDrawer(GravityCompat.START, false);
        // Called directly, without key dispatch; the drawer was opened without animation, so it
        // already counts as open here.
        activity.onBackPressed();
        AppRun.frames(activity, 1000);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // The drawer is closed now, so this second back reaches the activity and finishes it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void photoEditorShowsItsLayout() {
        ActivityPhotoEditor activity = Robolectric.buildActivity(ActivityPhotoEditor.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A data-binding layout tags its root "layout/<name>_0"; this tag shows the bound
        // activity_photo_editor root is the content's first child.
        assertEquals("layout/activity_photo_editor_0", content.getChildAt(0).getTag());
        assertTrue(content.getChildAt(0).isShown());
    }

    /**
     * Returns the index of the first ImageButton child, or fails the test with an AssertionError
     * when there is none.
     */
    private static int navigationButtonIndex(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                return i;
            }
        }
        throw new AssertionError("no navigation button");
    }

    /**
     * Returns the first direct child that is a SnackbarLayout, or null so that the caller's
     * assertNotNull reports its absence.
     */
    private static View findSnackbar(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof Snackbar.SnackbarLayout) {
                return parent.getChildAt(i);
            }
        }
        return null;
    }
}
