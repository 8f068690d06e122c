// Stand-in for Play services' ObjectWrapper (short name d.h.b.b.f.b_2).
package d.h.b.b.f;

public final class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
