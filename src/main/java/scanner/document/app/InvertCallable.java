/*
 * Calls ImageCropActivity.toggleGrayscale on the held screen and then returns whatever
 * sourceBitmap holds, so the result reflects that call. InvertConsumer is the matching step that
 * shows it.
 */
package scanner.document.app;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

import team.clevel.documentscanner.ImageCropActivity;

/**
 * Switches sourceBitmap between grey and the original colours.
 */
public final class InvertCallable implements Callable<Bitmap> {
    public final ImageCropActivity activity;

    @Override
    public final Bitmap call() {
        ImageCropActivity.toggleGrayscale(activity);
        return activity.sourceBitmap;
    }

    public InvertCallable(ImageCropActivity activity) {
        this.activity = activity;
    }
}
