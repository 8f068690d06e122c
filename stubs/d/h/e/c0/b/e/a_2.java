// Stand-in for ML Vision's FirebaseVisionImage (short name d.h.e.c0.b.e.a_2): an image made from a bitmap.
package d.h.e.c0.b.e;

import android.graphics.Bitmap;

public final class a_2 {
    public final Bitmap a;

    public a_2(Bitmap bitmap) {
        this.a = bitmap;
    }
}
