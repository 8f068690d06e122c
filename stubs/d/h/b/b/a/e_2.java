// Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder (short names d.h.b.b.a.e_2 and e_2.a_2).
package d.h.b.b.a;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
