/*
 * Shows a barcode camera preview with a native ad under it, and if the camera permission is
 * missing it opens this app's system settings page and shows a toast. The setup after that check
 * still runs. onViewCreated wires the rotate and flash buttons, then builds a CaptureManager from
 * the activity's intent and the saved bundle and starts decoding through a wrapped result
 * callback. Pause, resume, destroy, permission results and state saving all go through that
 * CaptureManager, so they rely on onViewCreated having run first. Camera facing and torch state
 * are kept as two booleans that flip on each click.
 */
package app.scanner.capture;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads.manager.AdManager;
import app.ads.manager.AnalyticsTracker;
import app.scan.barcode.core.BarcodeCallback;
import app.scan.barcode.core.CaptureManager;

import androidx.core.content.ContextCompat;

import com.mm.document.scanner.pdf.generator.ScaneModule.barcodescanner.BarcodeView;
import com.mm.document.scanner.pdf.generator.ScaneModule.barcodescanner.DecoratedBarcodeView;

import dagger.android.support.DaggerFragment;

/**
 * BarcodeScannerFragment. Scans barcode using CaptureManager.
 *
 */

public class BarcodeScannerFragment extends DaggerFragment {

    // Boolean to track Camera Facing, false - Front Camera, true - Back Camera
    public boolean cameraFacingToggled = true;

    // Boolean to track Flash State, true - Camera Flash OFF, false - Camera Flash ON
    public boolean torchEnabled = true;

    // ImageViews for the facing changer and the torch controller
    public ImageView flash, rotate;

    /**
     * Created in onViewCreated after the click listeners are attached. The listeners read this field only
     * when clicked, so it is set by then.
     */
    public CaptureManager capturePresenter;
    /**
     * The scanner view found in the layout; it is handed to CaptureManager when that is
     * constructed.
     */
    public DecoratedBarcodeView barcodeView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the capture layout; the views inside it are looked up in onViewCreated.
        return inflater.inflate(com.mm.document.scanner.pdf.generator.R.layout.scanner_zxing_capture, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        setUserVisibleHint(false);
        // Writes into the bundle only when one is passed. Needs capturePresenter to exist, and onViewCreated
        // assigns it.
        if (savedInstanceState != null) savedInstanceState.putInt("SAVED_ORIENTATION_LOCK", capturePresenter.orientationLock);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        rotate = view.findViewById(com.mm.document.scanner.pdf.generator.R.id.rotate);
        flash = view.findViewById(com.mm.document.scanner.pdf.generator.R.id.flash);

        barcodeView = (DecoratedBarcodeView) view.findViewById(com.mm.document.scanner.pdf.generator.R.id.zxing_barcode_scanner);

        FrameLayout adFrame = view.findViewById(com.mm.document.scanner.pdf.generator.R.id.ad_frame);
        // The native ad is loaded into its own frame using the list-item ad layout, separate from
        // the scanner view.
        AdManager.getInstance().loadNativeAd(adFrame, getLayoutInflater(), com.mm.document.scanner.pdf.generator.R.layout.native_layout_list_item);

        // A missing camera permission only sends the user to settings and shows the toast; the
        // scanner is still set up after this block.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A "package" URI built from this app's package name makes the settings screen open on
            // this app's details page.
            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            Toast.makeText(getActivity(), "Needs to Allow Camera and Storage Permissions", Toast.LENGTH_LONG).show();
        }

        // Switches between the front and the back camera
        rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsTracker.getInstance().logEvent("CameraFacing", "ShopifyNowFragment_CameraFacingClick");
                // The preview starts on the back camera, so the first click selects the front one,
                // and later clicks alternate between back and front.
                if (cameraFacingToggled) {
                    capturePresenter.barcodeView.setCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
                    cameraFacingToggled = false;
                } else {
                    capturePresenter.barcodeView.setCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
                    cameraFacingToggled = true;
                }
            }
        });

        // Switches the torch on and off
        flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsTracker.getInstance().logEvent("CameraTorch", "ShopifyNowFragment_CameraTorchClick");

                // Because the flag starts true, the first click turns the torch on; the flag then
                // stays false until the next click turns the torch off.
                if (torchEnabled) {
                    capturePresenter.barcodeView.setTorchOn();
                    torchEnabled = false;
                } else {
                    // Turning the torch off goes straight to the inner BarcodeView, then tells the
                    // decorated view's torch listener, if one is set, that the torch is off.
                    DecoratedBarcodeView decoratedBarcodeView = capturePresenter.barcodeView;
                    decoratedBarcodeView.barcodeView.setTorch(false);
                    DecoratedBarcodeView.TorchListener torchListener = decoratedBarcodeView.torchListener;
                    if (torchListener != null) {
                        torchListener.onTorchOff();
                    }
                    torchEnabled = true;
                }
            }
        });

        // On first creation savedInstanceState is null, so initializeFromIntent gets only the
        // activity intent to work from.
        capturePresenter = new CaptureManager(getActivity(), barcodeView);
        capturePresenter.initializeFromIntent(getActivity().getIntent(), savedInstanceState);

        // Starts decoding with the capture callback
        CaptureManager capturePresenter = this.capturePresenter;
        DecoratedBarcodeView decoratedBarcodeView = capturePresenter.barcodeView;
        BarcodeCallback callback = capturePresenter.callback;
        BarcodeView barcodeView = decoratedBarcodeView.barcodeView;
        // The CaptureManager's callback is wrapped in the decorated view's inner WrappedCallback
        // and set before startDecoding, so the first decoded result already goes through it.
        barcodeView.resultCallback = decoratedBarcodeView.new WrappedCallback(callback);
        barcodeView.resultMode = 2;
        barcodeView.startDecoding();
    }

    @Override
    public void onPause() {
        super.onPause();
        capturePresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destroy the manager is marked destroyed, its inactivity timer is cancelled, and the
        // null token drops every pending callback and message on its handler.
        capturePresenter.destroyed = true;
        capturePresenter.inactivityTimer.cancel();
        capturePresenter.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        capturePresenter.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code and grant results are passed on; the permission names are not.
        capturePresenter.onRequestPermissionsResult(requestCode, grantResults);
    }
}
