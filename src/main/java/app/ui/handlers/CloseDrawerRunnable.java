/*
 * Closes the activity's navigation drawer at the start edge; PremiumClickListener posts it to a
 * Handler so the drawer closes after the click is handled.
 */
package app.ui.handlers;

import androidx.core.view.GravityCompat;

import com.mm.document.scanner.pdf.generator.activity.MainActivity;

public final class CloseDrawerRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        this.activity.binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    public CloseDrawerRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
