// Stand-in for ML Vision's image utilities (short name d.h.b.b.i.k.eb): instance b, logger a, and a(resolver, uri)
// the image's EXIF orientation (1 when it has none).
package d.h.b.b.i.k;

import android.content.ContentResolver;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class eb {
    public static final eb b = new eb();
    public static final d.h.b.b.e.p.l_2 a = new d.h.b.b.e.p.l_2("MLKitImageUtils");

    public static int a(ContentResolver resolver, Uri uri) {
        try (InputStream in = resolver.openInputStream(uri)) {
            return new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException | RuntimeException e) {
            a.d("MLKitImageUtils", "Could not read the orientation of " + uri, e);
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }
}
