// Stand-in for the Mobile Ads client-API holder (short name d.h.b.b.i.a.kn): kn.a.c is the client API.
package d.h.b.b.i.a;

public final class kn {
    public static final kn a = new kn();
    public final in c = new in();
}
