// Stand-in for Google Mobile Ads' VideoController and its VideoLifecycleCallbacks (short names d.h.b.b.a.q and q.a_2).
package d.h.b.b.a;

public final class q {
    public abstract static class a_2 {
        /** onVideoEnd */
        public void a() {
        }
    }
}
