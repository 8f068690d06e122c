/*
 * Camera preview view that runs barcode decoding on a background thread and delivers results on
 * the thread that built the view. When the preview starts, startDecoding builds a decoder through
 * createDecoder and a CameraHandler that owns a HandlerThread. That handler posts decode messages
 * back to handler, whose callback passes them to resultCallback as resultMode allows. stopDecoding
 * runs before the preview pauses and before any restart, and both start and stop assert the main
 * thread.
 */
package com.mm.document.scanner.pdf.generator.ScaneModule.barcodescanner;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import app.scan.util.DocumentScanUtils;
import app.scan.barcode.core.BarcodeResult;
import app.scan.barcode.core.CameraPreview;
import app.scan.barcode.core.BarcodeCallback;
import app.scan.barcode.core.BarcodeDecoder;
import app.scan.barcode.core.DecoderFactory;
import app.scan.barcode.core.DecoderResultPointCallback;
import app.scan.barcode.core.CameraHandler;
import app.scan.barcode.core.DefaultDecoderFactory;
import app.scan.barcode.core.InvertedDecoder;
import app.scan.barcode.core.MixedDecoder;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BarcodeView extends CameraPreview {
    public CameraHandler cameraHandler;
    // 1: not decoding; 2: decoding stops after the first result
    public int resultMode = 1;
    /**
     * Receives results and candidate points; nothing is delivered while it is null, even when
     * resultMode allows it.
     */
    public BarcodeCallback resultCallback = null;
    public final Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            int what = message.what;
            if (what == com.mm.document.scanner.pdf.generator.R.id.zxing_decode_succeeded) {
                BarcodeResult result = (BarcodeResult) message.obj;
                if (result != null) {
                    BarcodeView barcodeView = BarcodeView.this;
                    BarcodeCallback targetCallback = barcodeView.resultCallback;
                    // Any mode other than 1 delivers the result. Only mode 2 then clears the
                    // callback, resets to 1 and stops the decoder thread, so a value such as 3
                    // keeps delivering every result.
                    if (targetCallback != null && barcodeView.resultMode != 1) {
                        targetCallback.barcodeResult(result);
                        BarcodeView other = BarcodeView.this;
                        if (other.resultMode == 2) {
                            other.resultMode = 1;
                            other.resultCallback = null;
                            other.stopDecoding();
                        }
                    }
                }
                return true;
            }
            // Failed frames are consumed with no action.
            if (what == com.mm.document.scanner.pdf.generator.R.id.zxing_decode_failed) {
                return true;
            }
            if (what == com.mm.document.scanner.pdf.generator.R.id.zxing_possible_result_points) {
                // Candidate points reach the callback under the same rule as results but never
                // stop decoding.
                List points = (List) message.obj;
                BarcodeView barcodeView = BarcodeView.this;
                BarcodeCallback targetCallback = barcodeView.resultCallback;
                if (targetCallback != null && barcodeView.resultMode != 1) {
                    targetCallback.possibleResultPoints(points);
                }
                return true;
            }
            // Other message ids are left for the Handler's default processing.
            return false;
        }
    };
    public DecoderFactory decoderFactory = new DefaultDecoderFactory();
    /**
     * Bound to the constructing thread's looper, so the callback above runs on that thread.
     */
    public Handler handler = new Handler(callback);

    public BarcodeView(Context context, AttributeSet set) {
        super(context, set);
    }

    public final BarcodeDecoder createDecoder() {
        // A null factory, for example after setDecoderFactory(null), is replaced with a default
        // one.
        if (decoderFactory == null) {
            decoderFactory = new DefaultDecoderFactory();
        }
        DecoderResultPointCallback resultPointCallback = new DecoderResultPointCallback();
        HashMap hints = new HashMap<>();
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        // Only DefaultDecoderFactory is supported: its hints, formats, character set and scan type
        // are read directly, and any other DecoderFactory fails this cast.
        DefaultDecoderFactory factory = (DefaultDecoderFactory) decoderFactory;
        Objects.requireNonNull(factory);
        EnumMap hintsMap = new EnumMap<>(DecodeHintType.class);
        // The point callback is put first so that factory hints, put afterwards, win on a shared
        // key; formats and charset then override both.
        hintsMap.putAll(hints);
        Map factoryHints = factory.hints;
        if (factoryHints != null) {
            hintsMap.putAll(factoryHints);
        }
        Collection<BarcodeFormat> formats = factory.decodeFormats;
        if (formats != null) {
            ((AbstractMap) hintsMap).put((Object) DecodeHintType.POSSIBLE_FORMATS, (Object) formats);
        }
        String charset = factory.characterSet;
        if (charset != null) {
            ((AbstractMap) hintsMap).put((Object) DecodeHintType.CHARACTER_SET, (Object) charset);
        }
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hintsMap);
        int decoderType = factory.scanType;
        BarcodeDecoder decoder;
        // scanType 1 gives an InvertedDecoder, 2 a MixedDecoder, and 0 or any other value a plain
        // BarcodeDecoder.
        if (decoderType != 0) {
            if (decoderType != 1) {
                if (decoderType != 2) {
                    decoder = new BarcodeDecoder(reader);
                } else {
                    decoder = new MixedDecoder(reader);
                }
            } else {
                decoder = new InvertedDecoder(reader);
            }
        } else {
            decoder = new BarcodeDecoder(reader);
        }
        // Linked only after the decoder exists, since the decoder needs the configured reader
        // first.
        resultPointCallback.decoder = decoder;
        return decoder;
    }

    public final void startDecoding() {
        // Stopping first means a repeated start never leaves an earlier decoder thread running.
        stopDecoding();
        // Nothing starts in mode 1 or without an active preview; previewStarted calls this again
        // once the preview is up.
        if (resultMode != 1 && isPreviewActive()) {
            (cameraHandler = new CameraHandler(getCameraInstance(), createDecoder(), handler)).cropRect = getPreviewFramingRect();
            CameraHandler camera = cameraHandler;
            Objects.requireNonNull(camera);
            DocumentScanUtils.assertMainThread();
            (camera.thread = new HandlerThread(CameraHandler.THREAD_NAME)).start();
            camera.handler = new Handler(camera.thread.getLooper(), camera.callback);
            camera.running = true;
            camera.requestNextPreview();
        }
    }

    public final void stopDecoding() {
        CameraHandler camera = cameraHandler;
        if (camera != null) {
            Objects.requireNonNull(camera);
            DocumentScanUtils.assertMainThread();
            // Done under the handler's lock so the running flag and the message queue change
            // together before the thread quits.
            synchronized (camera.lock) {
                camera.running = false;
                camera.handler.removeCallbacksAndMessages(null);
                camera.thread.quit();
            }
            cameraHandler = null;
        }
    }

    public void setDecoderFactory(DecoderFactory factory) {
        DocumentScanUtils.assertMainThread();
        decoderFactory = factory;
        CameraHandler camera = cameraHandler;
        if (camera != null) {
            // A running decoder thread picks up the new decoder without a restart.
            camera.decoder = createDecoder();
        }
    }

    @Override
    public void pause() {
        // Decoding stops before the preview itself pauses.
        stopDecoding();
        super.pause();
    }

    @Override
    public void previewStarted() {
        startDecoding();
    }

    public DecoderFactory getDecoderFactory() {
        return decoderFactory;
    }
}
