/*
 * Adds only the two-argument constructor, so the view can be inflated from layout XML with
 * attributes; all other behaviour comes from the library class.
 */
package app.scan.barcode.core;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The camera preview that BarcodeView decodes from: zxing-android-embedded's CameraPreview, which
 * opens the camera, sizes the surface and calls previewStarted once frames flow.
 */
public class CameraPreview extends com.journeyapps.barcodescanner.CameraPreview {

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
