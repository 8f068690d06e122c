/*
 * Opens the premium dialog from MainActivity's premium button. Users already marked ads-free get a
 * toast instead. An open drawer is closed first, and both steps are posted to a Handler on the
 * current thread.
 */
package app.ui.handlers;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GravityCompat;

import app.ads.manager.AnalyticsTracker;

import com.mm.document.scanner.pdf.generator.activity.MainActivity;

import java.util.Objects;

public final class PremiumClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        AnalyticsTracker.getInstance().logEvent("PremiumClick", "MainActivity_PremiumClick");
        // IS_APP_ADS_FREE defaults to false, so a missing preference counts as not premium.
        if (mainActivity.appSettings.prefs.getBoolean("IS_APP_ADS_FREE", false)) {
            Toast.makeText(mainActivity, "You are already a premium user", Toast.LENGTH_LONG).show();
            return;
        }
        if (mainActivity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            AnalyticsTracker.getInstance().logEvent("CloseDrawer", "MainActivity_CloseDrawer");
            // The close is posted before the dialog runnable, and a single looper runs posts in
            // order, so the drawer starts closing before the dialog appears.
            new Handler().post(new CloseDrawerRunnable(mainActivity));
        }
        // The dialog is shown from a later message, not inside the click callback.
        new Handler().post(new AddFragmentRunnable(mainActivity));
    }

    public PremiumClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
