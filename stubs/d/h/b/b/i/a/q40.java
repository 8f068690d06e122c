// Stand-in for the Mobile Ads native-ad listener wrapper (short name d.h.b.b.i.a.q40).
package d.h.b.b.i.a;

public final class q40 {
    public q40(d.h.b.b.a.a0.b_2.c_2 listener) {
    }
}
