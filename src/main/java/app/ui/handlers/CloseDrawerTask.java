/*
 * Closes MainActivity's navigation drawer at the start edge when run, the same as
 * CloseDrawerRunnable.
 */
package app.ui.handlers;

import androidx.core.view.GravityCompat;

import com.mm.document.scanner.pdf.generator.activity.MainActivity;

public final class CloseDrawerTask implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        this.activity.binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    public CloseDrawerTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
