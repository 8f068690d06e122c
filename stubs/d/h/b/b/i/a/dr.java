// Stand-in for a Mobile Ads feature flag (short name d.h.b.b.i.a.dr): a is its value.
package d.h.b.b.i.a;

public final class dr<T> {
    public final T a;

    public dr(T value) {
        this.a = value;
    }
}
