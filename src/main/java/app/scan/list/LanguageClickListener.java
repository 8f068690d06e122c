/*
 * Handles a tap on an OCR language entry and always closes the adapter's popup first. For any
 * language other than English, one of two things happens. If the IS_APP_ADS_FREE preference is
 * false or missing, OcrFragmentRunnable is posted. Otherwise the lowercased code is stored and
 * text recognition runs again on the current bitmap.
 */
package app.scan.list;

import android.os.Handler;
import android.view.View;

import app.model.Language;
import app.scan.util.DocumentScanUtils;
import app.scanner.markers.TaggedItem;
import app.ui.handlers.OcrFragmentRunnable;

import com.mm.document.scanner.pdf.generator.activity.ActivityOCR;

public final class LanguageClickListener implements View.OnClickListener {
   public final LanguageAdapter host;
   public final int position;

   @Override
   public final void onClick(View it) {
      TaggedItem listener = this.host.listener;
      Language language = this.host.languages.get(this.position);
      ActivityOCR activity = (ActivityOCR) listener;
      this.host.popupWindow.dismiss();
      // The codes are compared after lowercasing, so "EN" also counts as English. A tap on English
      // only closes the popup.
      if (!language.getLanguageCode().toLowerCase().equals("en")) {
         if (!activity.appSettings.prefs.getBoolean("IS_APP_ADS_FREE", false)) {
             (new Handler()).post(new OcrFragmentRunnable(activity));
         } else {
            // The stored language has to be set before recognizeText runs, so it must stay ahead
            // of that call.
            DocumentScanUtils.ocrLanguage = language.getLanguageCode().toLowerCase();
            // An IOException is only printed; the user sees no message.
            try { activity.recognizeText(DocumentScanUtils.currentBitmap); } catch (java.io.IOException e) { e.printStackTrace(); }
         }
      }
   }

    public LanguageClickListener(LanguageAdapter host, int position) {
      this.host = host;
      this.position = position;
   }
}
