package app.scanner.capture;

import android.view.View;

import com.mm.document.scanner.pdf.generator.activity.MainActivity;

/**
 * Forwards a click to onOcrCameraClicked. Throws ClassCastException if the fragment's callback is not a
 * MainActivity.
 */
public final class ImportClickListener implements View.OnClickListener {

    public final OcrScanFragment fragment;

    public ImportClickListener(OcrScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) fragment.ocrListener).onOcrCameraClicked();
    }
}
