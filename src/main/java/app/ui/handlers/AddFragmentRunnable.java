package app.ui.handlers;

import app.scanner.capture.PremiumDialogFragment;

import com.mm.document.scanner.pdf.generator.activity.MainActivity;

/**
 * Like OcrFragmentRunnable, but the transaction also goes on the back stack under the dialog's
 * tag.
 */
public final class AddFragmentRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        c.o.b.r childFragmentManager = mainActivity.i0();

        c.o.b.a_2 transaction = new c.o.b.a_2(childFragmentManager);
        if (mainActivity.dialogFragment == null) {
            mainActivity.dialogFragment = new PremiumDialogFragment();
        }
        c.o.b.c_2 dialogFrag = mainActivity.dialogFragment;
        String tag = dialogFrag.M;

        // A transaction that does not allow back-stack use throws IllegalStateException instead.
        if (!transaction.h) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.g = true;
        transaction.i = tag;

        dialogFrag.s0 = false;
        dialogFrag.t0 = true;
        transaction.e(0, dialogFrag, tag, 1);
        dialogFrag.r0 = false;
        dialogFrag.p0 = transaction.h();
    }

    public AddFragmentRunnable(MainActivity MainActivity) {
        this.activity = MainActivity;
    }
}
