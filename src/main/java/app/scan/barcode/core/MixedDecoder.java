/*
 * Each call flips the polarity, so scanning covers both kinds of code, each being tried on every
 * other frame.
 */
package app.scan.barcode.core;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;

/**
 * Reads both dark-on-light and light-on-dark codes: frames alternate between plain and inverted.
 */
public class MixedDecoder extends BarcodeDecoder {
    /**
     * State carried between calls, so one instance serves one stream of frames: frame 1 is plain,
     * frame 2 inverted, frame 3 plain again. It is not synchronised.
     */
    public boolean invertNext = false;

    public MixedDecoder(Reader reader) {
        super(reader);
    }

    @Override
    protected BinaryBitmap toBitmap(LuminanceSource source) {
        LuminanceSource frame = invertNext ? source.invert() : source;
        invertNext = !invertNext;
        return new BinaryBitmap(new HybridBinarizer(frame));
    }
}
