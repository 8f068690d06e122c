/*
 * Overrides only the bitmap step of the library decoder: source.invert swaps dark and light before
 * HybridBinarizer, so a light code on a dark background reads like a normal one. Every frame takes
 * this path.
 */
package app.scan.barcode.core;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;

/**
 * Reads light codes on a dark background: every frame is inverted before it is binarised.
 */
public class InvertedDecoder extends BarcodeDecoder {

    public InvertedDecoder(Reader reader) {
        super(reader);
    }

    @Override
    protected BinaryBitmap toBitmap(LuminanceSource source) {
        return new BinaryBitmap(new HybridBinarizer(source.invert()));
    }
}
