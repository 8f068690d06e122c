// Stand-in for the Firebase Realtime Database's Pair (short name d.h.e.s.u.y0.f_2): here the task and its listener.
package d.h.e.s.u.y0;

public final class f_2<A, B> {
    public final A a;
    public final B b;

    public f_2(A first, B second) {
        this.a = first;
        this.b = second;
    }
}
