/*
 * On a click, restores the backup at this listener's list position. It reads the item's file id
 * from the host activity's backup list and makes sure a per-app folder exists for the downloaded
 * zip. It then builds a client object from the activity's stored email and runs RestoreBackupTask
 * on the TaskExecutor's executor. The progress bar is shown before the task starts and hidden in
 * its completion callback, which also shows a toast with the result.
 */
package app.scan.list;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.Tasks;

import com.mm.document.scanner.pdf.generator.BaseApplication;
import com.mm.document.scanner.pdf.generator.R;
import com.mm.document.scanner.pdf.generator.activity.RestoreDriveData;

import app.export.RestoreBackupTask;
import app.export.TaskExecutor;
import app.scan.util.DocumentScanUtils;

import java.io.File;

public final class BackupClickListener implements View.OnClickListener {
    public final BackupAdapter host;
   public final int position;

    @Override
    public final void onClick(View it) {
        // The adapter's listener must be a RestoreDriveData; any other type makes this cast throw
        // ClassCastException.
        RestoreDriveData listener = (RestoreDriveData)this.host.listener;
        String fileId = listener.backupItems.get(this.position).getFileID();
        String folderPath = BaseApplication.instance.getExternalFilesDir(null) + "/"
                + listener.getResources().getString(R.string.app_name) + "/";
        File folder = new File(folderPath);
        // mkdir creates only this last folder level, directly under the external files directory.
        if (!folder.exists()) {
            folder.mkdir();
        }
        // The zip name is fixed, so every restore downloads to the same path.
        File zipFile = new File(folder + "/backupDrive.zip");
        // The zip holds the files of the folder MainActivity zipped: OCR or Doc, chosen the same way.
        String restorePath = BaseApplication.instance.getExternalFilesDir(null) + "/"
                + (DocumentScanUtils.backupOcrFolder ? DocumentScanUtils.OCR_FOLDER : DocumentScanUtils.DOC_FOLDER) + "/";
        // A Drive client for the signed-in account, built the way MainActivity builds its own.
        d.h.c.a.a.b.a.a.a.a_2 credential = new d.h.c.a.a.b.a.a.a.a_2(listener, "oauth2: https://www.googleapis.com/auth/drive.file");
        // The account comes from the activity's email field, so that field has to be set before
        // the user clicks.
        credential.c = listener.email;
        d.h.c.b.a.a_2.a_3 builder = new d.h.c.b.a.a_2.a_3(new d.h.c.a.b.c0.e_2(), new d.h.c.a.c.j.a_2(), credential);
        builder.g = "AppName";
        TaskExecutor manager = new TaskExecutor(new d.h.c.b.a.a_2(builder));
        listener.progressBar.setVisibility(View.VISIBLE);
        // Tasks.call runs the task on manager.executor. The completion listener is added without
        // an executor, so it runs on the main thread and can safely touch the progress bar and
        // show a toast.
        Tasks.call(manager.executor, new RestoreBackupTask(manager, fileId, zipFile, restorePath)).addOnCompleteListener(task -> {
            listener.progressBar.setVisibility(View.GONE);
            // getException() is read only when the task did not succeed, so a failure message is
            // taken from the thrown exception.
            Toast.makeText(listener, task.isSuccessful() ? "Backup restored" : "Restore failed: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
        });
    }

    public BackupClickListener(BackupAdapter host, int position) {
        this.host = host;
        this.position = position;
    }
}
