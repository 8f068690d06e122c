/*
 * Drives the filters screen the way the crop screen hands it a page. A synthetic page goes into
 * ScannedImageHolder, MainActivity's result handler starts ActivityFilters, and the tests then tap
 * filters, drag the adjust sheet's sliders and compare bitmaps. The save sheet writes PDF or JPG
 * files into docFolder, and a freshly built MainActivity lists them. The helpers poll with
 * waitFor, because sheets, saving and listing complete asynchronously.
 */
package com.mm.document.scanner.pdf.generator.activity;

import static app.scan.util.TestHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.*;
import android.view.*;
import android.widget.EditText;
import app.scan.util.TestHost;
import app.scanner.capture.DocScanFragment;
import app.scanner.capture.SeekBarFragment;
import app.scanner.files.PdfWriteTask;
import com.lowagie.text.pdf.PdfReader;
import com.mm.document.scanner.pdf.generator.R;
import com.warkiz.widget.IndicatorSeekBar;
import java.io.File;
import java.util.Arrays;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import scanner.data.ScannedImageHolder;

/** The filters screen, its adjust sheet, its back dialog and its save sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = TestHost.ShadowIoBridge.class)
public class ActivityFiltersTest {
    /**
     * Paper colour of the synthetic page. The JPG test computes its expected pixel from these
     * channels.
     */
    static final int PAPER = Color.rgb(200, 180, 120);
    /**
     * Every filter except Original. Each one must change the page and open the adjust sheet.
     */
    static final int[] FILTERS = {R.id.photoContrast, R.id.photoCrossProcess, R.id.photoGreyScale,
            R.id.photoLomish, R.id.photoVignette, R.id.photoBlackWhite, R.id.photosharpen, R.id.photoAutoFix,
            R.id.photoBrightness, R.id.photoDocumentary, R.id.photoDueTone, R.id.photoFillLight, R.id.photoFishEye,
            R.id.photoGrain, R.id.photoNegative, R.id.photoPosterize};
    /**
     * Folder that both the save sheet and PdfWriteTask write into, and that the tests read back.
     */
    final File docFolder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "FastScan_Doc_MM");
    MainActivity main;

    /**
     * Storage is reported as mounted and permissions are granted, so saving to external files can
     * succeed.
     */
    @Before
    public void setUp() {
        grantPermissions();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The crop screen has left a page (paper with lines of ink) and answered the main screen. */
    ActivityFilters openFilters() {
        // A 120×160 page with ink bars 8 px tall at y = 20, 40 … 120, spanning x 15–105. Pixel
        // (60, 5) is therefore paper and (60, 24) is ink.
        Bitmap page = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        page.eraseColor(PAPER);
        Canvas canvas = new Canvas(page);
        Paint ink = new Paint();
        ink.setColor(Color.rgb(40, 40, 60));
        for (int y = 20; y < 140; y += 20) {
            canvas.drawRect(15, y, 105, y + 8, ink);
        }
        ScannedImageHolder.bitmap = page;
        // Request code 1212 with RESULT_OK and no data. The page travels through the static
        // holder, not the intent.
        main.onActivityResult(1212, Activity.RESULT_OK, null);
        return Robolectric.buildActivity(ActivityFilters.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static Bitmap shown(ActivityFilters filters) {
        return ((BitmapDrawable) filters.binding.editorView.getDrawable()).getBitmap();
    }

    /** A finger drags the slider to the given progress and lets go. */
    static void drag(IndicatorSeekBar bar, int progress) {
        // Maps progress linearly onto the track between the paddings. For example, with a 200 px
        // track, left padding 10 and max 200, progress 150 lands at x = 10 + 150 = 160.
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float from = bar.getPaddingLeft() + width * bar.getProgress() / bar.getMax();
        float to = bar.getPaddingLeft() + width * progress / bar.getMax();
        long t = SystemClock.uptimeMillis();
        for (float[] e : new float[][] {{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, (from + to) / 2},
                {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}}) {
            // Down at the current thumb, two moves, then up at the target, all at mid-height, so
            // the bar sees a real drag and not a tap.
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], e[1], bar.getHeight() / 2f, 0));
        }
        // The drag must land on exactly the requested progress, or later pixel checks would
        // measure the wrong step.
        assertEquals(progress, bar.getProgress());
    }

    /** Taps a filter, which takes the highlight and (but Original) opens the adjust sheet. */
    static SeekBarFragment tapFilter(ActivityFilters filters, int id) throws InterruptedException {
        filters.findViewById(id).performClick();
        assertNotNull(filters.findViewById(id).getBackground());
        // Original opens no sheet, so it returns at once. For other filters the sheet's binding
        // exists only once its view is created.
        waitFor(() -> id == R.id.photoOriginal || filters.adjustDialog.binding != null);
        return filters.adjustDialog;
    }

    static void done(SeekBarFragment sheet) throws InterruptedException {
        sheet.binding.doneText.performClick();
        // Done returns only after the sheet has really been removed.
        waitFor(() -> !sheet.isAdded());
    }

    @Test
    public void filtersAndTheAdjustSheetChangeThePage_andBackAsksFirst() throws Exception {
        ActivityFilters filters = openFilters();
        Bitmap page = ScannedImageHolder.bitmap;
        assertTrue(page.sameAs(shown(filters)));
        for (int id : FILTERS) {
            done(tapFilter(filters, id));
            assertFalse(page.sameAs(shown(filters)));
        }
        tapFilter(filters, R.id.photoOriginal);
        assertTrue(page.sameAs(shown(filters)));
        done(tapFilter(filters, R.id.photosharpen));
        // Tapping sharpen again reopens its sheet. The highlight lives on one filter only, so the
        // last-tapped Posterize has lost its background.
        SeekBarFragment sheet = tapFilter(filters, R.id.photosharpen);
        assertNull(filters.findViewById(R.id.photoPosterize).getBackground());
        // A fixed copy of the sharpened page is the baseline for the slider deltas and for the
        // reset check.
        Bitmap sharpened = shown(filters).copy(Bitmap.Config.ARGB_8888, false);

        // The sheet changes the page live: brightness +50, then contrast doubled, then no colour.
        drag(sheet.binding.brightSeekBar, 150);
        assertEquals("150%", sheet.binding.tvBrightProgress.getText().toString());
        // Brightness 100 is neutral, so 150 adds 50 to the paper's red channel, within 1.
        assertEquals(Color.red(sharpened.getPixel(60, 5)) + 50, Color.red(shown(filters).getPixel(60, 5)), 1);
        drag(sheet.binding.brightSeekBar, 130); // a second drag replaces the first: +30, not +80
        assertEquals(Color.red(sharpened.getPixel(60, 5)) + 30, Color.red(shown(filters).getPixel(60, 5)), 1);
        drag(sheet.binding.brightSeekBar, 150);
        drag(sheet.binding.contrastSeekBar, 10);
        // With brightness +50, ink red is 90, which is 38 below 128. Doubling that distance gives
        // 128 − 76 = 52.
        assertEquals(52, Color.red(shown(filters).getPixel(60, 24)), 3); // ink 40 + 50, twice as far from 128
        drag(sheet.binding.saturationSeekBar, 0);
        int grey = shown(filters).getPixel(60, 5);
        // At saturation 0 the paper pixel is grey, so its red and blue agree within 2.
        assertEquals(Color.red(grey), Color.blue(grey), 2);

        // Reset puts the sliders and the page back; Done closes the sheet with the page as shown.
        sheet.binding.tvReset.performClick();
        // 100, 0 and 10 are the neutral slider positions. Reset must restore them and the
        // sharpened page exactly.
        assertEquals(100, sheet.binding.brightSeekBar.getProgress());
        assertEquals(0, sheet.binding.contrastSeekBar.getProgress());
        assertEquals(10, sheet.binding.saturationSeekBar.getProgress());
        assertTrue(sharpened.sameAs(shown(filters)));
        done(sheet);
        // After Done, previewBitmap holds the page as it was shown.
        assertTrue(sharpened.sameAs(filters.previewBitmap));

        // Back asks first: No stays, Yes leaves.
        filters.findViewById(R.id.toolbar_btn_back_filter).performClick();
        assertTrue(filters.dialog.isShowing());
        assertFalse(filters.isFinishing());
        filters.dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(filters.dialog.isShowing());
        assertFalse(filters.isFinishing());
        filters.findViewById(R.id.toolbar_btn_back_filter).performClick();
        filters.dialog.findViewById(R.id.btn_yes).performClick();
        assertTrue(filters.isFinishing());
    }

    /** With no page to filter (the holder empty) the screen says so and closes. */
    @Test
    public void withoutAPageTheScreenCloses() {
        // An empty holder makes the screen toast and finish during setup.
        ScannedImageHolder.bitmap = null;
        ActivityFilters filters = Robolectric.buildActivity(ActivityFilters.class).setup().get();
        assertEquals("Something goes wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(filters.isFinishing());
    }

    /** Done opens the save sheet; Save writes the file, and a fresh main screen's Doc tab lists it. */
    MainActivity save(ActivityFilters filters, int format, int quality, String toast) throws Exception {
        filters.findViewById(R.id.btnFilterDone).performClick();
        // The save sheet's binding appears only after the fragment's view is created.
        waitFor(() -> filters.loadingDialog.binding != null);
        View sheet = filters.loadingDialog.getView();
        sheet.findViewById(format).performClick();
        // The quality controls are shown only for JPG.
        assertEquals(format == R.id.btnJPG, sheet.findViewById(R.id.qualityLayout).getVisibility() == View.VISIBLE);
        if (format == R.id.btnJPG) {
            drag(sheet.findViewById(R.id.imgQualitySeekBar), quality);
            assertFalse(shown(filters).sameAs(filters.previewBitmap)); // a preview of the JPEG quality
        }
        ((EditText) sheet.findViewById(R.id.etFileName)).setText("invoice");
        sheet.findViewById(R.id.btnSaveDoc).performClick();
        // Saving completes asynchronously, and the screen finishes only afterwards.
        waitFor(filters::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // The intent the screen started is used to build a new MainActivity that lists the saved
        // files.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(filters).getNextStartedActivity()).setup().get();
    }

    static String listed(MainActivity main, int count) throws InterruptedException {
        // The first fragment is the Doc tab. The helper waits until its adapter is set and exactly
        // count documents are loaded, then joins their names with spaces in list order.
        DocScanFragment tab = (DocScanFragment) main.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> tab.adapter != null && tab.documents.size() == count);
        StringBuilder names = new StringBuilder();
        tab.documents.forEach(d -> names.append(d.getFileName()).append(' '));
        return names.toString().trim();
    }

    @Test
    public void saveSheetWritesPdfAndJpgIntoTheDocFolder_andTheDocListShowsThem() throws Exception {
        main = save(openFilters(), R.id.btnPDF, 0, "File saved as PDF");
        // The folder starts empty, so the name is invoice_ plus a count of 0 + 1, and the PDF has
        // one page.
        assertEquals(1, new PdfReader(new File(docFolder, "invoice_1.pdf").getPath()).getNumberOfPages());
        assertEquals("invoice_1.pdf", listed(main, 1));

        // A second page, negative and brightened by 30, saved as JPG.
        ActivityFilters filters = openFilters();
        SeekBarFragment adjust = tapFilter(filters, R.id.photoNegative);
        drag(adjust.binding.brightSeekBar, 130);
        done(adjust);
        main = save(filters, R.id.btnJPG, 40, "File saved a JPG!");
        int paper = BitmapFactory.decodeFile(new File(docFolder, "invoice_2.jpg").getPath()).getPixel(60, 5);
        // Negative maps each channel c to 255 − c, and +30 brightens it, so paper (200, 180, 120)
        // becomes (85, 105, 165). The tolerance of 8 absorbs JPEG loss at quality 40.
        assertColor(Color.rgb(255 - 200 + 30, 255 - 180 + 30, 255 - 120 + 30), paper, 8);
        // The newer JPG is listed before the older PDF.
        assertEquals("invoice_2.jpg invoice_1.pdf", listed(main, 2));
    }

    /** PDFs are named <name>_<files in the folder + 1>.pdf; a name already taken is not written over. */
    @Test
    public void pdfNamesCountTheFolderAndNeverOverwrite() throws Exception {
        Bitmap page = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
        // Two writes give scan_1 and scan_2. After scan_1 is deleted, the folder holds one file,
        // so the next write wants scan_2 again.
        assertTrue(new PdfWriteTask(page, "scan").doInBackground());
        assertTrue(new PdfWriteTask(page, "scan").doInBackground());
        assertTrue(new File(docFolder, "scan_1.pdf").delete());
        long size = new File(docFolder, "scan_2.pdf").length();
        assertTrue(new PdfWriteTask(Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888), "scan").doInBackground());

        // scan_2 keeps its size, so the third write went elsewhere: the sorted listing holds two
        // files, and the other one has a 13-digit name.
        assertEquals(size, new File(docFolder, "scan_2.pdf").length());
        String[] names = docFolder.list();
        Arrays.sort(names);
        assertEquals(2, names.length);
        assertTrue(names[0], names[0].matches("scan_\\d{13}\\.pdf"));
    }
}
