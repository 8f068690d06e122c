/*
 * Closes the owning adapter's delete dialog when clicked; that dialog must already exist, because
 * it is dereferenced directly.
 */
package app.scan.list;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
   public final DocumentListAdapter owner;

   @Override
   public final void onClick(View it) {
      this.owner.deleteDialog.dismiss();
   }

    public DialogDismissListener(DocumentListAdapter owner) {
      this.owner = owner;
   }
}
