/*
 * Receives a recognition result and joins the value of a() from each of its blocks, with single
 * spaces between them. The joined string is stored in DocumentScanUtils.recognizedText, and then
 * ActivityOCRText is started. If there are no blocks, or the joined string is empty, a toast is
 * shown instead.
 */
package app.scan.list;

import android.content.Intent;
import android.widget.Toast;

import app.scan.util.DocumentScanUtils;

import com.mm.document.scanner.pdf.generator.activity.ActivityOCRText;

import java.util.Collections;
import java.util.List;

public final class OcrSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
   public final DocumentListAdapter fragment;

   @Override
   public final void onSuccess(Object documentText) {
      DocumentListAdapter adapter = this.fragment;
      d.h.e.c0.b.f.b_2 text = (d.h.e.c0.b.f.b_2) documentText;
      StringBuilder builder = new StringBuilder();
      int i = 0;
      // The block list is wrapped as unmodifiable, so it is read here without being changed.
      List blocks = Collections.unmodifiableList(text.b);
      int len = blocks.size();
      if (len == 0) {
          Toast.makeText(adapter.activity, "No text found", Toast.LENGTH_SHORT).show();
      } else {
          for(; i < len; ++i) {
              d.h.e.c0.b.f.b_2.d_2 block = (d.h.e.c0.b.f.b_2.d_2) blocks.get(i);
              // Blocks are joined with a space between them.
              if (i > 0) {
                  // For example, three blocks giving "A", "B" and "C" produce "A B C".
                  builder.append(" ");
              }

              builder.append(block.a());
          }

          // A single block with empty text produces "" and reaches the toast below. Two such
          // blocks produce " ", which has length 1 and passes this check.
          if (builder.toString().length() > 0) {
             DocumentScanUtils.recognizedText = builder.toString();
             Intent intent = new Intent(this.fragment.activity, ActivityOCRText.class);
             this.fragment.activity.startActivity(intent);
          } else {
             Toast.makeText(this.fragment.activity, "No text extracted from the image", Toast.LENGTH_SHORT).show();
          }
      }
    }

    public OcrSuccessListener(DocumentListAdapter fragment) {
      this.fragment = fragment;
   }
}
