// Stand-in for the Mobile Ads fallback InitializationStatus (short name d.h.b.b.i.a.yp).
package d.h.b.b.i.a;

public final class yp {
    public yp(zp settings) {
    }
}
