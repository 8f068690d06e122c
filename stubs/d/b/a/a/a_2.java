// Stand-in for Play Billing's BillingClient (short name d.b.a.a.a_2): a(params, listener) is querySkuDetailsAsync.
package d.b.a.a;

public abstract class a_2 {
    public abstract void a(f_2 params, g_2 listener);
}
