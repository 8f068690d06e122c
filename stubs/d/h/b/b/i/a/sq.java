// Stand-in for the Mobile Ads video-options parcel (short name d.h.b.b.i.a.sq).
package d.h.b.b.i.a;

public final class sq {
    public sq(d.h.b.b.a.r videoOptions) {
    }
}
