/*
 * Robolectric tests that drive CaptureActivity with fake camera frames and surfaces from
 * CameraFrames, and check what the screen does with them. A blank frame is skipped, and a later
 * EAN-13 frame opens CodeScanner with the decoded text and finishes the capture screen. The volume
 * key switches the torch, pause releases the camera, resume opens a new one, and the portrait lock
 * survives in the saved bundle. Without the camera permission, the settings page and a permission
 * request are opened. Every test needs the cameras registered in setUp before any activity is
 * built.
 */
package com.mm.document.scanner.pdf.generator.ScaneModule.barcodescanner;

import static app.scan.util.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import app.scan.barcode.core.CameraFrames;

import com.google.zxing.BarcodeFormat;
import com.mm.document.scanner.pdf.generator.activity.CodeScanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Before
    public void cameras() {
        CameraFrames.addCameras();
    }

    /**
     * The permission is granted before setup so the activity can open the camera as it resumes.
     * The surface is shown only after setup, because barcodeView exists only once the layout is
     * inflated.
     */
    static ActivityController<CaptureActivity> openWithCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        CameraFrames.showSurface(controller.get().barcodeScannerView.barcodeView);
        return controller;
    }

    @Test
    public void aFrameWithNoCodeIsSkippedAndTheNextFramesBarcodeOpensCodeScanner() throws Exception {
        CaptureActivity activity = openWithCamera().get();
        BarcodeView preview = activity.barcodeScannerView.barcodeView;

        // A frame with a null format and null text carries no barcode, so the decoder must move on
        // without starting anything.
        CameraFrames.sendFrame(preview, null, null);
        CameraFrames.camera(preview); // the decoder asks for the next frame
        // Idling the main looper delivers anything the decoder posted, so the null check below is
        // not passing only because a result is still queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        CameraFrames.sendFrame(preview, BarcodeFormat.EAN_13, "4006381333931");
        Intent[] started = new Intent[1];
        // Decoding finishes off the test's flow, so the test polls. The one-slot array lets the
        // lambda keep the intent it found, since a lambda cannot assign a local variable.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(CodeScanner.class.getName(), started[0].getComponent().getClassName());
        assertEquals("4006381333931", started[0].getStringExtra("Result"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void volumeKeysSwitchTheTorchPauseClosesTheCameraResumeReopensItAndTheLockIsSaved() throws Exception {
        ActivityController<CaptureActivity> controller = openWithCamera();
        BarcodeView preview = controller.get().barcodeScannerView.barcodeView;
        Camera first = CameraFrames.camera(preview);
        // The torch can only be switched on if the first camera's parameters list FLASH_MODE_TORCH
        // as supported.
        shadowOf(first.getParameters()).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        assertTrue(controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // The flash mode is polled rather than read once, because the key press is not shown to
        // apply it synchronously.
        waitFor(() -> Camera.Parameters.FLASH_MODE_TORCH.equals(first.getParameters().getFlashMode()));

        controller.pause();
        waitFor(() -> shadowOf(first).isReleased());
        assertFalse(preview.isPreviewActive());
        controller.resume();
        // A different Camera object proves that resume opened a fresh camera instead of reusing
        // the released one.
        assertNotSame(first, CameraFrames.camera(preview));

        // Locked in portrait when first opened; recreated in landscape, the saved lock still holds.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, state.getInt("SAVED_ORIENTATION_LOCK"));
        // Switching the qualifiers to landscape before rebuilding from the bundle means the
        // portrait result below can only come from the saved lock.
        RuntimeEnvironment.setQualifiers("land");
        CaptureActivity recreated = Robolectric.buildActivity(CaptureActivity.class).setup(state).get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, recreated.getRequestedOrientation());
    }

    @Test
    public void withoutCameraPermissionSettingsOpenAndTheCameraWaitsForTheGrant() throws Exception {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        BarcodeView preview = activity.barcodeScannerView.barcodeView;

        shadowOf(activity).getNextStartedActivity(); // the permission request, latest first
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
        assertEquals("Needs to Allow Camera and Storage Permissions", ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;

        // A denied answer must leave the preview without a camera.
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(preview.getCameraInstance());

        // The shadow grant comes before the granted answer, so any permission check the activity
        // makes while handling the answer also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The surface is shown again and the camera is fetched, which is how the test checks that
        // the grant led to a camera being opened.
        CameraFrames.showSurface(preview);
        CameraFrames.camera(preview);
    }
}
