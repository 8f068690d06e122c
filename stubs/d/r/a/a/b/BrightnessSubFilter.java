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
        return SubFilter.eachPixel(bitmap, c -> {
            return (c & 0xFF000000)
                    | clamp((c >> 16 & 0xFF) + brightness) << 16
                    | clamp((c >> 8 & 0xFF) + brightness) << 8
                    | clamp((c & 0xFF) + brightness);
        });
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
