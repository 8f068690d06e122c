/*
 * Exercises a document scan from the main screen. The camera or gallery is chosen, and a made-up
 * photo of a pale sheet on a dark desk is supplied. The crop screen finds the sheet's corners, and
 * Done opens the filters on the sheet alone. setUp grants permissions and builds the main screen,
 * whose shadow serves as the queue of started intents that each step reads in turn. Native
 * graphics make the photos real bitmaps, so corners and pixel colours are checked within
 * tolerances.
 */
package team.clevel.documentscanner;

import static app.scan.util.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import app.scan.util.TestHost;
import com.mm.document.scanner.pdf.generator.R;
import com.mm.document.scanner.pdf.generator.activity.ActivityFilters;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;
import java.io.*;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import scanner.data.ScannedImageHolder;

/** A new scan by camera or from the gallery, through the crop screen to the filters. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = TestHost.ShadowIoBridge.class)
public class ScanFlowTest {
    /**
     * The sheet's colour; after cropping, the filters page must show only this colour, so it has
     * to differ clearly from the dark desk.
     */
    static final int PAPER = Color.rgb(250, 230, 160);
    final File files = RuntimeEnvironment.getApplication().getFilesDir();
    MainActivity main;
    ShadowActivity shadowMain;

    @Before
    public void setUp() {
        // Granted before the main screen is built, so its scan buttons start their intents without
        // a permission request.
        grantPermissions();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowMain = shadowOf(main);
    }

    /** A photo of a sheet of paper (left, top, right, bottom) on a dark desk. */
    static void photo(File file, int width, int height, int l, int t, int r, int b) throws Exception {
        // Only the rectangle l..r by t..b is paper, so a correct crop measures r−l by b−t: 400x500
        // for the camera photo.
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(35, 30, 30));
        Paint paper = new Paint();
        paper.setColor(PAPER);
        new Canvas(photo).drawRect(l, t, r, b, paper);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /** The scan button opens the chooser sheet; its button starts the camera or the picker. */
    Intent choose(int button) throws InterruptedException {
        main.findViewById(R.id.btnScanDoc).performClick();
        // The sheet appears through a fragment transaction, so the test polls until the tagged
        // fragment exists.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog().findViewById(button).performClick();
        // Returns the request the pressed button sent, taken off the main screen's queue.
        return shadowMain.getNextStartedActivity();
    }

    ImageCropActivity cropScreen(Intent request) throws InterruptedException {
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, request).setup().get();
        // Returns once the screen has finished, as it does for an unreadable image, or once
        // detection has shown the polygon.
        waitFor(() -> crop.isFinishing() || crop.polygonView.getVisibility() == View.VISIBLE);
        return crop;
    }

    static Bitmap shown(ImageCropActivity crop) {
        return ((BitmapDrawable) crop.cropImageView.getDrawable()).getBitmap();
    }

    /** The polygon's corners, in picture pixels, are on the paper's corners. */
    static void assertCorners(ImageCropActivity crop, float l, float t, float r, float b) {
        // The polygon lies on the shown bitmap, which may be scaled from sourceBitmap; for
        // example, a 600-wide source shown 300 wide gives a scale of 2.
        float scale = crop.sourceBitmap.getWidth() / (float) shown(crop).getWidth();
        Map<Integer, PointF> corners = crop.polygonView.getPoints();
        // Corners are expected by index as top-left, top-right, bottom-left, bottom-right, each
        // coordinate within 8 pixels.
        float[][] expected = {{l, t}, {r, t}, {l, b}, {r, b}};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i][0], corners.get(i).x * scale, 8);
            assertEquals(expected[i][1], corners.get(i).y * scale, 8);
        }
    }

    static void click(ImageCropActivity crop, View button) throws InterruptedException {
        button.performClick();
        // The work runs off the main thread, so the click counts as done only once the progress
        // layout is gone again.
        waitFor(() -> crop.progressLayout.getVisibility() == View.GONE); // done off the main thread
    }

    /** Done on the crop screen: the filters screen opens on the paper alone, the desk cut away. */
    void assertDoneShowsThePaper(ImageCropActivity crop, Intent request, int width, int height) throws Exception {
        click(crop, crop.doneButton);
        assertTrue(crop.isFinishing());
        // Hands the crop screen's result code to the main screen, which then starts the filters
        // screen.
        shadowMain.receiveResult(request, shadowOf(crop).getResultCode(), null);
        ActivityFilters filters = Robolectric.buildActivity(ActivityFilters.class, shadowMain.getNextStartedActivity()).setup().get();
        Bitmap page = ((BitmapDrawable) filters.binding.editorView.getDrawable()).getBitmap();
        // The filters screen shows the very bitmap held in ScannedImageHolder.
        assertSame(ScannedImageHolder.bitmap, page);
        assertEquals(width, page.getWidth(), 10);
        assertEquals(height, page.getHeight(), 10);
        // The centre and points 6 pixels in from two opposite corners must all be paper, so the
        // desk was cut away right up to the edges.
        for (int[] p : new int[][] {{width / 2, height / 2}, {6, 6}, {page.getWidth() - 6, page.getHeight() - 6}}) {
            assertColor(PAPER, page.getPixel(p[0], p[1]), 12);
        }
    }

    @Test
    public void cameraScanGoesThroughTheCropScreenToTheFilters() throws Exception {
        main.findViewById(R.id.fab_camera).performClick();
        // fab_camera starts the capture directly; taking that intent off the queue leaves the
        // chooser's own request to be read next.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowMain.getNextStartedActivity().getAction());
        Intent camera = choose(R.id.btnCamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes its photo where it is told (a file-provider uri), then answers OK.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("external_files", output.getPathSegments().get(0));
        // The photo is written under the external files folder with the uri's last segment as its
        // name, which is where the external_files uri points.
        photo(new File(main.getExternalFilesDir(null), output.getLastPathSegment()), 600, 800, 100, 150, 500, 650);
        shadowMain.receiveResult(camera, Activity.RESULT_OK, null);
        Intent request = shadowMain.getNextStartedActivity();
        ImageCropActivity crop = cropScreen(request);
        assertCorners(crop, 100, 150, 500, 650);

        // Rotate turns the picture and finds the page again; Retry starts over from the photo.
        crop.rotateRightButton.performClick();
        // Rotating right is checked without waiting: the 600x800 source becomes 800 wide, and x,y
        // maps to 800−y,x, so the sheet moves to 150..650 by 100..500.
        assertEquals(800, crop.sourceBitmap.getWidth());
        assertCorners(crop, 150, 100, 650, 500);
        // ivRotate turns the picture back and works off the main thread, so click waits before the
        // corners are checked.
        click(crop, crop.findViewById(R.id.ivRotate));
        assertCorners(crop, 100, 150, 500, 650);

        // Invert makes the picture grey, a second time brings the colours back.
        click(crop, crop.invertButton);
        int grey = shown(crop).getPixel(shown(crop).getWidth() / 2, shown(crop).getHeight() / 2);
        // In a grey pixel red equals blue, within 2.
        assertEquals(Color.red(grey), Color.blue(grey), 2);
        click(crop, crop.invertButton);
        // The second invert brings back the paper colour at 300,400, a point inside the sheet.
        assertColor(PAPER, crop.sourceBitmap.getPixel(300, 400), 10);

        // Rebase puts corners the user dragged away back on the page.
        crop.polygonView.getPoints().values().forEach(p -> p.set(p.x / 3, p.y / 2));
        click(crop, crop.rebaseButton);
        assertCorners(crop, 100, 150, 500, 650);
        // The sheet spans 100..500 by 150..650, so the page must measure 400x500.
        assertDoneShowsThePaper(crop, request, 400, 500);
    }

    @Test
    public void galleryScanTakesTheSameWay() throws Exception {
        main.findViewById(R.id.fab_gallery).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowMain.getNextStartedActivity().getAction());
        Intent picker = choose(R.id.btnGallery);
        assertEquals("image/*", picker.getType());
        File picked = new File(files, "gallery/IMG_0001.jpg");
        // The sheet spans 300..640 by 60..540 on a 900x600 photo, so the page must measure
        // 340x480.
        photo(picked, 900, 600, 300, 60, 640, 540);
        shadowMain.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent request = shadowMain.getNextStartedActivity();
        ImageCropActivity crop = cropScreen(request);
        assertCorners(crop, 300, 60, 640, 540);
        assertDoneShowsThePaper(crop, request, 340, 480);
    }

    /** A cancelled picker, or a picked file that is no image, leaves the user on the main screen. */
    @Test
    public void aScanWithoutAnImageEndsOnTheMainScreen() throws Exception {
        // A cancelled pick starts nothing further.
        shadowMain.receiveResult(choose(R.id.btnGallery), Activity.RESULT_CANCELED, null);
        assertNull(shadowMain.getNextStartedActivity());

        File empty = new File(files, "IMG_0002.jpg");
        // A zero-byte file with a .jpg name, which cannot be decoded.
        new FileOutputStream(empty).close();
        shadowMain.receiveResult(choose(R.id.btnGallery), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(empty)));
        Intent request = shadowMain.getNextStartedActivity();
        ImageCropActivity crop = cropScreen(request);
        // The crop screen reports the failure with a toast and finishes itself.
        assertEquals("Can't picked image, please try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(crop.isFinishing());
        shadowMain.receiveResult(request, shadowOf(crop).getResultCode(), null);
        // Even after the crop screen's result is delivered, the main screen starts nothing, so the
        // user stays there.
        assertNull(shadowMain.getNextStartedActivity());
    }
}
