/*
 * Runs corner detection on the bitmap now in cropImageView, the scaled copy, so the corners come
 * back in shown-image pixels; RebaseConsumer applies them.
 */
package scanner.document.app;

import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;

import java.util.Map;
import java.util.concurrent.Callable;

import team.clevel.documentscanner.ImageCropActivity;

/**
 * Finds the page again in the shown image, for corners the user has moved away from it.
 */
public final class RebaseCallable implements Callable<Map<Integer, PointF>> {
    public final ImageCropActivity activity;

    @Override
    public final Map<Integer, PointF> call() {
        // The cast expects the view's drawable to be the BitmapDrawable that setImageBitmap
        // installs.
        return activity.detectCorners(((BitmapDrawable) activity.cropImageView.getDrawable()).getBitmap());
    }

    public RebaseCallable(ImageCropActivity activity) {
        this.activity = activity;
    }
}
