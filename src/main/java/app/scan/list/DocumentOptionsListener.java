/*
 * Handles the extended document menu. Delete, rename and share work the same way as in
 * DocumentMenuListener. An extra Export item opens a PdfSelectionFragment for the document's
 * absolute path under the tag "dialoggg". Before a new dialog is shown, any dialog already
 * registered under that tag is removed, and the adapter's exportDialog field is rebuilt for the
 * current file.
 */
package app.scan.list;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import app.scanner.capture.PdfSelectionFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.mm.document.scanner.pdf.generator.R;

public final class DocumentOptionsListener implements PopupMenu.OnMenuItemClickListener {
   public final DocumentListAdapter fragment;
   public final int position;

   @Override
   public final boolean onMenuItemClick(MenuItem it) {
      boolean handled = true;
      switch (it.getItemId()) {
         case R.id.action_Delete:
            this.fragment.deleteDocument(this.position);
            break;
         case R.id.action_Export:
            {
               // Clearing the field here makes the null check below always true, so every export
               // creates a new dialog bound to this document's path.
               this.fragment.exportDialog = null;
               String absolutePath = this.fragment.documents.get(this.position).getFile().getAbsolutePath();
               // Remove a previously shown export dialog before showing a new one
               Fragment previous = ((FragmentActivity) this.fragment.activity).getSupportFragmentManager().findFragmentByTag("dialoggg");
               // The removal goes through a committed fragment transaction. commit() schedules the
               // change rather than running it at once.
               if (previous != null) {
                  FragmentManager fragmentManager = ((FragmentActivity) this.fragment.activity).getSupportFragmentManager();
                  FragmentTransaction transaction = fragmentManager.beginTransaction();
                  transaction.remove(previous);
                  transaction.commit();
               }
               if (this.fragment.exportDialog == null) {
                  this.fragment.exportDialog = new PdfSelectionFragment(absolutePath);
               }
               // This tag must match the lookup above, so the next export can find this dialog and
               // remove it.
               this.fragment.exportDialog.show(((FragmentActivity) this.fragment.activity).getSupportFragmentManager(), "dialoggg");
               break;
            }
         case R.id.action_Rename:
            this.fragment.renameDocument(this.position);
            break;
         case R.id.action_Share:
            this.fragment.shareFile(this.fragment.documents.get(this.position).getFile());
            break;
         default:
            // Unknown item ids fall through to false, which leaves them unhandled.
            handled = false;
            break;
      }
      return handled;
   }

    public DocumentOptionsListener(DocumentListAdapter fragment, int position) {
      this.fragment = fragment;
      this.position = position;
   }
}
