/*
 * Runs for the dialog's restore button, and the step order matters: signInPurpose is set before
 * the sign-in starts, so the handling of the sign-in result sees restoreData.
 */
package app.handlers;

import android.view.View;

import app.scan.util.DocumentScanUtils;

import com.mm.document.scanner.pdf.generator.activity.MainActivity;

/**
 * "Restore" in the sync dialog. Marks the coming sign-in as a restore, closes the dialog and
 * starts the Google sign-in; once the account is back, MainActivity opens RestoreDriveData.
 */
public final class RestoreClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // MainActivity compares with ==, so this must be the same literal.
        DocumentScanUtils.signInPurpose = "restoreData";
        // alertDialog must already be set, or this throws NullPointerException before sign-in
        // starts.
        activity.alertDialog.dismiss();
        MainActivity.startGoogleSignIn(activity);
    }

    public RestoreClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
