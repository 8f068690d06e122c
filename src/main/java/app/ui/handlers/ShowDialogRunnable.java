package app.ui.handlers;

import android.os.Bundle;

import app.scanner.capture.ImagePickerFragment;

import com.mm.document.scanner.pdf.generator.activity.MainActivity;

/**
 * Shows the ImagePickerFragment under the tag "dialog".
 */
public final class ShowDialogRunnable implements Runnable {
    public final MainActivity activity;
    public final boolean dialogFlag;

    @Override
    public final void run() {
        MainActivity MainActivity = this.activity;
        boolean bool = this.dialogFlag;
        // The fragment is built only once. Later runs reuse it, so dialogFlag ("param1") takes
        // effect on the first run only.
        if (MainActivity.loadingFragment == null) {
            ImagePickerFragment dialog = new ImagePickerFragment();
            Bundle args = new Bundle();
            args.putBoolean("param1", bool);
            dialog.setArguments(args);
            MainActivity.loadingFragment = dialog;
        }
        MainActivity.loadingFragment.show(MainActivity.getSupportFragmentManager(), "dialog");
    }

    public ShowDialogRunnable(MainActivity mainActivity, boolean z) {
        this.activity = mainActivity;
        this.dialogFlag = z;
    }
}
