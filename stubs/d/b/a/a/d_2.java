// Stand-in for Play Billing's BillingResult (short name d.b.a.a.d_2): response code a, debug message b.
package d.b.a.a;

public final class d_2 {
    public final int a;
    public final String b;

    public d_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
