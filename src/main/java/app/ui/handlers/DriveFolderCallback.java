/*
 * Handles the result of creating the Drive backup folder. It saves the returned folder id and a
 * derived folder name in preferences, then starts the zip upload.
 */
package app.ui.handlers;

import com.mm.document.scanner.pdf.generator.R;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;

import app.billing.PrefsManager;
import app.export.TaskResult;

import java.util.Objects;

/**
 * Stores the folder id from the task result and the folder name, then calls uploadBackupZip.
 */
public final class DriveFolderCallback implements com.google.android.gms.tasks.OnSuccessListener {
    public final MainActivity activity;

    @Override
    public final void onSuccess(Object object) {
        MainActivity mainActivity = this.activity;
        TaskResult result = (TaskResult) object;
        // The activity must be set; a null field fails here before any preference is written.
        Objects.requireNonNull(mainActivity);
        String folderID = result.value;

        // The name is the app name with "_backup" appended; for example, "Scanner" becomes
        // "Scanner_backup".
        String folderName = mainActivity.getResources().getString(R.string.app_name) + "_backup";

        // apply updates the in-memory preferences at once, so code reading them right after sees
        // both values even before the disk write finishes.
        PrefsManager.getInstance().prefs.edit().putString("Folder_id", folderID).apply();
        PrefsManager.getInstance().prefs.edit().putString("Folder_name", folderName).apply();

        // This runs after both preferences are stored, so the upload's success handler can read
        // Folder_id and Folder_name.
        mainActivity.uploadBackupZip();
    }

    public DriveFolderCallback(MainActivity MainActivity) {
        this.activity = MainActivity;
    }
}
