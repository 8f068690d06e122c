/*
 * Reports a failed Drive file task: the user sees the exception message, and the full exception
 * text is logged.
 */
package app.ui.handlers;

import android.util.Log;
import android.widget.Toast;

import com.mm.document.scanner.pdf.generator.activity.MainActivity;

import java.util.Objects;

public final class FileErrorCallback implements com.google.android.gms.tasks.OnFailureListener {
    public final MainActivity activity;

    @Override
    public final void onFailure(Exception exc) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        // The toast shows only getMessage, while the log line keeps toString, which includes the
        // exception class.
        Toast.makeText(mainActivity, exc.getMessage(), Toast.LENGTH_SHORT).show();
        Log.e("MainActivity", "file error: " + exc.toString());
    }

    public FileErrorCallback(MainActivity MainActivity) {
        this.activity = MainActivity;
    }
}
