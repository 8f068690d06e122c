/*
 * Prepares a backup list screen. When the launching intent carries a non-empty "Email" extra, it
 * starts a lookup whose results go to a DriveFoldersListener built around this activity; otherwise
 * it shows a toast.
 */
package com.mm.document.scanner.pdf.generator.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.mm.document.scanner.pdf.generator.R;

import app.scan.util.DocumentScanUtils;
import app.scan.list.BackupAdapter;
import app.ui.handlers.DriveFoldersListener;
import app.scanner.markers.SelectableItem;
import app.model.DriveFileRecord;

import java.util.ArrayList;

public class RestoreDriveData extends AppCompatActivity implements SelectableItem {
    public RecyclerView backupRecyclerView;
    public ArrayList<DriveFileRecord> backupItems = new ArrayList<DriveFileRecord>();
    public BackupAdapter adapter;
    public String email;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_drive_data);
        backupRecyclerView = (RecyclerView) findViewById(R.id.backupRV);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        // A missing Email key yields the empty-string default, which leads to the toast branch.
        email = getIntent().getExtras().getString("Email", "");
        if (!email.equals("")) {
            DriveFoldersListener databaseFolders = new DriveFoldersListener(this);
            d.h.e.s.i_2.a()
                    .c("FastScanDriveData")
                    .b ( DocumentScanUtils.backupOcrFolder ? "OCR" : "DOC" )
                    .b(email.replace(".", "_"))
                    .a(databaseFolders);
        } else {
            Toast.makeText(this, "Email Didn't Found!", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * The View argument is ignored; this only calls onBackPressed().
     */
    public void onBack(View view) {
        onBackPressed();
    }
}
