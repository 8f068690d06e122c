/*
 * Robolectric tests for the barcode tab. The setup opens the main screen with permissions granted,
 * switches to the third page and hands the fragment's BarcodeView to CameraFrames, which feeds it
 * frames. One test checks that a decoded QR code starts CodeScanner with the text as the Result
 * extra and finishes the main screen. The other toggles the torch, switches to the front camera
 * and checks that decoding still works there.
 */
package app.scanner.capture;

import static app.scan.util.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.scan.barcode.core.CameraFrames;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.mm.document.scanner.pdf.generator.R;
import com.mm.document.scanner.pdf.generator.ScaneModule.barcodescanner.BarcodeView;
import com.mm.document.scanner.pdf.generator.activity.CodeScanner;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerFragmentTest {
    MainActivity activity;
    BarcodeScannerFragment fragment;
    BarcodeView preview;

    /** The main screen with every permission granted, on its third tab, the preview running. */
    @Before
    public void openBarcodeTab() throws Exception {
        // Registered before the activity is built, so a camera is there when the preview starts.
        CameraFrames.addCameras();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabsLayout);
        tabs.getTabAt(2).view.performClick();
        // The click only asks for the page change; waiting on getCurrentItem keeps the fragment
        // lookup below from running before page 2 is current.
        waitFor(() -> ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem() == 2);
        // The last BarcodeScannerFragment found is kept; if none is found, fragment stays null and
        // the next line throws.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof BarcodeScannerFragment) {
                fragment = (BarcodeScannerFragment) page;
            }
        }
        preview = fragment.barcodeView.barcodeView;
        // Done after the fragment is found, since it needs the BarcodeView taken on the line
        // above.
        CameraFrames.showSurface(preview);
    }

    @Test
    public void aQrCodeInThePreviewOpensCodeScannerWithItsText() throws Exception {
        CameraFrames.sendFrame(preview, BarcodeFormat.QR_CODE, "https://example.org/shop?item=13&size=L");

        // A one-element array lets the lambda keep the intent it polled, since a local captured by
        // a lambda must be effectively final.
        Intent[] started = new Intent[1];
        // Each poll consumes one started intent; intents for other activities are dropped and
        // polling moves on to the next.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null
                && CodeScanner.class.getName().equals(started[0].getComponent().getClassName()));
        assertEquals("https://example.org/shop?item=13&size=L", started[0].getStringExtra("Result"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void torchAndCameraSwitchActOnTheCamera() throws Exception {
        Camera back = CameraFrames.camera(preview);
        // Supported modes are set on the back camera's parameters before tapping flash; the first
        // tap is expected to set TORCH and the second OFF.
        shadowOf(back.getParameters()).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        fragment.flash.performClick();
        // waitFor idles the main looper between checks, so the mode change may land on a later
        // pass.
        waitFor(() -> Camera.Parameters.FLASH_MODE_TORCH.equals(back.getParameters().getFlashMode()));
        fragment.flash.performClick();
        waitFor(() -> Camera.Parameters.FLASH_MODE_OFF.equals(back.getParameters().getFlashMode()));

        // The first tap picks the front camera; decoding goes on there.
        fragment.rotate.performClick();
        CameraFrames.camera(preview);
        // After one tap, id 1 is expected as the last camera opened, and the back camera as
        // released.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(back).isReleased());
        CameraFrames.sendFrame(preview, BarcodeFormat.QR_CODE, "front");
        Intent[] started = new Intent[1];
        // Matches any started intent carrying Result, rather than checking the component class as
        // the first test does.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null
                && started[0].hasExtra("Result"));
        assertEquals("front", started[0].getStringExtra("Result"));
    }
}
