// Stand-in for Google Mobile Ads' LoadAdError (short name d.h.b.b.a.k_2).
package d.h.b.b.a;

public final class k_2 extends a_2 {
    /** What every load gets here: there is no ad service to fill it. */
    public static k_2 noFill() {
        return new k_2(3, "No fill: no ad service (stand-in)", "com.google.android.gms.ads");
    }

    public k_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
