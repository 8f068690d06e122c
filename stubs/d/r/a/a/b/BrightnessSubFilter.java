// Replaces com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter (photo filters library;
// no registry serves it): adds a value to the red, green and blue of every pixel (0 leaves them as they are).
package d.r.a.a.b;

import android.graphics.Bitmap;

import d.r.a.a.SubFilter;

public class BrightnessSubFilter implements SubFilter {

    private final int brightness;

    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = (c & 0xFF000000)
                    | clamp((c >> 16 & 0xFF) + brightness) << 16
                    | clamp((c >> 8 & 0xFF) + brightness) << 8
                    | clamp((c & 0xFF) + brightness);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
