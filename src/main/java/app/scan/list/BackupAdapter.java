/*
 * Lists backup folder records in a RecyclerView, one row per DriveFileRecord, showing its name,
 * creation date and document count. The constructor keeps the caller's list itself rather than a
 * copy, so the caller's later edits appear once the adapter is notified. Each row's restore label
 * gets a BackupClickListener built from this adapter and the row's position.
 */
package app.scan.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.DriveFileRecord;
import app.scanner.markers.SelectableItem;

import com.mm.document.scanner.pdf.generator.R;

import java.util.ArrayList;

public class BackupAdapter extends RecyclerView.Adapter {
    public SelectableItem listener;
    /**
     * This is the caller's list. getItemCount and every bind read it, so it must not be null.
     */
    public ArrayList<DriveFileRecord> folders;

    public class BackupHolder extends RecyclerView.ViewHolder {
        public TextView restoreButton;
        public TextView titleView;
        public TextView countView;
        public TextView dateView;

        public BackupHolder(View view) {
            super(view);
            // Initialize views
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.dateView = (TextView) view.findViewById(R.id.tv_date_creation);
            this.countView = (TextView) view.findViewById(R.id.tv_count_documents);
            this.restoreButton = (TextView) view.findViewById(R.id.tv_restore);
        }
    }

    public BackupAdapter(Context context, ArrayList<DriveFileRecord> folderList, SelectableItem selectionListener) {
        this.folders = folderList;
        this.listener = selectionListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BackupHolder backupHolder = (BackupHolder) viewHolder;
        // Bind backup folder data to views
        backupHolder.titleView.setText(((DriveFileRecord) this.folders.get(position)).getFolderName());
        backupHolder.dateView.setText(((DriveFileRecord) this.folders.get(position)).getCreatedDate());
        // The count is joined to a fixed suffix, so a record with 3 documents shows "3 documents".
        backupHolder.countView.setText(((DriveFileRecord) this.folders.get(position)).getDocNumber() + " documents");
        // A new listener replaces the old one on every bind, so a recycled row carries the
        // position of the item it now shows.
        backupHolder.restoreButton.setOnClickListener(new BackupClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BackupHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_restore_backup, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }
}
