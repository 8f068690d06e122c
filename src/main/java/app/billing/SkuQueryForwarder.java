/*
 * Behaves exactly like SkuQueryAdapter: it forwards the list to its SkuDetailsCallback only on
 * response code 0 with a non-null list, and otherwise stays silent.
 */
package app.billing;

import d.b.a.a.g_2;

import java.util.List;

public final class SkuQueryForwarder implements g_2 {
    public final BillingManager.SkuDetailsCallback callback;

    public SkuQueryForwarder(BillingManager.SkuDetailsCallback skuDetailsCallback) {
        this.callback = skuDetailsCallback;
    }

    @Override
    public final void a(d.b.a.a.d_2 billingResult, List list) {
        BillingManager.SkuDetailsCallback skuDetailsCallback = this.callback;
        int responseCode = billingResult.a;
        // An error code or a null list returns here, so the callback never receives an empty or
        // failed result.
        if (responseCode != 0 || list == null) {
            return;
        }
        skuDetailsCallback.onSkuDetailsReceived(list);
    }
}
