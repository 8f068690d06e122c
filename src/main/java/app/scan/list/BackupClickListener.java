package app.scan.list;

import android.view.View;

import com.mm.document.scanner.pdf.generator.BaseApplication;
import com.mm.document.scanner.pdf.generator.R;
import com.mm.document.scanner.pdf.generator.activity.RestoreDriveData;

import java.io.File;

public final class BackupClickListener implements View.OnClickListener {
    public final BackupAdapter host;
   public final int position;

    @Override
    public final void onClick(View it) {
        RestoreDriveData listener = (RestoreDriveData)this.host.listener;
        listener.backupItems.get(this.position).getFileID();
        // The folder is named after the app_name string inside the app's external files directory.
        String folderPath = BaseApplication.instance.getExternalFilesDir(null) + "/"
                + listener.getResources().getString(R.string.app_name) + "/";
        File folder = new File(folderPath);
        if (!folder.exists()) {
            // mkdir creates only the last folder, so the external files directory must already
            // exist.
            folder.mkdir();
        }
        new File(folder + "/backupDrive.zip");
        throw null;
    }

    public BackupClickListener(BackupAdapter host, int position) {
        this.host = host;
        this.position = position;
    }
}
