/*
 * Fills RestoreDriveData's backup list from a database snapshot. Each child of the snapshot is
 * converted to a DriveFileRecord and appended to the activity's backupItems. The recycler view
 * then gets a vertical LinearLayoutManager and a new BackupAdapter over that list.
 */
package app.ui.handlers;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.scan.list.BackupAdapter;
import app.model.DriveFileRecord;

import com.mm.document.scanner.pdf.generator.activity.RestoreDriveData;

import d.h.e.s.b_2$a;

import java.util.Iterator;

public class DriveFoldersListener implements d.h.e.s.q {


    public final RestoreDriveData activity;

    public DriveFoldersListener(RestoreDriveData activity) {

        this.activity = activity;
    }

    @Override
    public void b(d.h.e.s.c_2 dataSnapshot) {

        // Iterate over the snapshot's child nodes
        Iterator<d.h.e.s.w.m_2> childNodes = dataSnapshot.a.iterator();
        d.h.e.s.b_2 childIterable = new d.h.e.s.b_2(dataSnapshot, childNodes);
        b_2$a children = new b_2$a(childIterable);
        // Walks the snapshot's direct children in iteration order; an empty snapshot adds nothing
        // but still installs the adapter.
        while (children.hasNext()) {
            d.h.e.s.c_2 noteDataSnapshot = (d.h.e.s.c_2) children.next();

            noteDataSnapshot.a();

            DriveFileRecord note = d.h.e.s.u.y0.p.a_2.b(noteDataSnapshot.a.p.getValue(), DriveFileRecord.class);
            note.getFolderID();
            // backupItems is not cleared here, so a second callback appends the same records
            // again.
            activity.backupItems.add(note);

        }

        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps normal, unreversed item
        // order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);
        activity.backupRecyclerView.setLayoutManager(layoutManager);
        // The activity is passed both as context and as the adapter's third argument; the adapter
        // is replaced on every callback.
        activity.adapter = new BackupAdapter(activity, activity.backupItems, activity);
        activity.backupRecyclerView.setAdapter(activity.adapter);
    }

    @Override
    public void a(d.h.e.s.d_2 databaseError) {

    }
}
