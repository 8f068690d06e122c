/*
 * Stacks two full-size children in a frame: barcodeView is added first and shows the camera
 * preview, and viewFinder is added second, so it is drawn on top and attached to that preview.
 * Pausing and resuming, the choice of camera and torch changes all go to barcodeView, and torch
 * changes are then reported to the optional torchListener. WrappedCallback wraps a caller's
 * BarcodeCallback so that candidate points also reach viewFinder.
 */
package com.mm.document.scanner.pdf.generator.ScaneModule.barcodescanner;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;

import app.scan.barcode.core.BarcodeCallback;
import app.scan.barcode.core.BarcodeResult;

import java.util.List;

/**
 * The scanner as laid out on screen: this package's BarcodeView with zxing's viewfinder drawn over
 * it. Adds torch and camera-facing switches and the volume keys for the torch.
 */
public class DecoratedBarcodeView extends FrameLayout {
    public BarcodeView barcodeView;
    public ViewfinderView viewFinder;
    /**
     * Optional; while it is null, torch changes are not reported.
     */
    public TorchListener torchListener;

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barcodeView = new BarcodeView(context, null);
        addView(barcodeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewFinder = new ViewfinderView(context, null);
        viewFinder.setCameraPreview(barcodeView);
        addView(viewFinder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void resume() {
        barcodeView.resume();
    }

    public void pause() {
        barcodeView.pause();
    }

    /**
     * facing is Camera.CameraInfo.CAMERA_FACING_BACK (0) or CAMERA_FACING_FRONT (1). The first
     * camera that faces that way is used; a running preview is reopened on it.
     */
    public void setCameraFacing(int facing) {
        // One CameraInfo is reused for every id, and each getCameraInfo call overwrites it.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            // The first match wins. For example, with the back camera at id 0 and the front camera
            // at id 1, facing 1 requests id 1. With no match, the requested id is left as it was.
            if (info.facing == facing) {
                barcodeView.getCameraSettings().setRequestedCameraId(id);
                break;
            }
        }
        // The pause and resume happen only while a camera instance exists; with none open, only
        // the requested id changes.
        if (barcodeView.getCameraInstance() != null) {
            barcodeView.pause();
            barcodeView.resume();
        }
    }

    public void setTorchOn() {
        barcodeView.setTorch(true);
        // The listener is told after setTorch returns, with no check of the torch's actual state.
        if (torchListener != null) {
            torchListener.onTorchOn();
        }
    }

    public void setTorchOff() {
        barcodeView.setTorch(false);
        if (torchListener != null) {
            torchListener.onTorchOff();
        }
    }

    /**
     * Volume up turns the torch on and volume down turns it off; the camera and focus keys are
     * consumed so they do not open the camera app.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as handled, so it goes no further; any other key gets the
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                setTorchOff();
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                setTorchOn();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public interface TorchListener {
        void onTorchOn();

        void onTorchOff();
    }

    /**
     * Passes results on to the wrapped callback, and possible result points to the viewfinder too.
     */
    public class WrappedCallback implements BarcodeCallback {
        /**
         * Receives every result and every point list unchanged.
         */
        public final BarcodeCallback delegate;

        public WrappedCallback(BarcodeCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void barcodeResult(BarcodeResult result) {
            delegate.barcodeResult(result);
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
            // Points reach the overlay before the delegate sees them, so they are drawn whatever
            // the delegate does with them.
            for (ResultPoint point : resultPoints) {
                viewFinder.addPossibleResultPoint(point);
            }
            delegate.possibleResultPoints(resultPoints);
        }
    }
}
