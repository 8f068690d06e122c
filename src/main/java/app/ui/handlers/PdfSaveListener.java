/*
 * Reacts to the outcome of a PdfWriteTask started from ActivityFilters, and holds that screen so
 * it can show messages and leave it. On success it shows an interstitial through the AdManager
 * singleton before the toast and the navigation, then returns so the failure toast does not also
 * appear.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import app.ads.manager.AdManager;
import app.scanner.files.PdfWriteTask;

import com.mm.document.scanner.pdf.generator.activity.ActivityFilters;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;

/**
 * The filter screen's PDF save result. On success, shows an interstitial and a toast, then starts
 * a fresh MainActivity and finishes the filter screen. On failure, only a toast is shown.
 */
public final class PdfSaveListener implements PdfWriteTask.PdfWriteListener {
    public final ActivityFilters activity;

    @Override
    public final void onComplete(Boolean isWrite) {
        // The flag arrives boxed, so a null result throws on unboxing rather than counting as a
        // failure.
        if (isWrite) {
            AdManager.getInstance().showInterstitial(activity);
            Toast.makeText(activity.getApplicationContext(), "File saved as PDF", Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            return;
        }
        Toast.makeText(activity.getApplicationContext(), "Error occurred while creating pdf", Toast.LENGTH_SHORT).show();
    }

    public PdfSaveListener(ActivityFilters activity) {
        this.activity = activity;
    }
}
