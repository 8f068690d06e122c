package app.ui.handlers;

import android.os.Bundle;

import app.scanner.capture.ImagePickerFragment;

import com.mm.document.scanner.pdf.generator.activity.MainActivity;

/**
 * Shows the ImagePickerFragment under the tag "dialog".
 */
public final class ShowDialogRunnable implements Runnable {
    public final MainActivity activity;
    public final boolean forDocument;

    @Override
    public final void run() {
        // The fragment is built only once. Later runs reuse it, so forDocument ("param1") takes
        // effect on the first run only.
        if (activity.imagePicker == null) {
            ImagePickerFragment dialog = new ImagePickerFragment();
            Bundle args = new Bundle();
            args.putBoolean("param1", forDocument);
            dialog.setArguments(args);
            activity.imagePicker = dialog;
        }
        activity.imagePicker.show(activity.getSupportFragmentManager(), "dialog");
    }

    public ShowDialogRunnable(MainActivity mainActivity, boolean forDocument) {
        this.activity = mainActivity;
        this.forDocument = forDocument;
    }
}
