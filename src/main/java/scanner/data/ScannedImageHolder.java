/*
 * A single static slot: each write replaces the previous page, and the bitmap stays referenced
 * until the next write or the end of the process.
 */
package scanner.data;

import android.graphics.Bitmap;

/**
 * Hands the page being scanned from one screen to the next without intent extras: the main screen
 * puts the picked or captured image here, the crop screen reads it and leaves the cropped page
 * here, and the filters screen reads that.
 */
public final class ScannedImageHolder {
    public static Bitmap bitmap;

    private ScannedImageHolder() {
    }
}
