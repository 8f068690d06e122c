/*
 * Runs when recognition succeeds on the crop screen's image. It checks the text, saves
 * DocumentScanUtils.currentBitmap through saveOcrImage and tells the screen's ocrViewModel about
 * the save. The text then goes to the next screen through the static recognizedText field, not as
 * an intent extra.
 */
package com.mm.document.scanner.pdf.generator.ui;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.mm.document.scanner.pdf.generator.activity.ActivityOCR;
import com.mm.document.scanner.pdf.generator.activity.ActivityOCRText;

import app.scan.util.DocumentScanUtils;

/**
 * The English text recognised on ActivityOCR's cropped image. Non-empty text saves the image to
 * the OCR folder and opens ActivityOCRText with the text in DocumentScanUtils.recognizedText; the
 * crop screen then finishes. Otherwise a toast is shown and the user stays.
 */
public final class EnglishTextListener implements OnSuccessListener<d.h.e.c0.b.f.b_2> {
    public final ActivityOCR activity;

    @Override
    public final void onSuccess(d.h.e.c0.b.f.b_2 text) {
        String resultText = text.c;
        // An empty string stops here, before anything is saved.
        if (resultText.length() == 0) {
            Toast.makeText(activity, "No text extracted from the image", Toast.LENGTH_SHORT).show();
            return;
        }
        // A failed save also stops here, so the view model is told and the next screen opened only
        // after saveOcrImage returns true.
        if (!DocumentScanUtils.saveOcrImage(activity, DocumentScanUtils.currentBitmap)) {
            Toast.makeText(activity, "Not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.ocrViewModel.onImageSaved();
        Toast.makeText(activity, "Image saved", Toast.LENGTH_SHORT).show();
        // The field is set before startActivity, so it already holds the text when ActivityOCRText
        // is created.
        DocumentScanUtils.recognizedText = resultText;
        activity.startActivity(new Intent(activity, ActivityOCRText.class));
        activity.finish();
    }

    public EnglishTextListener(ActivityOCR activity) {
        this.activity = activity;
    }
}
