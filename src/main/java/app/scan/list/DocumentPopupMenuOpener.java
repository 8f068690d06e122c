/*
 * Opens a popup menu anchored to a document row's options button. The adapter's plainNames flag
 * picks both the menu resource and its handler: document_options with DocumentOptionsListener when
 * the flag is true, options_menu with DocumentMenuListener when it is false. The menu is shown
 * through MenuPopupHelper so that item icons can be forced visible.
 */
package app.scan.list;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.document.scanner.pdf.generator.R;

public final class DocumentPopupMenuOpener implements View.OnClickListener {
   public final DocumentListAdapter fragment;
   public final RecyclerView.ViewHolder holder;
   public final int position;

   @Override
   public final void onClick(View it) {
      androidx.appcompat.view.menu.MenuPopupHelper helper;
      if (this.fragment.plainNames) {
         // The holder must be a DocumentListAdapter.DocumentHolder; any other holder type makes
         // this cast throw.
         DocumentListAdapter.DocumentHolder documentHolder = (DocumentListAdapter.DocumentHolder)this.holder;
         PopupMenu menu = new PopupMenu(this.fragment.activity, documentHolder.optionsButton);
         menu.inflate(R.menu.document_options);
         menu.setOnMenuItemClickListener(new DocumentOptionsListener(this.fragment, this.position));
         // The PopupMenu is used only to inflate the items and route clicks; it is never shown
         // itself. Its menu is cast to MenuBuilder so the helper can display it.
         helper = new androidx.appcompat.view.menu.MenuPopupHelper(this.fragment.activity, (androidx.appcompat.view.menu.MenuBuilder)menu.getMenu(), documentHolder.optionsButton);
         helper.setForceShowIcon(true);
         helper.show();
      } else {
         // This branch matches the one above except for the menu resource and the click listener.
         DocumentListAdapter.DocumentHolder documentHolder = (DocumentListAdapter.DocumentHolder)this.holder;
         PopupMenu menu = new PopupMenu(this.fragment.activity, documentHolder.optionsButton);
         menu.inflate(R.menu.options_menu);
         menu.setOnMenuItemClickListener(new DocumentMenuListener(this.fragment, this.position));
         helper = new androidx.appcompat.view.menu.MenuPopupHelper(this.fragment.activity, (androidx.appcompat.view.menu.MenuBuilder)menu.getMenu(), documentHolder.optionsButton);
         helper.setForceShowIcon(true);
         helper.show();
      }

   }

    public DocumentPopupMenuOpener(DocumentListAdapter fragment, RecyclerView.ViewHolder holder, int position) {
      this.fragment = fragment;
      this.holder = holder;
      this.position = position;
   }
}
