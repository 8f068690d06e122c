// Stand-in for the Mobile Ads no-op ad loader (short name d.h.b.b.i.a.gq).
package d.h.b.b.i.a;

public final class gq {
}
