/*
 * BarcodeView reports each decoded result through one method, and separately reports the candidate
 * points it spots while decoding a frame.
 */
package app.scan.barcode.core;

import com.google.zxing.ResultPoint;

import java.util.List;

/**
 * Receives what BarcodeView decodes, on the main thread.
 */
public interface BarcodeCallback {

    void barcodeResult(BarcodeResult result);

    /**
     * Points that may belong to a barcode, found while a frame is decoded.
     */
    void possibleResultPoints(List<ResultPoint> resultPoints);
}
