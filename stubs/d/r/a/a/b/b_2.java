// Replaces com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter (photo filters library;
// no registry serves it), under the short name the code calls: scales each channel's distance from the
// middle grey (1.0 leaves the pixels as they are, 2.0 doubles the contrast).
package d.r.a.a.b;

import android.graphics.Bitmap;

import d.r.a.a.SubFilter;

public class b_2 implements SubFilter {

    private final float contrast;

    public b_2(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        return SubFilter.eachPixel(bitmap, c -> {
            return (c & 0xFF000000)
                    | scale(c >> 16 & 0xFF) << 16
                    | scale(c >> 8 & 0xFF) << 8
                    | scale(c & 0xFF);
        });
    }

    private int scale(int channel) {
        return Math.max(0, Math.min(255, Math.round((channel - 128) * contrast + 128)));
    }
}
