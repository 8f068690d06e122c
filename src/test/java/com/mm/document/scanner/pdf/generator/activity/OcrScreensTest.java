/*
 * Runs the OCR screens end to end with native graphics, so pictures are real bitmaps and the text
 * drawn on them is read back. Test pictures are JPEGs with large black lines on white. They are
 * written into the OCR folder the tab lists, into the camera's output uri, or into the cache for a
 * gallery pick. Each flow goes from the main screen to the chooser sheet, the crop screen with its
 * language popup, and then the text screen. Helpers take each started intent from the shadow
 * activity and build the next screen from it. DecodingMedia and TestHost's io shadow replace
 * platform parts whose Robolectric versions would not return the written pictures.
 */
package com.mm.document.scanner.pdf.generator.activity;

import app.scan.util.TestHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.scan.util.TestHost.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.document.scanner.pdf.generator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.scan.util.DocumentScanUtils;
import app.scan.util.PreferenceStore;
import app.scanner.capture.ImagePickerFragment;
import app.scanner.capture.OcrScanFragment;
import app.scanner.capture.PremiumDialogFragment;

/** The OCR tab, OCR capture with its language choice, and the text screen, with tesseract reading. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {OcrScreensTest.DecodingMedia.class, TestHost.ShadowIoBridge.class})
public class OcrScreensTest {

    /** MediaStore.Images.Media.getBitmap decoding the image, as the platform does (Robolectric's hands back a blank 100x100 one). */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Opens the uri through the resolver and decodes the stream, so getBitmap returns the
            // picture the test wrote; try-with-resources closes the stream even when decoding
            // fails.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    // The folder the OCR tab lists and new pages are saved into; tests seed it before the main
    // screen starts and count its files afterwards.
    private final File ocrFolder = new File(app.getExternalFilesDir(null), "FastScan_OCR_MM");

    /** A white JPEG with each line printed large in black, the lines far apart (no line: a blank page). */
    private static void image(OutputStream out, String... lines) throws IOException {
        // Height is 200 plus 300 per line: two lines give 900x800, and no line gives a blank
        // 900x200 page.
        Bitmap bitmap = Bitmap.createBitmap(900, 200 + 300 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(110);
        for (int i = 0; i < lines.length; i++) {
            // Baselines at 190 + 300·i put line one at 190 and line two at 490, which keeps them
            // apart as separate paragraphs.
            canvas.drawText(lines[i], 40, 190 + 300 * i, paint);
        }
        // The stream is closed here, whoever opened it, so callers must pass a freshly opened
        // stream and not use it again.
        try (OutputStream stream = out) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream);
        }
    }

    private static File image(File file, String... lines) throws IOException {
        // Creates missing parent folders, such as the OCR folder on a first run, before the file
        // is written.
        file.getParentFile().mkdirs();
        image(new FileOutputStream(file), lines);
        return file;
    }

    /** Waits for the activity to start a screen of the class, passing over the others it starts (Settings). */
    private static Intent started(Activity activity, Class<?> screen) throws InterruptedException {
        // A one-slot array lets the lambda pass its result out; once set it stays set, so every
        // later poll returns true.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each poll removes one started intent from the queue, so intents for other screens,
            // such as Settings, are discarded.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static OcrScanFragment ocrTab(MainActivity main) {
        // Takes the fragment at index 1 of the manager's list as the OCR tab; the cast fails the
        // test if the order differs.
        return (OcrScanFragment) main.getSupportFragmentManager().getFragments().get(1);
    }

    /** Lays a list out on a phone-sized screen and hands back the row at the position. */
    private static View row(RecyclerView list, int position) {
        // Measures and lays out at 1080x1920 so the layout manager creates rows; without a layout,
        // findViewByPosition would have no row to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String shownText(Intent intent) {
        ActivityOCRText screen = Robolectric.buildActivity(ActivityOCRText.class, intent).setup().get();
        // Builds the text screen from the intent and reads its text field, trimming whitespace
        // around what was read.
        return screen.binding.ocrText.getText().toString().trim();
    }

    /** The crop screen the main screen opens for a picked image, with the image loaded and Done tapped. */
    private static ActivityOCR cropAndDone(MainActivity main) throws InterruptedException {
        ActivityOCR crop = Robolectric.buildActivity(ActivityOCR.class, started(main, ActivityOCR.class)).setup().get();
        // The crop view loads its image asynchronously, so Done is tapped only once a cropped
        // image exists.
        waitFor(() -> crop.binding.cropImageView.getCroppedImage() != null);
        crop.binding.doneButton.performClick();
        // Done opens the language popup, and every later step starts from it.
        assertTrue(crop.languagePopup.isShowing());
        return crop;
    }

    private static View languageRow(ActivityOCR crop, int position) {
        // Lays out the popup's language list and returns the row at the position.
        return row((RecyclerView) crop.languagePopup.getContentView().findViewById(R.id.reyclerview_language_list), position);
    }

    /**
     * On a first run: once the storage permission is granted (both tabs asked for it), the OCR tab lists
     * the image of FastScan_OCR_MM; a tap reads it and the text screen shows its two paragraphs, words kept apart.
     */
    @Test
    public void ocrTabListsItsImagesAfterTheGrantAndATapShowsTheirText() throws Exception {
        // Seeded before the main screen starts, so the tab finds the picture on its first listing.
        image(new File(ocrFolder, "OCR_en_1.jpg"), "HELLO", "WORLD");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.grantPermissions();
        // The grant comes after setup, so the screen's own request is still the last one recorded
        // and is answered by hand.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Delivered once per tab because both tabs asked; the three zeros are PERMISSION_GRANTED
        // for each requested permission.
        for (int tab = 0; tab < 2; tab++) {
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0, 0, 0});
        }
        OcrScanFragment tab = ocrTab(main);
        // The list counts as loaded only when it has an adapter and the empty-state layout is
        // gone.
        waitFor(() -> tab.binding.recyclerView.getAdapter() != null && tab.binding.noDataLayout.getVisibility() == View.GONE);
        assertEquals("OCR_en_1.jpg", tab.documents.get(0).getFileName());

        // The tap goes to adapter position 1 for the file that documents holds at index 0.
        row(tab.binding.recyclerView, 1).performClick();
        // The two lines, drawn 300 apart, come back as one string joined by a single space.
        assertEquals("HELLO WORLD", shownText(started(main, ActivityOCRText.class)));
    }

    /** Chooser sheet, camera, crop, English: the page is read, saved into the OCR folder and shown. */
    @Test
    public void cameraPageIsCroppedReadInEnglishSavedAndShown() throws Exception {
        // Permissions are granted before mainScreen() here, so no request has to be answered by
        // hand.
        TestHost.grantPermissions();
        MainActivity main = TestHost.mainScreen();
        ocrTab(main).binding.ocrButton.performClick();
        // idle() lets the chooser sheet's fragment transaction finish so findFragmentByTag can
        // return it.
        TestHost.idle();
        ((ImagePickerFragment) main.getSupportFragmentManager().findFragmentByTag("dialog")).binding.btnCamera.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Acts as the camera app: writes the picture to the EXTRA_OUTPUT uri, then reports
        // RESULT_OK on the capture request.
        image(app.getContentResolver().openOutputStream((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), "HELLO WORLD");
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);

        ActivityOCR crop = cropAndDone(main);
        // The free language entry reads in English, and no premium dialog appears.
        crop.languagePopup.getContentView().findViewById(R.id.free_lang_layout).performClick();
        Intent text = started(crop, ActivityOCRText.class);
        // Once the text screen starts, the crop screen finishes.
        assertTrue(crop.isFinishing());
        String[] saved = ocrFolder.list();
        assertEquals(1, saved.length);
        // The saved name must be OCR_en_ followed by digits and .jpg; the name itself is the
        // failure message.
        assertTrue(saved[0], saved[0].matches("OCR_en_\\d+\\.jpg"));
        assertEquals("HELLO WORLD", shownText(text));
    }

    /**
     * The language gate: from the gallery, French opens the premium dialog and reads nothing; once the purchase has
     * stored the premium flag, French is read, and the page is saved under its code.
     */
    @Test
    public void otherLanguagesOpenThePremiumDialogUntilPremiumThenAreRead() throws Exception {
        TestHost.grantPermissions();
        MainActivity main = TestHost.mainScreen();
        ocrTab(main).binding.ocrButton.performClick();
        TestHost.idle();
        ((ImagePickerFragment) main.getSupportFragmentManager().findFragmentByTag("dialog")).binding.btnGallery.performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File picked = image(new File(app.getCacheDir(), "picked.jpg"), "HELLO WORLD");
        // Answers the picker the way a gallery does, with the picked file's uri as the result
        // data.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ActivityOCR crop = cropAndDone(main);
        // Language row 1, which this test treats as French.
        languageRow(crop, 1).performClick();
        TestHost.idle();
        // The row shows the premium dialog as the crop screen's delegate instead of starting a
        // read.
        assertTrue(crop.delegate instanceof PremiumDialogFragment);
        assertTrue(crop.delegate.isAdded());
        assertFalse(crop.languagePopup.isShowing());
        assertEquals(View.GONE, crop.binding.progressLayout.getVisibility());
        // list() returns null because nothing has created the OCR folder yet, which shows no page
        // was saved.
        assertNull(ocrFolder.list());
        crop.delegate.dismiss();

        // With flag 7 stored true, Done reopens the popup and the same row now reads the page
        // instead of opening the dialog.
        new PreferenceStore(app).setFlag(7, true);
        crop.binding.doneButton.performClick();
        languageRow(crop, 1).performClick();
        Intent text = started(crop, ActivityOCRText.class);
        // The saved page is named with the chosen language's code.
        assertTrue(ocrFolder.list()[0], ocrFolder.list()[0].startsWith("OCR_fr_"));
        assertEquals("HELLO WORLD", shownText(text));
    }

    /**
     * No text found: a blank image tapped in the list, and a blank page picked with the gallery button, both
     * leave the user where they are with the app's message; closing the language popup uncovers the crop screen.
     */
    @Test
    public void blankImagesStayWithAMessage() throws Exception {
        // No lines means a blank 900x200 page, seeded in the OCR folder the tab lists.
        image(new File(ocrFolder, "OCR_en_blank.jpg"));
        TestHost.grantPermissions();
        MainActivity main = TestHost.mainScreen();
        OcrScanFragment tab = ocrTab(main);
        waitFor(() -> tab.binding.recyclerView.getAdapter() != null);
        row(tab.binding.recyclerView, 1).performClick();
        // Reading runs off the main thread, so the test polls until the toast shows the app's
        // message.
        waitFor(() -> "No text found".equals(ShadowToast.getTextOfLatestToast()));

        // The gallery FAB starts the picker directly, without the chooser sheet, so the next
        // started request is the picker.
        tab.binding.galleryFab.performClick();
        File picked = image(new File(app.getCacheDir(), "blank.jpg"));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ActivityOCR crop = cropAndDone(main);
        crop.languagePopup.getContentView().findViewById(R.id.free_lang_layout).performClick();
        waitFor(() -> "No text extracted from the image".equals(ShadowToast.getTextOfLatestToast()));
        // The crop screen stays open, and the folder still holds only the seeded blank, so nothing
        // new was saved.
        assertFalse(crop.isFinishing());
        assertEquals(1, ocrFolder.list().length);
        // Back first closes the language popup, which uncovers the crop screen with its progress
        // hidden.
        crop.onBackPressed();
        assertFalse(crop.languagePopup.isShowing());
        assertEquals(View.GONE, crop.binding.progressLayout.getVisibility());
    }

    /** The text can be edited, copied, shared (not when empty) and resized with the slider. */
    @Test
    public void textScreenEditsCopiesSharesAndResizes() {
        // recognizedText is a static that the text screen reads when it is created, so the screen
        // is built without an intent.
        DocumentScanUtils.recognizedText = "HELLO WORLD";
        ActivityOCRText screen = Robolectric.buildActivity(ActivityOCRText.class).setup().get();
        assertEquals("HELLO WORLD", screen.binding.ocrText.getText().toString());

        // The edited text, not the recognized one, is what copy and share must use.
        screen.binding.ocrText.setText("HELLO THERE");
        screen.binding.btnCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Application.CLIPBOARD_SERVICE);
        assertEquals("HELLO THERE", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());

        screen.binding.btnShare.performClick();
        // Share starts a chooser whose EXTRA_INTENT holds the SEND intent that carries the text.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("HELLO THERE", share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        screen.binding.ocrText.setText("");
        screen.binding.btnShare.performClick();
        // With empty text, nothing is started and only the toast appears.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Please type some text first", ShadowToast.getTextOfLatestToast());

        screen.binding.textSeekBar.setProgress(30);
        assertEquals("30%", screen.binding.progressText.getText().toString());
        // Progress 30 must display as 30% and set the text size to 30sp, compared in pixels after
        // applyDimension, within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, app.getResources().getDisplayMetrics()),
                screen.binding.ocrText.getTextSize(), 0.01f);
    }
}
