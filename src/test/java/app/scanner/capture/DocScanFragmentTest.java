/*
 * Robolectric tests for the first tab, which lists files from the app's external FastScan_Doc_MM
 * folder. Helpers write small JPEGs, pad files to exact sizes and set fixed modification times, so
 * the list's date and size labels can be compared as text. The tests cover the empty state,
 * newest-first order between a header and a footer row, reloading on resume, and a listing that
 * stays after permission requests are answered.
 */
package app.scanner.capture;

import static app.scan.util.TestHost.grantPermissions;
import static app.scan.util.TestHost.waitFor;
import static org.junit.Assert.*;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import app.scanner.files.PdfWriteTask;
import com.mm.document.scanner.pdf.generator.R;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;
import java.io.*;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The Doc Scan tab lists FastScan_Doc_MM. */
@RunWith(RobolectricTestRunner.class)
public class DocScanFragmentTest {
    /**
     * The empty-state test relies on this folder holding nothing at its start.
     */
    final File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "FastScan_Doc_MM");

    File jpg(String name) throws Exception {
        // A plain 30x40 light-grey page; the thumbnail check only needs an image that decodes.
        Bitmap page = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        page.eraseColor(0xFFF0F0F0);
        // mkdirs returns false when the folder already exists; its result is ignored.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            page.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new File(folder, name);
    }

    /** Pads to an exact size (decoders ignore the rest) and dates it March (day), 2024, (hour):07:09. */
    static void stamp(File file, int size, int day, int hour) throws Exception {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // setLength pads the file with zero bytes up to size; the JPEG still decodes because
            // data past its end is ignored. E.g. 2560 bytes is shown as 2.5 KB.
            raf.setLength(size);
        }
        Calendar time = Calendar.getInstance();
        // Calendar months count from 0, hence Calendar.MARCH; the default time zone applies.
        time.set(2024, Calendar.MARCH, day, hour, 7, 9);
        // Rounded down to a whole second, so the stored time equals what was set even where the
        // file system keeps only seconds.
        file.setLastModified(time.getTimeInMillis() / 1000 * 1000);
    }

    static DocScanFragment docTab(MainActivity main) {
        // Takes the Doc Scan fragment to be the first one the manager holds.
        return (DocScanFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    static String text(RecyclerView list, int position, int id) {
        // Reads one label from the view holder bound at that adapter position.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheEmptyStateWithoutDocuments() throws Exception {
        grantPermissions();
        DocScanFragment tab = docTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> tab.binding.loadingLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, tab.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, tab.binding.recyclerView.getVisibility());
    }

    @Test
    public void listsDocumentsNewestFirstWithThumbnailTypeDateAndSize_andRefreshesOnResume() throws Exception {
        grantPermissions();
        // Day 5 at 14:07:09 is the newest date of the listed files, so this one sits at row 1,
        // under the header.
        stamp(jpg("receipt.jpg"), 2560, 5, 14);
        // doInBackground runs straight on the test thread, so the PDF exists before the activity
        // loads; the test expects it to be written as contract_2.pdf, which the next line stamps.
        new PdfWriteTask(Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888), "contract").doInBackground();
        // 3 * 1024 * 1024 bytes is shown as 3 MB; day 4 keeps it older than receipt.jpg.
        stamp(new File(folder, "contract_2.pdf"), 3 * 1024 * 1024, 4, 9);
        // Not taken: another type, an upper-case extension, a folder.
        stamp(new File(folder, "notes.txt"), 10, 6, 9);
        // Day 6 is newer than both documents, so either of these files, if listed, would take the
        // top row.
        stamp(new File(folder, "OLD.PDF"), 10, 6, 9);
        new File(folder, "pages").mkdir();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        DocScanFragment tab = docTab(controller.get());
        // A non-null adapter marks that the background load has finished.
        waitFor(() -> tab.adapter != null);

        RecyclerView list = tab.binding.recyclerView;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, tab.binding.emptyLayout.getVisibility());
        assertEquals(4, list.getAdapter().getItemCount()); // header, two documents, footer
        assertEquals("My Documents", text(list, 0, R.id.tvItem));
        assertEquals("receipt.jpg", text(list, 1, R.id.tvFileName));
        assertEquals("Jpg", text(list, 1, R.id.tvRibbon));
        // Read as dd-MM-yy HH:mm:ss: the 05, 03 and 24 come from the stamp's day, month and year.
        assertEquals(". 05-03-24 14:07:09", text(list, 1, R.id.modifiedDate));
        assertEquals(". 2.5 KB", text(list, 1, R.id.fileSize));
        ImageView thumbnail = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgDo);
        assertNotNull(((BitmapDrawable) thumbnail.getDrawable()).getBitmap());
        assertEquals("contract_2.pdf", text(list, 2, R.id.tvFileName));
        assertEquals("Pdf", text(list, 2, R.id.tvRibbon));
        assertEquals(". 04-03-24 09:07:09", text(list, 2, R.id.modifiedDate));
        assertEquals(". 3 MB", text(list, 2, R.id.fileSize));

        // Saved while the tab was away: shown first when it comes back.
        stamp(jpg("latest.jpg"), 1000, 7, 8);
        // Pause then resume runs the tab's resume path; the wait is for the count to rise from 2
        // to 3.
        controller.pause().resume();
        waitFor(() -> tab.documents.size() == 3);
        assertEquals("latest.jpg", text(tab.binding.recyclerView, 1, R.id.tvFileName));
        // Below 1024 bytes the size is shown in plain bytes.
        assertEquals(". 1000 B", text(tab.binding.recyclerView, 1, R.id.fileSize));
    }

    /** Each permission request answered on the main screen reloads the tab; the files stay listed. */
    @Test
    public void keepsTheDocumentsWhenPermissionsAreGrantedOnTheMainScreen() throws Exception {
        // Written before any permission is granted; the activity is then built without them.
        jpg("receipt.jpg");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DocScanFragment tab = docTab(main);
        // The request the screen made at startup, answered below with every result granted.
        ShadowActivity.PermissionsRequest last = Shadows.shadowOf(main).getLastRequestedPermission();
        grantPermissions();
        String[] storageAndCamera = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // 0 is PERMISSION_GRANTED
        main.onRequestPermissionsResult(99, storageAndCamera, new int[3]);
        // Answered last with the screen's own request code and permissions.
        main.onRequestPermissionsResult(last.requestCode, last.requestedPermissions, new int[last.requestedPermissions.length]);
        waitFor(() -> tab.adapter != null);
        assertEquals(1, tab.documents.size());
        assertEquals(View.VISIBLE, tab.binding.recyclerView.getVisibility());
    }
}
