/*
 * Fills the crop screen's image fields and its grey flag from ScannedImageHolder, and returns the
 * editable copy for LoadConsumer to show.
 */
package scanner.document.app;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

import scanner.data.ScannedImageHolder;
import team.clevel.documentscanner.ImageCropActivity;

/**
 * Takes the picked image from the shared holder: it becomes originalBitmap, and a mutable copy
 * becomes sourceBitmap, the one the crop screen edits.
 */
public final class LoadCallable implements Callable<Bitmap> {
    public final ImageCropActivity activity;

    @Override
    public final Bitmap call() {
        activity.originalBitmap = ScannedImageHolder.bitmap;
        // copy makes a separate mutable ARGB_8888 bitmap, so edits to sourceBitmap leave
        // originalBitmap as it was. An empty holder throws NullPointerException here.
        activity.sourceBitmap = activity.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        activity.isGrayscale = false;
        return activity.sourceBitmap;
    }

    public LoadCallable(ImageCropActivity activity) {
        this.activity = activity;
    }
}
