/*
 * Closes the owning adapter's rename dialog when clicked; the adapter must create renameDialog
 * before this listener can fire.
 */
package app.scan.list;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
   public final DocumentListAdapter fragment;

   @Override
   public final void onClick(View it) {
      this.fragment.renameDialog.dismiss();
   }

    public DismissClickListener(DocumentListAdapter fragment) {
      this.fragment = fragment;
   }
}
