// Stand-in for the Mobile Ads client API singleton's type (short name d.h.b.b.i.a.in); it holds nothing.
package d.h.b.b.i.a;

public final class in {
}
