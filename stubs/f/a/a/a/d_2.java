// Replaces io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
// (SectionedRecyclerViewAdapter; no registry serves it), under the short name the code calls: a
// RecyclerView adapter that shows its sections (a_2) one after another.
package f.a.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class d_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER = 0;
    private static final int ITEM = 1;
    private static final int FOOTER = 2;

    /** a.b() tells the list that the sections' data changed. */
    public final Changes a = new Changes();

    private final List<a_2> sections = new ArrayList<>();

    /**
     * The library's addSection returns a generated tag; this one returns nothing.
     */
    public void h(a_2 section) {
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (a_2 section : sections) {
            count += section.rows();
        }
        return count;
    }

    /** The view type is the section's index times three plus the kind of row. */
    @Override
    public int getItemViewType(int position) {
        for (int s = 0; s < sections.size(); s++) {
            a_2 section = sections.get(s);
            if (position < section.rows()) {
                // The library reserves more kinds per section (loading, failed, empty), so its
                // view type numbers differ from these.
                return s * 3 + kind(section, position);
            }
            position -= section.rows();
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        a_2 section = sections.get(viewType / 3);
        int kind = viewType % 3;
        int layout = kind == HEADER ? section.headerLayout : kind == FOOTER ? section.footerLayout : section.itemLayout;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return kind == HEADER ? section.c(view) : kind == FOOTER ? section.b(view) : section.d(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (a_2 section : sections) {
            if (position < section.rows()) {
                int kind = kind(section, position);
                if (kind == HEADER) {
                    section.g(holder);
                } else if (kind == FOOTER) {
                    section.f(holder);
                } else {
                    section.h(holder, section.headerLayout != null ? position - 1 : position);
                }
                return;
            }
            position -= section.rows();
        }
    }

    private static int kind(a_2 section, int position) {
        if (section.headerLayout != null && position == 0) {
            return HEADER;
        }
        return section.footerLayout != null && position == section.rows() - 1 ? FOOTER : ITEM;
    }

    public class Changes {

        public void b() {
            notifyDataSetChanged();
        }
    }
}
