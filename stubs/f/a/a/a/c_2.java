// Replaces io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters and its Builder
// (SectionedRecyclerViewAdapter; no registry serves it), under the short names the code calls: the
// layouts a section's rows are made from. A layout left null means the section has no such row.
package f.a.a.a;

public class c_2 {

    /**
     * Only three layouts; the library also takes loading, failed and empty layouts.
     */
    final Integer itemLayout;
    final Integer headerLayout;
    final Integer footerLayout;

    /** The second argument is not used (callers pass null). */
    public c_2(b_2 builder, Object unused) {
        this.itemLayout = builder.a;
        this.headerLayout = builder.b;
        this.footerLayout = builder.c;
    }

    public static class b_2 {

        /** Item layout. */
        public Integer a;
        /** Header layout. */
        public Integer b;
        /** Footer layout. */
        public Integer c;

        /** The argument is not used (callers pass null). */
        public b_2(Object unused) {
        }
    }
}
