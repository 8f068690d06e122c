/*
 * Receives a product list from BillingManager and puts the a() value of the item_lifetime entry
 * into the premium dialog's lifetimePrice label.
 */
package app.scanner.capture;

import com.android.billingclient.api.SkuDetails;

import app.billing.BillingManager;

import java.util.List;

public final class LifetimePriceListener implements BillingManager.SkuDetailsCallback {

    public final PremiumDialogFragment presenter;

    public LifetimePriceListener(PremiumDialogFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSkuDetailsReceived(List list) {
        PremiumDialogFragment presenter = this.presenter;
        // An empty list leaves the label unchanged. If several entries match, the last one wins.
        if (list.size() > 0) {
            for (SkuDetails details : (List<SkuDetails>) list) {
                if (details.b().equals("item_lifetime")) {
                    presenter.binding.lifetimePrice.setText("1 Year Package: " + details.a());
                }
            }
        }
    }
}
