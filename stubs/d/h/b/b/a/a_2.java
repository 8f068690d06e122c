// Stand-in for Google Mobile Ads' AdError (short name d.h.b.b.a.a_2): code a, message b, domain c.
package d.h.b.b.a;

public class a_2 {
    public final int a;
    public final String b;
    public final String c;

    public a_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
