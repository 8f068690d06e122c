// Stand-in for the Mobile Ads mediation adapter creator (short name d.h.b.b.i.a.n10); there are no adapters.
package d.h.b.b.i.a;

public final class n10 {
}
