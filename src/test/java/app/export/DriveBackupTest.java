/*
 * Robolectric tests that run Drive backup and restore from the main screen's sync dialog. Each
 * test answers the sign-in request by hand, then checks the files and JSON left under the
 * directory named by the google.standins.dir property. backUp and openRestoreScreen both follow
 * the same order: a dialog button, then answerSignIn with a signed-in account, then idle or
 * waitFor. openRestoreScreen then stops the main screen and builds RestoreDriveData from the
 * intent that was started. Each instance uses its own email address, and Drive items and database
 * records are read per account, so other tests' data never enters the counts.
 */
package app.export;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.scan.util.TestHost.idle;
import static app.scan.util.TestHost.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.scanner.capture.DocScanFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.mm.document.scanner.pdf.generator.R;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;
import com.mm.document.scanner.pdf.generator.activity.RestoreDriveData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Back the Doc folder up to Drive from the sync dialog, and restore it. */
@RunWith(RobolectricTestRunner.class)
public class DriveBackupTest {
    /**
     * The backup folder is told apart from the zip by this MIME type alone.
     */
    private static final String FOLDER_TYPE = "application/vnd.google-apps.folder";
    /**
     * nanoTime makes the address unique per test instance; the readers below look only under this
     * account, so items left by other runs are ignored.
     */
    private final String email = "ann.lee" + System.nanoTime() + "@example.com";
    /**
     * Root of the on-disk Drive items and database file; if the property is unset, new File(null)
     * throws NullPointerException.
     */
    private final File standins = new File(System.getProperty("google.standins.dir"));
    private Application app;
    private File docs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Storage and camera permissions are granted before any screen is built, so the main
        // screen's permission checks pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The folder the app backs up and restores; tests create it through makeDocuments or
        // remove it through deleteTree.
        docs = new File(app.getExternalFilesDir(null), "FastScan_Doc_MM");
    }

    @Test
    public void syncZipsTheDocFolderIntoANewDriveFolderAndRecordsTheBackup() throws Exception {
        Map<String, byte[]> made = makeDocuments();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        backUp(main);

        // Drive: the backup folder (with the folder type) under root, the zip inside it.
        Map<String, JSONObject> items = driveItems();
        // Exactly two items, the folder and one zip, so a second folder or a duplicate upload
        // fails here.
        assertEquals(2, items.size());
        JSONObject folder = null;
        JSONObject zip = null;
        for (JSONObject item : items.values()) {
            if (FOLDER_TYPE.equals(item.optString("mimeType"))) {
                folder = item;
            } else {
                zip = item;
            }
        }
        assertEquals("Document Scanner_backup", folder.getString("name"));
        assertEquals("root", folder.getJSONArray("parents").getString(0));
        assertEquals("application/zip", zip.getString("mimeType"));
        assertEquals(folder.getString("id"), zip.getJSONArray("parents").getString(0));
        // The zip content is stored in a file named by its Drive id, next to the .json metadata;
        // its entry names must be exactly the two scan names.
        assertEquals(made.keySet(), zipEntries(new File(standins, "drive/" + email + "/" + zip.getString("id"))));

        // Database: one record under the account naming that folder and file.
        List<JSONObject> records = records();
        assertEquals(1, records.size());
        JSONObject record = records.get(0);
        assertEquals(folder.getString("id"), record.getString("folderID"));
        assertEquals("Document Scanner_backup", record.getString("folderName"));
        assertEquals(zip.getString("id"), record.getString("fileID"));
        assertEquals(zip.getString("name"), record.getString("fileName"));
        // docNumber is stored as a string; "2" matches the two files makeDocuments wrote.
        assertEquals("2", record.getString("docNumber"));
        assertEquals(email, record.getString("email"));
        // createdDate has the form yyyy-MM-dd HH:mm:ss and is checked by pattern because the time
        // varies.
        assertTrue(record.getString("createdDate").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // backUp already waited for "Backup saved"; this second toast must also have been shown.
        assertTrue(ShadowToast.showedToast("Backup uploaded successfully"));
    }

    @Test
    public void restoreListsTheAccountsBackupsAndATapBringsTheDocumentsBack() throws Exception {
        Map<String, byte[]> made = makeDocuments();
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        DocScanFragment list = null;
        // Keeps the last DocScanFragment among the attached fragments; if there were none, the
        // wait below would throw on null.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            list = fragment instanceof DocScanFragment ? (DocScanFragment) fragment : list;
        }
        final DocScanFragment shown = list;
        // Waiting until both documents are listed makes sure the list loaded them before the
        // backup and the deletion.
        waitFor(() -> shown.documents.size() == 2);
        backUp(main);
        // The files are deleted but the folder is kept, so the restore must bring both files back
        // on its own.
        for (File file : docs.listFiles()) {
            file.delete();
        }

        RestoreDriveData restore = openRestoreScreen(main, mainController);
        RecyclerView rows = restore.findViewById(R.id.backupRV);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("Document Scanner_backup", text(row, R.id.tv_title));
        assertEquals("2 documents", text(row, R.id.tv_count_documents));
        // The row shows the stored createdDate string unchanged.
        assertEquals(records().get(0).getString("createdDate"), text(row, R.id.tv_date_creation));

        row.findViewById(R.id.tv_restore).performClick();
        waitFor(() -> ShadowToast.showedToast("Backup restored"));
        assertEquals(View.GONE, restore.findViewById(R.id.progressBar).getVisibility());
        for (Map.Entry<String, byte[]> doc : made.entrySet()) {
            // Byte-for-byte equality shows the zip round trip kept each file's contents, not just
            // its name.
            assertArrayEquals(doc.getValue(), Files.readAllBytes(new File(docs, doc.getKey()).toPath()));
        }

        // Back on the main screen the Doc list shows the documents again.
        restore.finish();
        // restart then resume replays onStart and onResume, which reloads the list from the
        // folder; the main screen was stopped by openRestoreScreen.
        mainController.restart().resume();
        waitFor(() -> shown.documents.size() == 2);
        TreeSet<String> names = new TreeSet<>();
        for (app.model.Document document : shown.documents) {
            names.add(document.getFile().getName());
        }
        assertEquals(made.keySet(), names);
    }

    @Test
    public void aCancelledOrFailedSignInNeitherBacksUpNorOpensTheRestoreScreen() throws Exception {
        makeDocuments();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Sync gets a cancelled result even though the intent holds a valid account, so the result
        // code alone must stop the backup.
        syncDialogButton(main, R.id.btn_sync);
        answerSignIn(main, Activity.RESULT_CANCELED, signedIn(email));
        syncDialogButton(main, R.id.btn_restore);
        // The host says OK but hands back no account, only a failed status.
        answerSignIn(main, Activity.RESULT_OK, new Intent().putExtra("googleSignInStatus",
                new com.google.android.gms.common.api.Status(12501)));
        idle();

        // The account has no Drive directory at all, so not even the backup folder was created.
        assertFalse(new File(standins, "drive/" + email).exists());
        assertTrue(records().isEmpty());
        // getNextStartedActivity empties the started list until it returns null; every entry must
        // be a sign-in request, so any start of RestoreDriveData fails the loop.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.getAction());
        }
    }

    @Test
    public void aMissingDocFolderBacksUpNoDocumentsAndRestoreListsOnlyTheAccountsBackups() throws Exception {
        // deleteTree also handles a folder that is already absent, so the test starts with no Doc
        // folder whatever earlier tests left.
        deleteTree(docs);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();

        // An account that never backed up: the restore screen lists nothing.
        RestoreDriveData restore = openRestoreScreen(main, mainController);
        // A new account has no records, so the adapter has no items.
        assertEquals(0, ((RecyclerView) restore.findViewById(R.id.backupRV)).getAdapter().getItemCount());
        restore.finish();
        // openRestoreScreen stopped the main screen; it is brought back before the next dialog
        // click.
        mainController.restart().resume();

        // With no Doc folder the backup still completes: an empty zip and a count of 0.
        backUp(main);
        // The count is "0", and once the backup finishes the Doc folder exists as a directory.
        assertEquals("0", records().get(0).getString("docNumber"));
        assertTrue(docs.isDirectory());
        String zipId = records().get(0).getString("fileID");
        File zip = new File(standins, "drive/" + email + "/" + zipId);
        assertTrue(zipEntries(zip).isEmpty());

        // A listed backup whose zip is gone from Drive: the tap reports it and leaves the folder alone.
        zip.delete();
        RecyclerView rows = openRestoreScreen(main, mainController).findViewById(R.id.backupRV);
        assertEquals("0 documents", text(rows.getChildAt(0), R.id.tv_count_documents));
        rows.getChildAt(0).findViewById(R.id.tv_restore).performClick();
        // The failure message ends with the Drive id of the missing zip.
        waitFor(() -> ShadowToast.showedToast("Restore failed: File not found: " + zipId));
        // The folder holds zero files both before and after the failed tap.
        assertEquals(0, docs.listFiles().length);
    }

    // --- the app's own paths ---

    private void backUp(MainActivity main) throws InterruptedException {
        // waitFor returns only once "Backup saved" has been shown; callers rely on that before
        // they read Drive items or records.
        syncDialogButton(main, R.id.btn_sync);
        answerSignIn(main, Activity.RESULT_OK, signedIn(email));
        waitFor(() -> ShadowToast.showedToast("Backup saved"));
    }

    private RestoreDriveData openRestoreScreen(MainActivity main, ActivityController<MainActivity> mainController) {
        syncDialogButton(main, R.id.btn_restore);
        answerSignIn(main, Activity.RESULT_OK, signedIn(email));
        idle();
        // Restore starts RestoreDriveData with a plain startActivity whose "Email" extra holds the
        // signed-in address.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(RestoreDriveData.class.getName(), started.getComponent().getClassName());
        assertEquals(email, started.getStringExtra("Email"));
        // The main screen is paused and stopped as it would be behind a new screen; callers must
        // restart and resume it afterwards.
        mainController.pause().stop();
        RestoreDriveData restore = Robolectric.buildActivity(RestoreDriveData.class, started).setup().get();
        idle();
        RecyclerView rows = restore.findViewById(R.id.backupRV);
        // A fixed 1080x1920 measure and layout makes the RecyclerView bind its rows; without it,
        // getChildAt(0) would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return restore;
    }

    private void syncDialogButton(MainActivity main, int button) {
        // btnCoffee opens the sync dialog; the button chosen in it must also dismiss it, which the
        // last assertion checks.
        main.findViewById(R.id.btnCoffee).performClick();
        idle();
        assertTrue(main.alertDialog.isShowing());
        main.alertDialog.findViewById(button).performClick();
        assertFalse(main.alertDialog.isShowing());
    }

    /** The host answers the sign-in request (400) that Sync or Restore started. */
    private void answerSignIn(MainActivity main, int resultCode, Intent result) {
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Sync and Restore both use request code 400 with the sign-in action; receiveResult
        // delivers the given result to onActivityResult for that request.
        assertEquals(400, request.requestCode);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", request.intent.getAction());
        shadowOf(main).receiveResult(request.intent, resultCode, result);
        idle();
    }

    private static Intent signedIn(String email) {
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        // Three dot-separated parts: unpadded URL-safe Base64 of a header and of a payload holding
        // the email, then a literal "sig"; the account is built from that token and the address.
        String token = base64.encodeToString("{\"alg\":\"RS256\"}".getBytes())
                + "." + base64.encodeToString(("{\"email\":\"" + email + "\"}").getBytes()) + ".sig";
        return new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount(token, email));
    }

    // --- documents, Drive and database as this machine keeps them ---

    private Map<String, byte[]> makeDocuments() throws Exception {
        docs.mkdirs();
        Map<String, byte[]> made = new HashMap<>();
        for (int i = 1; i <= 2; i++) {
            Bitmap page = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
            // The two colours give the files different bytes, so files swapped on restore would
            // fail the byte comparison.
            page.eraseColor(i == 1 ? Color.WHITE : Color.GRAY);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            page.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            made.put("scan_" + i + ".jpg", bytes.toByteArray());
            // The map keys are the file names, so made.keySet() can be compared directly with zip
            // entry and list names.
            Files.write(new File(docs, "scan_" + i + ".jpg").toPath(), bytes.toByteArray());
        }
        return made;
    }

    private Map<String, JSONObject> driveItems() throws Exception {
        Map<String, JSONObject> items = new HashMap<>();
        for (File file : new File(standins, "drive/" + email).listFiles()) {
            // Only the .json files are metadata; the content files beside them have no extension
            // and are skipped.
            if (file.getName().endsWith(".json")) {
                items.put(file.getName(), new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8")));
            }
        }
        return items;
    }

    private List<JSONObject> records() throws Exception {
        File data = new File(standins, "firebase-database/default/data.json");
        List<JSONObject> records = new ArrayList<>();
        JSONObject account = data.exists() ? new JSONObject(new String(Files.readAllBytes(data.toPath()), "UTF-8"))
                .optJSONObject("FastScanDriveData").optJSONObject("DOC").optJSONObject(email.replace(".", "_")) : null;
        // A null iterator ends the loop at once when there is no account node.
        for (java.util.Iterator<String> keys = account == null ? null : account.keys(); keys != null && keys.hasNext(); ) {
            records.add(account.getJSONObject(keys.next()));
        }
        return records;
    }

    private static TreeSet<String> zipEntries(File zip) throws Exception {
        TreeSet<String> names = new TreeSet<>();
        // try-with-resources closes the zip; a zip with no entries gives an empty set.
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(file.entries())) {
                names.add(entry.getName());
            }
        }
        return names;
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for a plain file or a missing path, so recursion stops there;
        // delete on a missing path just returns false.
        for (File child : children == null ? new File[0] : children) {
            deleteTree(child);
        }
        file.delete();
    }

    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
