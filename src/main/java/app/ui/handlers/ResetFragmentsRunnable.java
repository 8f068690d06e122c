/*
 * Refreshes MainActivity's two scan fragments when run: the document fragment reloads its
 * documents and the OCR fragment restarts OCR, each only if it is currently added.
 */
package app.ui.handlers;

import app.scanner.capture.DocScanFragment;
import app.scanner.capture.OcrScanFragment;

import com.mm.document.scanner.pdf.generator.activity.MainActivity;

public final class ResetFragmentsRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        // The fragment manager must list a DocScanFragment at index 0 and an OcrScanFragment at
        // index 1. Fewer than two fragments throw IndexOutOfBoundsException, and a different type
        // throws ClassCastException.
        DocScanFragment firstFragment = (DocScanFragment) mainActivity.getSupportFragmentManager().getFragments().get(0);
        // isAdded skips a fragment that is not attached, so its views are not touched.
        if (firstFragment.isAdded()) {
            firstFragment.loadDocuments();
        }
        OcrScanFragment secondFragment = (OcrScanFragment) mainActivity.getSupportFragmentManager().getFragments().get(1);
        if (secondFragment.isAdded()) {
            secondFragment.startOcr();
        }
    }

    public ResetFragmentsRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
