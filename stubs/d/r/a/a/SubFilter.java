// Replaces com.zomato.photofilters.imageprocessors.SubFilter (photo filters library; no registry serves
// it), under the short package the code calls: one adjustment, applied to the bitmap's pixels in place.
package d.r.a.a;

import android.graphics.Bitmap;

public interface SubFilter {

    /** Changes the pixels of the given mutable bitmap and returns it. */
    Bitmap process(Bitmap bitmap);
}
