/*
 * Logs a failed Drive folder task under the "MainActivity" tag and shows nothing to the user.
 */
package app.ui.handlers;

import android.util.Log;

import com.mm.document.scanner.pdf.generator.activity.MainActivity;

public final class FolderErrorCallback implements com.google.android.gms.tasks.OnFailureListener {
    /**
     * The class holds no state, so this single shared instance can serve as the listener
     * everywhere.
     */
    public static final FolderErrorCallback INSTANCE = new FolderErrorCallback();

    @Override
    public final void onFailure(Exception exc) {
        int defaultIndex = MainActivity.defaultIndex;
        Log.e("MainActivity", "folder error: " + exc.toString());
    }
}
