/*
 * Whatever the reader reports is forwarded to decoder, which must be set for the points to be
 * kept; while decoder is null they are dropped.
 */
package app.scan.barcode.core;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Passed to the reader as its result point callback; hands each point on to the decoder it was set
 * for, which collects them for the viewfinder.
 */
public class DecoderResultPointCallback implements ResultPointCallback {
    public BarcodeDecoder decoder;

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        if (decoder != null) {
            decoder.foundPossibleResultPoint(point);
        }
    }
}
