/*
 * Runs for the dialog's sync button, and the step order matters: signInPurpose is set before the
 * sign-in starts, so the handling of the sign-in result sees syncData.
 */
package app.handlers;

import android.view.View;

import app.scan.util.DocumentScanUtils;

import com.mm.document.scanner.pdf.generator.activity.MainActivity;

/**
 * "Sync" in the sync dialog. Marks the coming sign-in as a backup, closes the dialog and starts
 * the Google sign-in; once the account is back, MainActivity zips the documents and uploads them.
 */
public final class SyncClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // MainActivity compares with ==, so this must be the same literal.
        DocumentScanUtils.signInPurpose = "syncData";
        // alertDialog must already be set, or this throws NullPointerException before sign-in
        // starts.
        activity.alertDialog.dismiss();
        MainActivity.startGoogleSignIn(activity);
    }

    public SyncClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
