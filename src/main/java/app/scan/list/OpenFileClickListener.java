/*
 * On a click, either opens the document at the stored position in another app or runs text
 * recognition on it, depending on the adapter's plainNames flag. The viewer path builds a Uri
 * suited to the API level and picks a MIME type from substrings of the file name. It then starts
 * an ACTION_VIEW intent and shows a toast if no app can handle it. The recognition path passes the
 * file to the adapter's recognizeText and shows a toast on IOException.
 */
package app.scan.list;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public final class OpenFileClickListener implements View.OnClickListener {
   public final DocumentListAdapter fragment;
   public final int position;

   @Override
   public final void onClick(View it) {
      if (this.fragment.plainNames) {
         Uri data;
         String type;
         File file = this.fragment.documents.get(this.position).getFile();
         Intent intent;
         try {
            if (Build.VERSION.SDK_INT >= 24) {
               data = androidx.core.content.FileProvider.getUriForFile(this.fragment.activity, "com.mm.document.scanner.pdf.generator.fileprovider", file);
            } else {
               data = Uri.fromFile(file);
            }

            intent = new Intent("android.intent.action.VIEW");
            // Pick the MIME type from the file name
            file = new File(file.getName());
            // The checks use contains rather than a suffix test, and they run in this order, so
            // the first listed extension found anywhere in the name wins. For example,
            // notes.pdf.txt matches .pdf before .txt and is sent as application/pdf.
            if (!file.toString().contains(".doc") && !file.toString().contains(".docx")) {
               if (file.toString().contains(".pdf")) {
                  type = "application/pdf";
               } else if (!file.toString().contains(".ppt") && !file.toString().contains(".pptx")) {
                  if (!file.toString().contains(".xls") && !file.toString().contains(".xlsx")) {
                     if (file.toString().contains(".zip")) {
                        type = "application/zip";
                     } else if (file.toString().contains(".rar")) {
                        type = "application/x-rar-compressed";
                     } else if (file.toString().contains(".rtf")) {
                        type = "application/rtf";
                     } else if (!file.toString().contains(".wav") && !file.toString().contains(".mp3")) {
                        if (file.toString().contains(".gif")) {
                           type = "image/gif";
                        } else if (!file.toString().contains(".jpg") && !file.toString().contains(".jpeg") && !file.toString().contains(".png")) {
                           if (file.toString().contains(".txt")) {
                              type = "text/plain";
                           } else if (!file.toString().contains(".3gp") && !file.toString().contains(".mpg") && !file.toString().contains(".mpeg") && !file.toString().contains(".mpe") && !file.toString().contains(".mp4") && !file.toString().contains(".avi")) {
                              type = "*/*";
                           } else {
                              type = "video/*";
                           }
                        } else {
                           type = "image/jpeg";
                        }
                     } else {
                        type = "audio/x-wav";
                     }
                  } else {
                     type = "application/vnd.ms-excel";
                  }
               } else {
                  type = "application/vnd.ms-powerpoint";
               }
            } else {
               type = "application/msword";
            }

            intent.setDataAndType(data, type);
            // The value 3 combines FLAG_GRANT_READ_URI_PERMISSION (1) and
            // FLAG_GRANT_WRITE_URI_PERMISSION (2), so the receiving app can access the content
            // Uri.
            intent.addFlags(3);
            this.fragment.activity.startActivity(intent);

         } catch (ActivityNotFoundException e) {
            Toast.makeText(this.fragment.activity, "No application found which can open the file", Toast.LENGTH_SHORT).show();
         }
      } else {
         try {
            // The position is looked up at click time, so it must still be a valid index into the
            // adapter's documents list.
            this.fragment.recognizeText(this.fragment.documents.get(this.position).getFile());
         } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this.fragment.activity, "Could not read the file", Toast.LENGTH_SHORT).show();
         }
      }

   }

    public OpenFileClickListener(DocumentListAdapter fragment, int position) {
      this.fragment = fragment;
      this.position = position;
   }
}
