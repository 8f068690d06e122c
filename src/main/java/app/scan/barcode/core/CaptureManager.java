/*
 * The host forwards its lifecycle here: initializeFromIntent when it is created, then onResume,
 * onPause and onRequestPermissionsResult. callback is the listener for decoded codes. It pauses
 * the view before posting showResult, so only one code moves the flow on, and destroyed lets
 * showResult stop once the host is gone.
 */
package app.scan.barcode.core;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.InactivityTimer;
import com.google.zxing.client.android.Intents;
import com.mm.document.scanner.pdf.generator.ScaneModule.barcodescanner.DecoratedBarcodeView;
import com.mm.document.scanner.pdf.generator.activity.CodeScanner;

import java.util.List;

/**
 * Runs a scanner view for its host screen: keeps the screen on and the orientation locked, opens
 * the camera on resume (asking for the permission once), closes it on pause, and closes it too
 * after five idle minutes. The first decoded code opens CodeScanner with its text as the "Result"
 * extra, and the host finishes.
 */
public class CaptureManager {
    /**
     * onRequestPermissionsResult ignores results that carry any other request code.
     */
    public static final int CAMERA_PERMISSION_REQUEST = 250;

    public final Activity activity;
    public final DecoratedBarcodeView barcodeView;
    /**
     * Bound to the looper of the thread that builds the manager; showResult is posted through it.
     */
    public final Handler handler = new Handler();
    public final InactivityTimer inactivityTimer;
    /**
     * UNSPECIFIED means no lock has been chosen yet; it is also the default read back when no
     * saved value exists.
     */
    public int orientationLock = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    /**
     * Makes sure the permission dialog is shown at most once per manager, so a denial is not asked
     * again on every resume.
     */
    public boolean askedPermission = false;
    /**
     * When true, showResult returns without opening the result screen or finishing the host.
     */
    public boolean destroyed = false;

    public final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(final BarcodeResult result) {
            // Pausing first stops further frames; the post runs showResult after this callback has
            // returned.
            barcodeView.pause();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showResult(result);
                }
            });
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    public CaptureManager(Activity activity, final DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
        // On timeout only the camera is paused; the screen stays open.
        this.inactivityTimer = new InactivityTimer(activity, new Runnable() {
            @Override
            public void run() {
                barcodeView.pause();
            }
        });
    }

    /**
     * A lock saved under "SAVED_ORIENTATION_LOCK" is restored; otherwise the current orientation is
     * locked unless the intent asks for SCAN_ORIENTATION_LOCKED false.
     */
    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A saved lock takes priority over the intent, so a recreated screen keeps the lock chosen
        // the first time.
        if (savedInstanceState != null) {
            orientationLock = savedInstanceState.getInt("SAVED_ORIENTATION_LOCK", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // A missing extra counts as true, and a null intent also locks, so the current orientation
        // is locked unless the caller opts out.
        if (orientationLock == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                && (intent == null || intent.getBooleanExtra(Intents.Scan.ORIENTATION_LOCKED, true))) {
            orientationLock = currentOrientation();
        }
        // The lock is still UNSPECIFIED only when the intent opted out, and then the requested
        // orientation is left as it is.
        if (orientationLock != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            activity.setRequestedOrientation(orientationLock);
        }
    }

    public int currentOrientation() {
        // Rotation is read together with the configuration because the same rotation can mean
        // different orientations. For example, a landscape configuration with ROTATION_270 gives
        // REVERSE_LANDSCAPE, and a portrait configuration with ROTATION_90 gives REVERSE_PORTRAIT.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
        return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
    }

    public void onResume() {
        // Without the permission the camera stays closed; once one request has been made, later
        // resumes neither open the camera nor ask again.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume();
        } else if (!askedPermission) {
            askedPermission = true;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
        // The idle timer starts on every resume, whether or not the camera opened.
        inactivityTimer.start();
    }

    public void onPause() {
        // Undoes both steps of onResume: the camera is paused and the idle countdown is cancelled.
        barcodeView.pause();
        inactivityTimer.cancel();
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Only a grant of the first requested permission resumes the camera; a denial or an empty
        // result leaves it closed.
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume();
        }
    }

    public void showResult(BarcodeResult result) {
        if (destroyed) {
            return;
        }
        Intent intent = new Intent(activity, CodeScanner.class);
        // The result screen reads the decoded text under the "Result" key.
        intent.putExtra("Result", result.getText());
        activity.startActivity(intent);
        // Finishing removes the scanner from the back stack, so pressing back on the result screen
        // skips it.
        activity.finish();
    }
}
