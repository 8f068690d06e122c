// Stand-in for Play Billing's BillingClientImpl (short name d.b.a.a.b_2): state a (0 disconnected, 1 connecting,
// 2 connected, 3 closed), library version b, broadcast manager d_5, application context e, service connection g.
// There is no Play Store here, so it never connects: b() (isReady) stays false and every query answers
// SERVICE_DISCONNECTED with no details.
package d.b.a.a;

import android.content.Context;

public final class b_2 extends a_2 {
    public int a = 0;
    public final String b;
    public final o_2 d_5;
    public final Context e;
    public k_2 g;

    public b_2(String versionOverride, boolean enablePendingPurchases, Context context, e_2 listener) {
        this.b = versionOverride != null ? versionOverride : "3.0.3";
        this.e = context.getApplicationContext();
        this.d_5 = new o_2(this.e, listener);
    }

    public boolean b() {
        return a == 2;
    }

    @Override
    public void a(f_2 params, g_2 listener) {
        // When ready, this stub never calls the listener, unlike Play Billing, which runs the
        // query and always answers.
        if (!b()) {
            listener.a(l_2.h, null);
        }
    }
}
