/*
 * Clears the crop screen's two image fields and its grey flag, and returns TRUE to signal that the
 * clearing ran. The bitmaps are only unreferenced, not recycled.
 */
package scanner.document.app;

import java.util.concurrent.Callable;

import team.clevel.documentscanner.ImageCropActivity;

/**
 * Starting over: drops the rotated and recoloured working images, so the reload that follows
 * begins again from the picked image.
 */
public final class RetryCallable implements Callable<Boolean> {
    public final ImageCropActivity activity;

    @Override
    public final Boolean call() {
        activity.sourceBitmap = null;
        activity.originalBitmap = null;
        activity.isGrayscale = false;
        return Boolean.TRUE;
    }

    public RetryCallable(ImageCropActivity activity) {
        this.activity = activity;
    }
}
