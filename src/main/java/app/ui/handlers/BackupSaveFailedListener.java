/*
 * Failure callback for writing the backup record. It logs the exception under the MainActivity tag
 * and shows a short toast on the held activity. It neither retries the write nor deletes the
 * uploaded zip.
 */
package app.ui.handlers;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;

/**
 * The backup record could not be written: the zip is on Drive but will not be listed for restore.
 */
public final class BackupSaveFailedListener implements OnFailureListener {
    public final MainActivity activity;

    @Override
    public final void onFailure(Exception e) {
        Log.e("MainActivity", "backup record not saved: " + e);
        Toast.makeText(activity, "Backup record not saved", Toast.LENGTH_SHORT).show();
    }

    public BackupSaveFailedListener(MainActivity activity) {
        this.activity = activity;
    }
}
