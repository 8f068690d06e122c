/*
 * Receives crop output: either one cropped bitmap, or a list of image files together with a list
 * of URIs.
 */
package app.scanner.callbacks;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface ImageResultListener {

    void onBitmapReady(Bitmap croppedImageBitmap);
    void onFilesReady(ArrayList<File> imageFiles, List<Uri> imageUris);

}
