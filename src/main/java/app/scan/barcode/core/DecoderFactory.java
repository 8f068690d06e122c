package app.scan.barcode.core;

/**
 * The decoder settings that BarcodeView reads when it builds the decoder for the preview frames.
 */
public interface DecoderFactory {
}
