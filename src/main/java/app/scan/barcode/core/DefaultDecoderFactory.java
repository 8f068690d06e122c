package app.scan.barcode.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * Builds a MultiFormatReader decoder. The base hints come first, then this factory's own hints,
 * then the formats and character set when set. scanType picks the decoder: 1 inverted, 2 mixed,
 * anything else plain.
 */
public class DefaultDecoderFactory implements DecoderFactory {
    public Collection<BarcodeFormat> decodeFormats;
    public Map<DecodeHintType, ?> hints;
    public String characterSet;
    public int scanType;

    @Override
    public BarcodeDecoder createDecoder(Map<DecodeHintType, ?> baseHints) {
        Map<DecodeHintType, Object> allHints = new EnumMap<>(DecodeHintType.class);
        allHints.putAll(baseHints);
        if (hints != null) {
            allHints.putAll(hints);
        }
        if (decodeFormats != null) {
            allHints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            allHints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(allHints);
        if (scanType == 1) {
            return new InvertedDecoder(reader);
        }
        if (scanType == 2) {
            return new MixedDecoder(reader);
        }
        return new BarcodeDecoder(reader);
    }
}
