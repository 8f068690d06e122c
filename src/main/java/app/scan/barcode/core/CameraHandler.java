/*
 * The decode thread, the camera thread and the callers share running, handler and cropRect, and
 * lock guards running so that no frame is posted after it is cleared. Each decode ends by
 * requesting the next frame, so the loop keeps going only after requestNextPreview has been called
 * once to start it.
 */
package app.scan.barcode.core;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.LuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.SourceData;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.PreviewCallback;
import com.mm.document.scanner.pdf.generator.R;

import java.util.List;

/**
 * Decodes preview frames on its own thread, one at a time: it asks the camera for a frame, decodes
 * the part inside cropRect and posts zxing_decode_succeeded or zxing_decode_failed, then
 * zxing_possible_result_points, to the result handler, and asks for the next frame. BarcodeView
 * starts and stops the thread.
 */
public class CameraHandler {
    public static final String THREAD_NAME = "CameraHandler";

    public final CameraInstance cameraInstance;
    public final Handler resultHandler;
    public BarcodeDecoder decoder;
    /**
     * The region of the frame to decode; while it is null, every frame is reported as failed
     * without being decoded.
     */
    public Rect cropRect;
    public HandlerThread thread;
    public Handler handler;
    /**
     * The preview callback reads this only under lock; frames that arrive while it is false are
     * dropped.
     */
    public boolean running = false;
    public final Object lock = new Object();

    public final Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Messages arrive on the thread whose looper backs handler, so decoding runs there and
            // not on the camera thread.
            if (message.what == R.id.zxing_decode) {
                decode((SourceData) message.obj);
            } else if (message.what == R.id.zxing_preview_failed) {
                // The camera could not deliver this frame; ask for another.
                requestNextPreview();
            }
            // Returns true for every message, which marks it handled even when its what matches
            // neither id.
            return true;
        }
    };

    /**
     * Called on the camera thread; the frame is passed to this handler's thread while running.
     */
    public final PreviewCallback previewCallback = new PreviewCallback() {
        @Override
        public void onPreview(SourceData sourceData) {
            // Holding the lock makes the check and the post one step, so a writer holding the same
            // lock cannot clear running between them.
            synchronized (lock) {
                if (running) {
                    handler.obtainMessage(R.id.zxing_decode, sourceData).sendToTarget();
                }
            }
        }

        @Override
        public void onPreviewError(Exception e) {
            synchronized (lock) {
                if (running) {
                    // A preview error produces only a retry on the decode thread; nothing is sent
                    // to resultHandler.
                    handler.obtainMessage(R.id.zxing_preview_failed).sendToTarget();
                }
            }
        }
    };

    public CameraHandler(CameraInstance cameraInstance, BarcodeDecoder decoder, Handler resultHandler) {
        this.cameraInstance = cameraInstance;
        this.decoder = decoder;
        this.resultHandler = resultHandler;
    }

    public void requestNextPreview() {
        cameraInstance.requestPreview(previewCallback);
    }

    public void decode(SourceData sourceData) {
        // Set before createSource, which builds the luminance source from this crop region.
        sourceData.setCropRect(cropRect);
        Result rawResult = null;
        // Without a framing rectangle there is nothing to decode yet.
        if (cropRect != null) {
            LuminanceSource source = sourceData.createSource();
            // A null result means the reader found no code in this frame.
            rawResult = decoder.decode(source);
        }
        if (rawResult != null) {
            // Posting moves the result to resultHandler's thread, and the frame travels with it
            // inside BarcodeResult.
            Message.obtain(resultHandler, R.id.zxing_decode_succeeded, new BarcodeResult(rawResult, sourceData)).sendToTarget();
        } else {
            Message.obtain(resultHandler, R.id.zxing_decode_failed).sendToTarget();
        }
        // Points are sent after every frame, whether it succeeded or failed, mapped from crop
        // coordinates back to the frame.
        List<ResultPoint> points = BarcodeResult.transformResultPoints(decoder.getPossibleResultPoints(), sourceData);
        Message.obtain(resultHandler, R.id.zxing_possible_result_points, points).sendToTarget();
        // Requesting the next frame only after finishing keeps a single frame in flight; without
        // this call the scan loop stops after one frame.
        requestNextPreview();
    }
}
