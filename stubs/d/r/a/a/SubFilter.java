// Replaces com.zomato.photofilters.imageprocessors.SubFilter (photo filters library; no registry serves
// it), under the short package the code calls: one adjustment, applied to the bitmap's pixels in place.
package d.r.a.a;

import android.graphics.Bitmap;

import java.util.function.IntUnaryOperator;

/**
 * Lacks the library's getTag and setTag; eachPixel is not part of the library.
 */
public interface SubFilter {

    /** Changes the pixels of the given mutable bitmap and returns it. */
    Bitmap process(Bitmap bitmap);

    /** Replaces every ARGB pixel of the mutable bitmap by what the operator makes of it; returns the bitmap. */
    static Bitmap eachPixel(Bitmap bitmap, IntUnaryOperator operator) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = operator.applyAsInt(pixels[i]);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
