/*
 * Handles a choice from a document's popup menu by passing the stored list position to the
 * adapter's delete, rename or share action. It returns true for those three items and false for
 * any other id, so the menu treats that item as unhandled.
 */
package app.scan.list;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.mm.document.scanner.pdf.generator.R;

public final class DocumentMenuListener implements PopupMenu.OnMenuItemClickListener {
   public final DocumentListAdapter fragment;
   public final int position;

   @Override
   public final boolean onMenuItemClick(MenuItem it) {
      boolean handled = true;
      switch (it.getItemId()) {
         case R.id.action_Delete:
            this.fragment.deleteDocument(this.position);
            break;
         case R.id.action_Rename:
            this.fragment.renameDocument(this.position);
            break;
         case R.id.action_Share:
            // The position is looked up at click time, so it must still be a valid index into the
            // adapter's documents list.
            this.fragment.shareFile(this.fragment.documents.get(this.position).getFile());
            break;
         default:
            handled = false;
            break;
      }
      return handled;
   }

    public DocumentMenuListener(DocumentListAdapter fragment, int position) {
      this.fragment = fragment;
      this.position = position;
   }
}
