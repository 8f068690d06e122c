/*
 * Screen that shows a decorated barcode scanner with buttons for switching camera and torch, and
 * hands lifecycle events and permission results to a CaptureManager. onCreate inflates the layout,
 * sends the user to app settings if the camera permission is missing, and wires the buttons. It
 * then creates the CaptureManager from the launching intent and starts a single-result decode
 * whose result goes through the manager's callback. Every later lifecycle method uses that
 * manager.
 */
package com.mm.document.scanner.pdf.generator.ScaneModule.barcodescanner;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.mm.document.scanner.pdf.generator.R;

import app.scan.barcode.core.BarcodeCallback;
import app.scan.barcode.core.CaptureManager;
import app.billing.BillingManager;

public class CaptureActivity extends AppCompatActivity {
    public CaptureManager captureManager;
    public DecoratedBarcodeView barcodeScannerView;
    public ImageView rotateButton;
    public ImageView flashButton;
    /**
     * Tracks torch state locally; the flash button reads it to choose between turning the torch on
     * and off.
     */
    public boolean torchOff = true;
    public boolean useFrontCamera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.scanner_zxing_capture);
        this.barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        LinearLayout left = findViewById(R.id.left);
        LinearLayout right = findViewById(R.id.right);
        rotateButton = findViewById(R.id.rotate);
        flashButton = findViewById(R.id.flash);
        ImageView info = findViewById(R.id.info);
        // 0 is PERMISSION_GRANTED; without it the app details screen opens and a toast is shown,
        // but setup below still continues.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != 0) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            Toast.makeText(CaptureActivity.this, "Needs to Allow Camera and Storage Permissions", Toast.LENGTH_LONG).show();
        }
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the camera facing between 1 and 0, with useFrontCamera recording which
                // one was last set.
                if (useFrontCamera) {
                    captureManager.barcodeView.setCameraFacing(0);
                    useFrontCamera = false;
                } else {
                    captureManager.barcodeView.setCameraFacing(1);

                    useFrontCamera = true;
                }
            }
        });
        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (torchOff) {
                    captureManager.barcodeView.setTorchOn();
                    torchOff = false;
                } else {
                    // Turning off goes through the inner BarcodeView and then notifies the torch
                    // listener, if any, directly.
                    DecoratedBarcodeView scannerView = captureManager.barcodeView;
                    scannerView.barcodeView.setTorch(false);
                    DecoratedBarcodeView.TorchListener torchListener = scannerView.torchListener;
                    if (torchListener != null) {
                        torchListener.onTorchOff();
                    }
                    torchOff = true;
                }
            }
        });
        captureManager = new CaptureManager(this, barcodeScannerView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        DecoratedBarcodeView scannerView = captureManager.barcodeView;
        BarcodeCallback resultCallback = captureManager.callback;
        BarcodeView barcodeView = scannerView.barcodeView;
        // Wrapping the manager's callback routes the result through the decorated view; mode 2
        // makes the view deliver one result and then stop decoding.
        DecoratedBarcodeView.WrappedCallback wrappedCallback = scannerView.new WrappedCallback(resultCallback);
        barcodeView.resultMode = 2;
        barcodeView.resultCallback = wrappedCallback;
        // If the preview is not active yet this does nothing, and decoding starts once the preview
        // reports it has started.
        barcodeView.startDecoding();
    }

    public CaptureActivity() {
        new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the manager destroyed and drops its inactivity timer and pending messages so
        // nothing runs against the finished activity.
        captureManager.destroyed = true;
        captureManager.inactivityTimer.cancel();
        captureManager.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Stores the manager's orientation lock so initializeFromIntent receives it in the
            // saved state when the activity is recreated.
            outState.putInt("SAVED_ORIENTATION_LOCK", captureManager.orientationLock);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // super only receives the result when the billing manager's handler returns true.
            if (BillingManager.getInstance().handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the first chance at key presses; the activity's default handling
        // runs only if it declines.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded to the manager without calling super.
        captureManager.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }
}
