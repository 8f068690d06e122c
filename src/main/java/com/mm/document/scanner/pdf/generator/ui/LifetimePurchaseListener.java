/*
 * Handles a finished purchase for ActivityOCR by writing two premium flags into its appSettings
 * and restarting the app from the splash screen. The class is not final, so
 * SubscriptionPurchaseListener reuses this handling unchanged.
 */
package com.mm.document.scanner.pdf.generator.ui;

import android.content.Intent;
import android.widget.Toast;

import app.billing.BillingManager;

import com.mm.document.scanner.pdf.generator.activity.ActivityOCR;
import com.mm.document.scanner.pdf.generator.activity.ActivitySplash;

/**
 * The result of a purchase started on ActivityOCR (lifetime "inapp", and subscriptions through
 * SubscriptionPurchaseListener). On success, sets
 * premium flags 5 and 7 and relaunches through ActivitySplash. On failure, only a toast is shown.
 */
public class LifetimePurchaseListener implements BillingManager.PurchaseListener {
    public final ActivityOCR activity;

    @Override
    public final void onPurchaseResult(boolean purchased) {
        if (purchased) {
            // Both flags are written before the restart begins.
            activity.appSettings.setFlag(5, true);
            activity.appSettings.setFlag(7, true);
            Toast.makeText(activity, "Payment Successful! Restarting App", Toast.LENGTH_LONG).show();
            // finish comes first, but the activity is only closed after this callback returns, so
            // startActivity can still use it to launch the splash screen.
            activity.finish();
            activity.startActivity(new Intent(activity.getApplicationContext(), ActivitySplash.class));
            return;
        }
        Toast.makeText(activity, "Payment not successful", Toast.LENGTH_SHORT).show();
    }

    public LifetimePurchaseListener(ActivityOCR activity) {
        this.activity = activity;
    }
}
