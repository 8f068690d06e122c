/*
 * Shows the premium dialog from ActivityOCR when run, creating a PremiumDialogFragment on first
 * use and storing it in the activity's delegate field.
 */
package app.ui.handlers;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.scanner.capture.PremiumDialogFragment;

import com.mm.document.scanner.pdf.generator.activity.ActivityOCR;

public final class OcrFragmentRunnable implements Runnable {
    public final ActivityOCR activity;

    @Override
    public final void run() {
        ActivityOCR activityOCR = this.activity;
        FragmentManager childFragmentManager = activityOCR.getSupportFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // The fragment is created once and reused across runs.
        if (activityOCR.delegate == null) {
            activityOCR.delegate = new PremiumDialogFragment();
        }
        DialogFragment dialogFrag = activityOCR.delegate;
        String tag = dialogFrag.getTag();
        // Unlike AddFragmentRunnable, this transaction is not added to the back stack, so the back
        // key has no entry here to pop.
        dialogFrag.show(transaction, tag);
    }

    public OcrFragmentRunnable(ActivityOCR activityOCR) {
        this.activity = activityOCR;
    }
}
