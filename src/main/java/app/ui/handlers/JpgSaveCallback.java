/*
 * Receives the result of saving images as JPG. On success it shows an interstitial ad and a toast,
 * then restarts MainActivity; on failure it shows an error toast only.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import app.scanner.files.SaveImageTask;
import app.ads.manager.AdManager;

import com.mm.document.scanner.pdf.generator.activity.MainActivity;

import java.util.Objects;

public final class JpgSaveCallback implements SaveImageTask.ImageSaveListener {
    public final MainActivity activity;

    @Override
    public final void onComplete(Boolean bool) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        Intent intent;
        // bool must not be null, because the if unboxes it.
        if (bool) {
            AdManager.getInstance().showInterstitial(mainActivity);
            Toast.makeText(mainActivity.getApplicationContext(), "File saved a JPG!", Toast.LENGTH_SHORT).show();
            // A new MainActivity is started and the current one finished, so the screen reloads
            // with the saved file in place.
            intent = new Intent(mainActivity, MainActivity.class);
            mainActivity.startActivity(intent);
            mainActivity.finish();
            // The return keeps the error toast for a false result only.
            return;
        }
        Toast.makeText(mainActivity.getApplicationContext(), "Error occurred while creating jpg", Toast.LENGTH_SHORT).show();
    }

    public JpgSaveCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
