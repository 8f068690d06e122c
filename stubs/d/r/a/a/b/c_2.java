// Replaces com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter (photo filters library;
// no registry serves it), under the short name the code calls: moves each pixel away from or towards its
// own grey (1.0 leaves the pixels as they are, 0 makes them grey, above 1 makes the colours stronger).
package d.r.a.a.b;

import android.graphics.Bitmap;

import d.r.a.a.SubFilter;

public class c_2 implements SubFilter {

    private final float saturation;

    public c_2(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        return SubFilter.eachPixel(bitmap, c -> {
            int r = c >> 16 & 0xFF;
            int g = c >> 8 & 0xFF;
            int b = c & 0xFF;
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            return (c & 0xFF000000) | mix(grey, r) << 16 | mix(grey, g) << 8 | mix(grey, b);
        });
    }

    private int mix(float grey, int channel) {
        return Math.max(0, Math.min(255, Math.round(grey + (channel - grey) * saturation)));
    }
}
