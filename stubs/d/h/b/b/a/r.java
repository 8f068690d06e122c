// Stand-in for Google Mobile Ads' VideoOptions and VideoOptions.Builder (short names d.h.b.b.a.r and r.a_2).
package d.h.b.b.a;

public final class r {
    public final boolean startMuted;

    public r(a_2 builder) {
        this.startMuted = builder.a;
    }

    public static final class a_2 {
        /** startMuted */
        public boolean a = true;
    }
}
