// Stand-in for the Mobile Ads AdRequest internals (short name d.h.b.b.i.a.vp): the request a loader is handed.
package d.h.b.b.i.a;

public final class vp {

    public vp(up builder) {
    }
}
