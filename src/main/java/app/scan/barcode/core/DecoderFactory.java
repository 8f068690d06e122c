package app.scan.barcode.core;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/**
 * Builds the decoder that BarcodeView runs on each preview frame.
 */
public interface DecoderFactory {

    BarcodeDecoder createDecoder(Map<DecodeHintType, ?> baseHints);
}
