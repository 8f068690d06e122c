/*
 * Plain public fields with no logic; scanType starts at 0, which selects the plain decoder, and
 * the other fields start null until assigned.
 */
package app.scan.barcode.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collection;
import java.util.Map;

/**
 * The decoder settings BarcodeView reads: the formats and character set when set, extra hints, and
 * scanType to pick the decoder (1 inverted, 2 mixed, anything else plain).
 */
public class DefaultDecoderFactory implements DecoderFactory {
    public Collection<BarcodeFormat> decodeFormats;
    public Map<DecodeHintType, ?> hints;
    public String characterSet;
    public int scanType;
}
