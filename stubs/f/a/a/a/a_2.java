// Replaces io.github.luizgrp.sectionedrecyclerviewadapter.Section (SectionedRecyclerViewAdapter; no
// registry serves it), under the short name the code calls: one section of a d_2 list, a header row,
// its item rows and a footer row, each made from the layout its c_2 parameters name.
package f.a.a.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class a_2 {

    final Integer itemLayout;
    final Integer headerLayout;
    final Integer footerLayout;

    public a_2(c_2 parameters) {
        this.itemLayout = parameters.itemLayout;
        this.headerLayout = parameters.headerLayout;
        this.footerLayout = parameters.footerLayout;
    }

    /** Rows in the list: the header and footer where their layouts are given, and the items. */
    final int rows() {
        // Always counted in full; the library's Section also has setVisible and loading, failed
        // and empty states, which change this count and are absent here.
        return (headerLayout != null ? 1 : 0) + a() + (footerLayout != null ? 1 : 0);
    }

    /** The number of items. */
    public abstract int a();

    /** The holder of a footer view made from the footer layout. */
    public abstract RecyclerView.ViewHolder b(View view);

    /** The holder of a header view made from the header layout. */
    public abstract RecyclerView.ViewHolder c(View view);

    /** The holder of an item view made from the item layout. */
    public abstract RecyclerView.ViewHolder d(View view);

    /** Binds the footer. */
    public abstract void f(RecyclerView.ViewHolder holder);

    /** Binds the header. */
    public abstract void g(RecyclerView.ViewHolder holder);

    /** Binds the item at position (counted within the section's items). */
    public abstract void h(RecyclerView.ViewHolder holder, int position);
}
