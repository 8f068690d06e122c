/*
 * b walks snapshot.a only to count it and logs the total at debug level, so an empty a logs 0. The
 * other callback, a, logs the error's a field at error level. Neither callback changes state.
 */
package app.handlers;

import android.util.Log;

import com.mm.document.scanner.pdf.generator.activity.MainActivity;

/**
 * Reads, once, the backup records already kept for the signed-in account before a new backup is
 * uploaded, and logs how many there are.
 */
public final class BackupRecordListener implements d.h.e.s.q {
    public final MainActivity activity;

    @Override
    public final void b(d.h.e.s.c_2 snapshot) {
        int count = 0;
        for (d.h.e.s.w.m_2 record : snapshot.a) {
            count++;
        }
        Log.d("MainActivity", "backups on record before this one: " + count);
    }

    @Override
    public final void a(d.h.e.s.d_2 error) {
        Log.e("MainActivity", "backup records not read: " + error.a);
    }

    public BackupRecordListener(MainActivity activity) {
        this.activity = activity;
    }
}
