/*
 * Handles a successful backup upload. It shows a toast and builds a DriveFileRecord from the
 * uploaded file id, the saved Drive folder preferences and the static backup fields in
 * DocumentScanUtils. It then writes that record under a new key that sorts by time. The key comes
 * from the write timestamp plus a shared 12-digit counter, updated under a lock on
 * d.h.e.s.u.y0.i_2 so two callers here cannot interleave. The write's result goes to
 * BackupSavedListener on success or to BackupSaveFailedListener on failure.
 */
package app.ui.handlers;

import android.widget.Toast;

import com.mm.document.scanner.pdf.generator.R;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;

import app.scan.util.DocumentScanUtils;
import app.billing.PrefsManager;
import app.export.TaskResult;
import app.model.DriveFileRecord;

import d.h.e.s.u.q0;

import java.util.Random;
import java.util.regex.Pattern;

public final class BackupUploadCallback implements com.google.android.gms.tasks.OnSuccessListener {
    public final MainActivity activity;

    @Override
    public final void onSuccess(Object object) {
        MainActivity mainActivity = this.activity;
        TaskResult result = (TaskResult) object;
        // The toast reports the file upload only; the database record is written afterwards, and
        // the listeners attached at the end report its outcome.
        String msg = mainActivity.getResources().getString(R.string.backup_uploaded_successfully);
        Toast.makeText(mainActivity, msg, Toast.LENGTH_SHORT).show();

        // Folder_name and Folder_id are read from the preferences that DriveFolderCallback stores
        // before it calls uploadBackupZip.
        String fileId = result.value;
        DriveFileRecord currentBackupInfo = new DriveFileRecord(
                DocumentScanUtils.accountEmail,
                fileId,
                PrefsManager.getInstance().getPref("Folder_name"),
                DocumentScanUtils.backupZipName,
                PrefsManager.getInstance().getPref("Folder_id"),
                MainActivity.currentTimestamp(),
                DocumentScanUtils.backupDocumentCount
        );
        d.h.e.s.i_2 firebaseDb = d.h.e.s.i_2.a();
        d.h.e.s.g_2 currentReference;
        String category;
        // Both branches use the same root child; only the category segment, OCR or DOC, differs.
        if (DocumentScanUtils.backupOcrFolder) {
            currentReference = firebaseDb.c("FastScanDriveData");
            category = "OCR";
        } else {
            currentReference = firebaseDb.c("FastScanDriveData");
            category = "DOC";
        }
        // Every '.' in the account email becomes '_' so that the whole email forms one child key
        // under the category.
        d.h.e.s.m_2 userReference = currentReference.b(category).b(currentBackupInfo.getEmail().replace(".", "_"));

        // Generate a chronologically ordered push key for the new child
        long timestamp = userReference.a.b.a();
        Random random = d.h.e.s.u.y0.i_2.a;
        String pushId;
        synchronized (d.h.e.s.u.y0.i_2.class) {
            // This flag decides below whether the stored random digits are incremented (timestamp
            // unchanged since the last key) or drawn afresh.
            boolean sameTimestamp = timestamp == d.h.e.s.u.y0.i_2.b;
            d.h.e.s.u.y0.i_2.b = timestamp;
            char[] timestampChars = new char[8];
            StringBuilder builder = new StringBuilder(20);
            // The timestamp is written as eight base-64 digits, most significant first, each an
            // index into the 64-character alphabet. For example, 65 gives index 1 in the last two
            // places and 0 elsewhere, so the result is "------00".
            for (int index = 7; index >= 0; index--) {
                timestampChars[index] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt((int) (timestamp % 64L));
                timestamp /= 64L;
            }
            // After eight divisions by 64 the timestamp is zero only if it fit in 48 bits; that
            // result is passed on here.
            d.h.e.s.u.y0.n_2.b(timestamp == 0L, "");
            builder.append(timestampChars);
            if (sameTimestamp) {
                // When the timestamp repeats, the 12 stored digits are incremented as one base-64
                // number: a 63 rolls to 0 and carries left, so a second key with the same
                // timestamp sorts after the first.
                for (int index = 11; index >= 0; index--) {
                    int[] lastRandomChars = d.h.e.s.u.y0.i_2.c;
                    if (lastRandomChars[index] != 63) {
                        lastRandomChars[index]++;
                        break;
                    }
                    lastRandomChars[index] = 0;
                }
            } else {
                // When the timestamp is new, all 12 digits are redrawn at random in 0..63.
                for (int index = 0; index < 12; index++) {
                    d.h.e.s.u.y0.i_2.c[index] = d.h.e.s.u.y0.i_2.a.nextInt(64);
                }
            }
            for (int index = 0; index < 12; index++) {
                builder.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
                        .charAt(d.h.e.s.u.y0.i_2.c[index]));
            }
            // Eight timestamp characters plus twelve random ones must add up to exactly 20.
            d.h.e.s.u.y0.n_2.b(builder.length() == 20, "");
            pushId = builder.toString();
        }

        d.h.e.s.w.b_2 childKey = d.h.e.s.w.b_2.d(pushId);
        d.h.e.s.u.m_2 repo;
        d.h.e.s.u.k_2 childPath;
        // The new reference shares the parent's repository and appends the generated key to the
        // parent's path.
        d.h.e.s.g_2 newReference = new d.h.e.s.g_2(repo = userReference.a, childPath = userReference.b.n(childKey));
        d.h.e.s.w.n_2 priority = d.h.e.s.w.p_2.b(childPath, null);
        Pattern pathPattern = d.h.e.s.u.y0.o_2.a;
        d.h.e.s.w.b_2 lastKey = childPath.v();
        // A key whose name starts with '.' is rejected before anything is written.
        if (lastKey != null && lastKey.r.startsWith(".")) {
            throw new d.h.e.s.e_2("Invalid write location: " + childPath.toString());
        }
        new q0(childPath).e(currentBackupInfo);
        Object convertedValue = d.h.e.s.u.y0.p.a_2.f(currentBackupInfo);
        d.h.e.s.u.y0.o_2.c(convertedValue);
        d.h.e.s.w.n_2 node = d.h.b.c.a_2.b(convertedValue, priority);
        char[] charTable = d.h.e.s.u.y0.n_2.a;
        com.google.android.gms.tasks.TaskCompletionSource taskSource = new com.google.android.gms.tasks.TaskCompletionSource<>();
        d.h.e.s.u.y0.m_2 completionListener = new d.h.e.s.u.y0.m_2(taskSource);
        com.google.android.gms.tasks.Task task;
        d.h.e.s.u.y0.f_2 taskWithListener = new d.h.e.s.u.y0.f_2<>(task = taskSource.getTask(), completionListener);
        // Queues the write on the repository; its completion settles the task from taskSource.
        repo.o(new d.h.e.s.f_2(newReference, node, taskWithListener));
        // These listeners are attached after the write is queued, which works because a Task still
        // calls listeners that are added after it completes.
        task.addOnSuccessListener(new BackupSavedListener(mainActivity));
        task.addOnFailureListener(new BackupSaveFailedListener(mainActivity));
    }

    public BackupUploadCallback(MainActivity MainActivity) {
        this.activity = MainActivity;
    }
}
