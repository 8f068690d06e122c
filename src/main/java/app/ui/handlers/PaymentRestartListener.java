/*
 * Handles a purchase result for MainActivity. On success it sets settings flags 5 and 7, closes
 * the premium dialog if one was created, and restarts the app at ActivitySplash. On failure it
 * only shows a toast.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import app.billing.BillingManager;

import com.mm.document.scanner.pdf.generator.activity.ActivitySplash;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;

import java.util.Objects;

public final class PaymentRestartListener implements BillingManager.PurchaseListener {
    public final MainActivity activity;

    @Override
    public final void onPurchaseResult(boolean z) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        if (z) {
            // The flags are stored before the restart, so the new launch reads them.
            mainActivity.appSettings.setFlag(5, true);
            mainActivity.appSettings.setFlag(7, true);
            androidx.fragment.app.DialogFragment fragmentManagerDialogFragment = mainActivity.dialogFragment;
            // The dialog exists only after AddFragmentRunnable has created it; the null check
            // covers purchases made without it.
            if (fragmentManagerDialogFragment != null) {
                fragmentManagerDialogFragment.dismiss();
            }
            Toast.makeText(mainActivity, "Payment Successful! Restarting App", Toast.LENGTH_LONG).show();
            // The current activity is finished first. The splash intent is still started from it,
            // because finish takes effect only after this method returns.
            mainActivity.finish();
            Intent intent = new Intent(mainActivity.getApplicationContext(), ActivitySplash.class);
            mainActivity.startActivity(intent);
            return;
        }
        Toast.makeText(mainActivity, "Payment not successful", Toast.LENGTH_SHORT).show();
    }

    public PaymentRestartListener(MainActivity MainActivity) {
        this.activity = MainActivity;
    }
}
