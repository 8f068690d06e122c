/*
 * Receives a product list from BillingManager and writes each matching entry's a() value into one
 * of the premium dialog's two package labels. The entry's b() value selects the label: item_6m
 * goes to sixMonthPrice and item_1year to yearPrice.
 */
package app.scanner.capture;

import com.android.billingclient.api.SkuDetails;

import app.billing.BillingManager;

import java.util.List;

public final class PackagePriceListener implements BillingManager.SkuDetailsCallback {

    public final PremiumDialogFragment presenter;

    public PackagePriceListener(PremiumDialogFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSkuDetailsReceived(List list) {
        PremiumDialogFragment presenter = this.presenter;
        // An empty list leaves both labels unchanged.
        if (list.size() > 0) {
            for (SkuDetails details : (List<SkuDetails>) list) {
                // Each entry sets at most one label; entries matching neither id are skipped, and
                // a later match overwrites an earlier one.
                if (details.b().equals("item_6m")) {
                    presenter.binding.sixMonthPrice.setText("1 Month Package: " + details.a());
                } else if (details.b().equals("item_1year")) {
                    presenter.binding.yearPrice.setText("6 Months Package: " + details.a());
                }
            }
        }
    }
}
