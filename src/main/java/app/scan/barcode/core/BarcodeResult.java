/*
 * Adds nothing to the library result, so that app callbacks can take an app-package type;
 * CameraHandler builds one for each successful decode.
 */
package app.scan.barcode.core;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.SourceData;

/**
 * One decoded barcode together with the preview frame it was read from.
 */
public class BarcodeResult extends com.journeyapps.barcodescanner.BarcodeResult {

    public BarcodeResult(Result result, SourceData sourceData) {
        super(result, sourceData);
    }
}
