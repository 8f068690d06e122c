/*
 * Shows the premium dialog from MainActivity when run. The dialog is created on first use and kept
 * in the activity's dialogFragment field, which PaymentRestartCallback and PaymentRestartListener
 * later dismiss.
 */
package app.ui.handlers;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.scanner.capture.PremiumDialogFragment;

import com.mm.document.scanner.pdf.generator.activity.MainActivity;

public final class AddFragmentRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        FragmentManager childFragmentManager = mainActivity.getSupportFragmentManager();

        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // The fragment is built once and reused, so repeated runs show the same instance.
        if (mainActivity.dialogFragment == null) {
            mainActivity.dialogFragment = new PremiumDialogFragment();
        }
        DialogFragment dialogFrag = mainActivity.dialogFragment;
        String tag = dialogFrag.getTag();

        // The back key can pop this transaction. getTag is null for a fragment that was never
        // added with a tag, and show passes that same value back.
        transaction.addToBackStack(tag);

        dialogFrag.show(transaction, tag);
    }

    public AddFragmentRunnable(MainActivity MainActivity) {
        this.activity = MainActivity;
    }
}
