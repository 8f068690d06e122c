package app.ui.handlers;

import app.scanner.capture.PremiumDialogFragment;

import com.mm.document.scanner.pdf.generator.activity.ActivityOCR;

/**
 * One PremiumDialogFragment is created on the first run and kept in activity.delegate for every
 * later run.
 */
public final class OcrFragmentRunnable implements Runnable {
    public final ActivityOCR activity;

    @Override
    public final void run() {
        ActivityOCR activityOCR = this.activity;
        c.o.b.r childFragmentManager = activityOCR.i0();
        c.o.b.a_2 transaction = new c.o.b.a_2(childFragmentManager);
        if (activityOCR.delegate == null) {
            activityOCR.delegate = new PremiumDialogFragment();
        }
        c.o.b.c_2 dialogFrag = activityOCR.delegate;
        String tag = dialogFrag.M;
        dialogFrag.s0 = false;
        dialogFrag.t0 = true;
        // Same add sequence as AddFragmentRunnable, but without the back-stack entry.
        transaction.e(0, dialogFrag, tag, 1);
        dialogFrag.r0 = false;
        dialogFrag.p0 = transaction.h();
    }

    public OcrFragmentRunnable(ActivityOCR activityOCR) {
        this.activity = activityOCR;
    }
}
