/*
 * Helpers that let Robolectric tests run CameraPreview's scanning without a device. addCameras
 * registers cameras with ShadowCamera, showSurface gives the preview's TextureView a surface, and
 * sendFrame pushes NV21 frames into the preview callback the decoder registered. Tests call them
 * in that order: addCameras before the preview opens a camera, showSurface once the preview is in
 * the view tree, then sendFrame for each frame. camera and sendFrame reach private fields of the
 * preview and the shadow camera by reflection.
 */
package app.scan.barcode.core;

import static app.scan.util.TestHost.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * Test helper: the device's cameras for the camera shadow, a surface for the preview, and NV21
 * preview frames whose luminance plane holds a code drawn with zxing.
 */
public final class CameraFrames {

    /** A back camera (id 0) and a front camera (id 1). */
    public static void addCameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
    }

    /** Hands the preview's texture view a surface, then waits for the preview to run. */
    public static void showSurface(final CameraPreview preview) throws Exception {
        TextureView view = textureView(preview);
        // The listener is called directly with the view's current size, so the preview starts as
        // it would once a surface appears.
        SurfaceTexture surface = new SurfaceTexture(0);
        view.setSurfaceTexture(surface);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
        waitFor(preview::isPreviewActive);
    }

    static TextureView textureView(View view) {
        if (view instanceof TextureView) {
            return (TextureView) view;
        }
        // Depth-first search; the loop condition also excludes views that are not groups, so a
        // leaf that is not a TextureView returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextureView found = textureView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The camera the running preview has open, once the decoder has asked it for a frame. */
    public static Camera camera(CameraPreview preview) throws Exception {
        waitFor(() -> preview.isPreviewActive() && preview.getCameraInstance() != null);
        // Walks from the camera instance through the private cameraManager field to its camera
        // field; renaming either field breaks these helpers.
        Object manager = ReflectionHelpers.getField(preview.getCameraInstance(), "cameraManager");
        final Camera camera = ReflectionHelpers.getField(manager, "camera");
        // A non-null previewCallback on the shadow means the decoder has asked for a frame.
        waitFor(() -> ReflectionHelpers.getField(shadowOf(camera), "previewCallback") != null);
        return camera;
    }

    /** Delivers one preview frame: the code (none when text is null) on white, in the middle. */
    public static void sendFrame(CameraPreview preview, BarcodeFormat format, String text) throws Exception {
        Camera camera = camera(preview);
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width, height = size.height;
        // NV21 holds a full luminance plane followed by half as many interleaved chroma bytes; for
        // example, 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // Luminance 0xFF is white, and chroma 0x80 is neutral, so the empty frame has no colour.
        Arrays.fill(nv21, (byte) 0xFF);
        Arrays.fill(nv21, width * height, nv21.length, (byte) 0x80);
        if (text != null) {
            // The code is drawn 200 wide and 200 high for QR, 80 high for other formats; the
            // preview must be at least that large, or the centring offsets go negative and the
            // indices leave the array.
            BitMatrix code = new MultiFormatWriter().encode(text, format, 200, format == BarcodeFormat.QR_CODE ? 200 : 80);
            int left = (width - code.getWidth()) / 2, top = (height - code.getHeight()) / 2;
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) {
                        // Dark modules set only luminance bytes to 0; the chroma plane stays
                        // neutral.
                        nv21[(top + y) * width + left + x] = 0;
                    }
                }
            }
        }
        // Preview callbacks are one-shot: the decoder asks again for each frame it wants.
        Camera.PreviewCallback callback = ReflectionHelpers.getField(shadowOf(camera), "previewCallback");
        // The field is cleared before delivery, so a callback the decoder registers during
        // onPreviewFrame is kept rather than overwritten.
        ReflectionHelpers.setField(shadowOf(camera), "previewCallback", null);
        callback.onPreviewFrame(nv21, camera);
    }
}
