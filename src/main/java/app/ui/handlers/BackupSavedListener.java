/*
 * Success callback for writing the backup record. It ignores the Void result and uses the held
 * MainActivity only as the context for a short toast.
 */
package app.ui.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;

/**
 * The backup record reached the database: the backup is complete.
 */
public final class BackupSavedListener implements OnSuccessListener<Void> {
    public final MainActivity activity;

    @Override
    public final void onSuccess(Void result) {
        Toast.makeText(activity, "Backup saved", Toast.LENGTH_SHORT).show();
    }

    public BackupSavedListener(MainActivity activity) {
        this.activity = activity;
    }
}
