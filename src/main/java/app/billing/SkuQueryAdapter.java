/*
 * Passes query results on to a SkuDetailsCallback only when the response code is 0 and the list is
 * non-null. Any other result is dropped, and the callback is never called.
 */
package app.billing;

import d.b.a.a.g_2;

import java.util.List;

public final class SkuQueryAdapter implements g_2 {
    public final BillingManager.SkuDetailsCallback callback;

    public SkuQueryAdapter(BillingManager.SkuDetailsCallback skuDetailsCallback) {
        this.callback = skuDetailsCallback;
    }

    @Override
    public final void a(d.b.a.a.d_2 billingResult, List list) {
        BillingManager.SkuDetailsCallback skuDetailsCallback = this.callback;
        int responseCode = billingResult.a;
        // A failed query produces no callback at all, so the receiver gets no signal that the
        // query failed.
        if (responseCode != 0 || list == null) {
            return;
        }
        skuDetailsCallback.onSkuDetailsReceived(list);
    }
}
