// Stand-in for Play Billing's BillingResults constants (short name d.b.a.a.l_2): b BILLING_UNAVAILABLE,
// c DEVELOPER_ERROR, g OK, h SERVICE_DISCONNECTED.
package d.b.a.a;

public final class l_2 {
    public static final d_2 b = new d_2(3, "Billing service unavailable on device.");
    public static final d_2 c = new d_2(5, "Client is already in the process of connecting to billing service.");
    public static final d_2 g = new d_2(0, "");
    public static final d_2 h = new d_2(-1, "Service connection is disconnected.");
}
