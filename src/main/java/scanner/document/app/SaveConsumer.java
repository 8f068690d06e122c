/*
 * Receives the page from SaveCallable and stores it in ScannedImageHolder, replacing the picked
 * image, then ends loading and closes the crop screen.
 */
package scanner.document.app;

import android.app.Activity;
import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

import scanner.data.ScannedImageHolder;
import team.clevel.documentscanner.ImageCropActivity;

/**
 * Hands the cropped page back through the shared holder and closes the crop screen with
 * RESULT_OK, which its caller's onActivityResult picks up.
 */
public final class SaveConsumer implements Consumer<Bitmap> {
    public final ImageCropActivity activity;

    @Override
    public final void accept(Bitmap cropped) {
        ScannedImageHolder.bitmap = cropped;
        activity.showLoading(false);
        // No intent goes with the result, so the caller has to read the page from the holder.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public SaveConsumer(ImageCropActivity activity) {
        this.activity = activity;
    }
}
