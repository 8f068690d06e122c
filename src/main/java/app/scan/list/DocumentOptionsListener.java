package app.scan.list;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import app.scanner.capture.PdfSelectionFragment;

import c.o.b.r;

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
               // Cleared so that a fresh dialog is always built for the chosen file path.
               this.fragment.exportDialog = null;
               String absolutePath = this.fragment.documents.get(this.position).getFile().getAbsolutePath();
               // Remove a previously shown export dialog before showing a new one
               Fragment previous = ((c.o.b.e_2) this.fragment.activity).i0().G("dialoggg");
               if (previous != null) {
                  r fragmentManager = ((c.o.b.e_2) this.fragment.activity).i0();
                  c.o.b.a_2 transaction = new c.o.b.a_2(fragmentManager);
                  transaction.p(previous);
                  // The removal is committed before the new dialog is shown under the same tag.
                  transaction.h();
               }
               if (this.fragment.exportDialog == null) {
                  this.fragment.exportDialog = new PdfSelectionFragment(absolutePath);
               }
               this.fragment.exportDialog.E0(((c.o.b.e_2) this.fragment.activity).i0(), "dialoggg");
               break;
            }
         case R.id.action_Rename:
            this.fragment.renameDocument(this.position);
            break;
         case R.id.action_Share:
            this.fragment.shareFile(this.fragment.documents.get(this.position).getFile());
            break;
         default:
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
