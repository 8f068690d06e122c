/*
 * Robolectric tests that build the main screen over real files in the app's Doc and OCR folders
 * and wait until the list rows match those files. They then use a row's tap or its options popup
 * and check the intents, dialogs, toasts and folder contents that follow. setUp clears
 * FileProvider's root cache and creates both folders; start or startOcr builds the activity, and
 * awaitRows is used again after any action that changes a folder. choose takes the shadow
 * application's latest popup window, and dialogs are taken from ShadowAlertDialog's latest dialog,
 * so each action must open its own popup or dialog before the next lookup.
 */
package app.scan.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.scan.util.TestHost.idle;
import static app.scan.util.TestHost.waitFor;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.scan.util.DocumentScanUtils;
import com.google.android.material.tabs.TabLayout;
import com.mm.document.scanner.pdf.generator.R;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The actions offered by a row of the Doc Scan and OCR Scan lists of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DocumentActionsTest {
    private Application app;
    private File docs;
    private File ocr;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots it parsed in a static cache; each test has its own folders.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        docs = new File(app.getExternalFilesDir(null), "FastScan_Doc_MM");
        ocr = new File(app.getExternalFilesDir(null), "FastScan_OCR_MM");
        // Both folders exist before the screen starts, so an empty list means there are no files,
        // not a missing folder.
        docs.mkdirs();
        ocr.mkdirs();
    }

    private static File jpg(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 30x40 bitmap saved as JPEG; only a valid image file is needed, not any
            // particular content.
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A one-page PDF holding an image, as the app writes them. */
    private static File pdf(File dir, String name) throws Exception {
        File file = new File(dir, name);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        com.lowagie.text.Document document = new com.lowagie.text.Document();
        com.lowagie.text.pdf.PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        document.add(com.lowagie.text.Image.getInstance(jpeg.toByteArray()));
        // close finishes writing the PDF, so the file is complete when it is returned.
        document.close();
        return file;
    }

    /** Starts the main screen and waits until the given list shows a row for each named file. */
    private RecyclerView start(int list, String... names) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return awaitRows(list, names);
    }

    private RecyclerView awaitRows(int list, String... names) throws InterruptedException {
        // Names are compared as one string, so order matters: the first test sets photo.jpg a
        // minute older and expects scan.pdf first.
        final String expected = Arrays.toString(names);
        waitFor(() -> expected.equals(Arrays.toString(names(activity.findViewById(list)))));
        return activity.findViewById(list);
    }

    private static String[] names(RecyclerView rv) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // A list that is not visible yields no names, so waiting for no names matches a list
        // hidden when empty.
        if (rv.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView name = rv.getChildAt(i).findViewById(R.id.tvFileName);
                // Children without a tvFileName view add no name.
                if (name != null) out.add(name.getText().toString());
            }
        }
        return out.toArray(new String[0]);
    }

    private static View row(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView text = rv.getChildAt(i).findViewById(R.id.tvFileName);
            if (text != null && name.contentEquals(text.getText())) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /** Opens the row's options popup and taps the item with the given title. */
    private void choose(RecyclerView rv, String name, String title) {
        row(rv, name).findViewById(R.id.btnOptions).performClick();
        // The options menu is the latest popup window, and its content is a ListView whose items
        // are matched by their toString title.
        ListView items = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.equals(items.getAdapter().getItem(i).toString())) {
                // idle after the click, so the action's dialog, intent or toast exists before
                // choose returns.
                items.performItemClick(items.getChildAt(i), i, items.getItemIdAtPosition(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static void click(AlertDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    private Uri providerUri(File file) {
        // The authority must be the app's provider authority, so this URI equals the one the app
        // builds for the same file.
        return androidx.core.content.FileProvider.getUriForFile(app, "com.mm.document.scanner.pdf.generator.fileprovider", file);
    }

    /** The viewer type comes from the file's name, not from its folders (which hold ".document"). */
    @Test
    public void tapOnARowHandsTheFileToAViewerWithItsOwnType() throws Exception {
        File scan = pdf(docs, "scan.pdf");
        File photo = jpg(docs, "photo.jpg");
        // One minute older puts photo.jpg after scan.pdf in the list.
        photo.setLastModified(scan.lastModified() - 60000);
        RecyclerView rv = start(R.id.docScanRecView, "scan.pdf", "photo.jpg");

        row(rv, "scan.pdf").performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(providerUri(scan), view.getData());
        assertEquals("application/pdf", view.getType());
        // The flags are compared exactly: the read and write grants and nothing else.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION, view.getFlags());

        row(rv, "photo.jpg").performClick();
        view = shadowOf(activity).getNextStartedActivity();
        assertEquals(providerUri(photo), view.getData());
        assertEquals("image/jpeg", view.getType());
    }

    /** A JPG is shared as an image, not as a PDF. */
    @Test
    public void shareSendsTheFileThroughTheChooser() throws Exception {
        File photo = jpg(docs, "photo.jpg");
        RecyclerView rv = start(R.id.docScanRecView, "photo.jpg");

        choose(rv, "photo.jpg", "Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(providerUri(photo), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/jpeg", send.getType());
    }

    @Test
    public void renameAsksForANameAndRenamesTheFile() throws Exception {
        jpg(docs, "photo.jpg");
        RecyclerView rv = start(R.id.docScanRecView, "photo.jpg");

        choose(rv, "photo.jpg", "Rename");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = dialog.findViewById(R.id.name);
        // The dialog offers the name without its extension; saving "receipt" adds the .jpg back
        // and gives receipt.jpg.
        assertEquals("photo", name.getText().toString());
        name.setText("receipt");
        click(dialog, R.id.btn_yes);

        assertFalse(dialog.isShowing());
        assertTrue(new File(docs, "receipt.jpg").exists());
        assertFalse(new File(docs, "photo.jpg").exists());
        // The list refreshes to show only the new name.
        awaitRows(R.id.docScanRecView, "receipt.jpg");
    }

    @Test
    public void renameRefusesAnEmptyName() throws Exception {
        jpg(docs, "photo.jpg");
        RecyclerView rv = start(R.id.docScanRecView, "photo.jpg");

        choose(rv, "photo.jpg", "Rename");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("");
        click(dialog, R.id.btn_yes);

        assertEquals("Please Enter Valid Name.", ShadowToast.getTextOfLatestToast());
        // The folder still holds only the original file.
        assertEquals(Arrays.asList("photo.jpg"), Arrays.asList(docs.list()));
    }

    @Test
    public void deleteAsksAndDeletesTheFile() throws Exception {
        jpg(docs, "photo.jpg");
        RecyclerView rv = start(R.id.docScanRecView, "photo.jpg");

        choose(rv, "photo.jpg", "Delete");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete the document?",
                ((TextView) dialog.findViewById(R.id.dialog_description)).getText().toString());
        click(dialog, R.id.btn_no);
        assertFalse(dialog.isShowing());
        assertTrue(new File(docs, "photo.jpg").exists());

        choose(rv, "photo.jpg", "Delete");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog, R.id.btn_yes);
        assertFalse(dialog.isShowing());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(docs, "photo.jpg").exists());
        // With its only file gone, the list view is set to GONE rather than left empty.
        waitFor(() -> activity.findViewById(R.id.docScanRecView).getVisibility() == View.GONE);
    }

    /** A file removed behind the list's back: share and rename do nothing, delete reports nothing. */
    @Test
    public void actionsOnAFileAlreadyGoneChangeNothing() throws Exception {
        File photo = jpg(docs, "photo.jpg");
        RecyclerView rv = start(R.id.docScanRecView, "photo.jpg");
        // The file is removed after its row appeared, so the row still lists it.
        assertTrue(photo.delete());

        choose(rv, "photo.jpg", "Share");
        assertNull(shadowOf(activity).getNextStartedActivity());

        choose(rv, "photo.jpg", "Rename");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("receipt");
        click(dialog, R.id.btn_yes);
        assertFalse(dialog.isShowing());
        // Renaming a missing file creates nothing, so the folder stays empty.
        assertEquals(0, docs.list().length);

        choose(rv, "photo.jpg", "Delete");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog, R.id.btn_yes);
        // null here means no toast at all was shown during this test, not even "Deleted".
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private DialogFragment exportSheet(RecyclerView rv, String name) {
        choose(rv, name, "Export");
        // The export sheet is found by its fragment tag "dialoggg", spelled exactly as the app
        // spells it.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialoggg");
        assertTrue(sheet.getShowsDialog() && sheet.getDialog().isShowing());
        return sheet;
    }

    /** The sheet opens on the file's name with PDF chosen; saving replaces the file by the new PDF. */
    @Test
    public void exportWritesAJpgAgainAsPdfUnderTheNewName() throws Exception {
        jpg(docs, "photo.jpg");
        RecyclerView rv = start(R.id.docScanRecView, "photo.jpg");

        View sheet = exportSheet(rv, "photo.jpg").getView();
        EditText name = sheet.findViewById(R.id.etFileName);
        assertEquals("photo", name.getText().toString());
        name.setText("invoice");
        sheet.findViewById(R.id.btnSaveDoc).performClick();

        waitFor(() -> "File saved as PDF".equals(ShadowToast.getTextOfLatestToast()));
        // The new file gets a "_1" suffix and the original JPG is removed, leaving one file.
        assertEquals(Arrays.asList("invoice_1.pdf"), Arrays.asList(docs.list()));
        // After saving, the app starts MainActivity again.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A PDF's first page is rendered and saved as a JPG under the new name. */
    @Test
    public void exportWritesAPdfAgainAsJpgUnderTheNewName() throws Exception {
        // The JPG writer checks for mounted storage, which Robolectric reports removed by default.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        pdf(docs, "scan.pdf");
        RecyclerView rv = start(R.id.docScanRecView, "scan.pdf");

        View sheet = exportSheet(rv, "scan.pdf").getView();
        // JPG is chosen first and the name is set to "page", giving page_1.jpg.
        sheet.findViewById(R.id.btnJPG).performClick();
        ((EditText) sheet.findViewById(R.id.etFileName)).setText("page");
        sheet.findViewById(R.id.btnSaveDoc).performClick();

        waitFor(() -> "File saved a JPG!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("page_1.jpg"), Arrays.asList(docs.list()));
    }

    /** A PDF that cannot be read is kept, and the export says so. */
    @Test
    public void exportKeepsAFileItCannotRead() throws Exception {
        // Plain text under a .pdf name; the list shows it by name alone.
        java.nio.file.Files.write(new File(docs, "broken.pdf").toPath(), "not a PDF".getBytes());
        RecyclerView rv = start(R.id.docScanRecView, "broken.pdf");

        exportSheet(rv, "broken.pdf").getView().findViewById(R.id.btnSaveDoc).performClick();
        waitFor(() -> "Could not read the file".equals(ShadowToast.getTextOfLatestToast()));
        // The unreadable file stays, and no output file is added beside it.
        assertEquals(Arrays.asList("broken.pdf"), Arrays.asList(docs.list()));
    }

    private RecyclerView startOcr(String... names) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabsLayout)).getTabAt(1).select();
        return awaitRows(R.id.ocrScanRecView, names);
    }

    /**
     * An OCR image is renamed by the part after its "OCR_xx_" prefix and keeps its own language code,
     * whatever the session's.
     */
    @Test
    public void ocrRowsRenameKeepingTheirPrefix() throws Exception {
        jpg(ocr, "OCR_fr_receipt.jpg");
        // The session language is set to "en", so the "fr" kept after the rename shows the code
        // comes from the file name.
        DocumentScanUtils.ocrLanguage = "en";
        RecyclerView rv = startOcr("OCR_fr_receipt.jpg");

        choose(rv, "OCR_fr_receipt.jpg", "Rename");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = dialog.findViewById(R.id.name);
        assertEquals("receipt", name.getText().toString());
        name.setText("bill");
        click(dialog, R.id.btn_yes);
        // The new name keeps the file's own OCR_fr_ prefix: "bill" becomes OCR_fr_bill.jpg.
        rv = awaitRows(R.id.ocrScanRecView, "OCR_fr_bill.jpg");
        File renamed = new File(ocr, "OCR_fr_bill.jpg");
        assertTrue(renamed.exists());
    }
}
