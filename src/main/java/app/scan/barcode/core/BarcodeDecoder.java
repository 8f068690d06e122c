/*
 * Adds no behaviour of its own; InvertedDecoder and MixedDecoder override toBitmap to change how
 * frames are binarised.
 */
package app.scan.barcode.core;

import com.google.zxing.Reader;
import com.journeyapps.barcodescanner.Decoder;

/**
 * Decodes one luminance source with the given reader, binarised as it is.
 */
public class BarcodeDecoder extends Decoder {

    public BarcodeDecoder(Reader reader) {
        super(reader);
    }
}
