/*
 * Each callback object is bound to one ActivityFilters, and SaveImageTask reports its JPG result
 * through onComplete.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import app.ads.manager.AdManager;
import app.scanner.files.SaveImageTask;

import com.mm.document.scanner.pdf.generator.activity.ActivityFilters;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;

/**
 * The filter screen's JPG save result. On success, shows an interstitial and a toast, then starts
 * a fresh MainActivity and finishes the filter screen. On failure, only a toast is shown.
 */
public final class ImageSaveListener implements SaveImageTask.ImageSaveListener {
    public final ActivityFilters activity;

    @Override
    public final void onComplete(Boolean isSave) {
        if (isSave) {
            // The interstitial is requested before navigating away. The toast uses the application
            // context, so it still shows after the activity finishes.
            AdManager.getInstance().showInterstitial(activity);
            Toast.makeText(activity.getApplicationContext(), "File saved a JPG!", Toast.LENGTH_SHORT).show();
            // Without intent flags, this starts a new MainActivity instead of returning to an
            // existing one.
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            // The early return means the failure toast below runs only when isSave is false.
            return;
        }
        Toast.makeText(activity.getApplicationContext(), "Error occurred while creating jpg", Toast.LENGTH_SHORT).show();
    }

    public ImageSaveListener(ActivityFilters activity) {
        this.activity = activity;
    }
}
