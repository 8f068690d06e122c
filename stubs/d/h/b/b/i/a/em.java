// Stand-in for the Mobile Ads AdListener wrapper (short name d.h.b.b.i.a.em): a is the app's listener.
package d.h.b.b.i.a;

public final class em {
    public final d.h.b.b.a.c_2 a;

    public em(d.h.b.b.a.c_2 listener) {
        this.a = listener;
    }
}
