package app.ui.handlers;

import android.util.Log;

import com.mm.document.scanner.pdf.generator.activity.MainActivity;

public final class FolderErrorCallback implements d.h.b.b.m.d_2 {
    /**
     * Holds no state, so one shared instance serves every caller. Errors are only logged.
     */
    public static final FolderErrorCallback instance = new FolderErrorCallback();

    @Override
    public final void d(Exception exc) {
        int defaultIndex = MainActivity.defaultIndex;
        Log.e("MainActivity", "folder error: " + exc.toString());
    }
}
