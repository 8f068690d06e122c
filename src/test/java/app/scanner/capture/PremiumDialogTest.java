/*
 * Robolectric tests of the premium plans dialog from three entry points: the main screen button,
 * the drawer header entry and a language row in the OCR popup. Billing is observed through log
 * lines tagged iabv3, and ad requests through AdManager's "no ad service" lines, counted before
 * and after an action. Premium state is read from the IS_APP_ADS_FREE preference. startedSplash
 * drains started intents to see whether a restart through ActivitySplash was asked for.
 */
package app.scanner.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.scan.util.TestHost.idle;
import static app.scan.util.TestHost.logs;
import static app.scan.util.TestHost.mainScreen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.PaymentRestartCallback;
import app.ui.handlers.PaymentRestartListener;

import com.mm.document.scanner.pdf.generator.R;
import com.mm.document.scanner.pdf.generator.activity.ActivityOCR;
import com.mm.document.scanner.pdf.generator.activity.ActivitySplash;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The premium plans dialog, the purchase it starts, and what a purchase result leads to. */
@RunWith(RobolectricTestRunner.class)
public class PremiumDialogTest {

    /**
     * Counted before and after an action; a higher count afterwards is taken as an interstitial
     * request.
     */
    private static int interstitialRequests() {
        return logs("app.ads.manager.AdManager", "no ad service");
    }

    private static PremiumDialogFragment clickPremium(MainActivity activity, View button) {
        button.performClick();
        idle();
        // The activity keeps the shown dialog in dialogFragment, read here after idle has run the
        // fragment transaction.
        PremiumDialogFragment dialog = (PremiumDialogFragment) activity.dialogFragment;
        assertTrue(dialog.isAdded());
        return dialog;
    }

    private static boolean startedSplash(Activity activity) {
        boolean splash = false;
        // Drains every started intent, so a later call on the same activity sees none of these.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Intents without a component are skipped rather than dereferenced.
            splash |= i.getComponent() != null && i.getComponent().getClassName().equals(ActivitySplash.class.getName());
        }
        return splash;
    }

    private static boolean premium(MainActivity activity) {
        // Defaults to false when the key is absent, so a fresh install counts as unpaid.
        return activity.appSettings.prefs.getBoolean("IS_APP_ADS_FREE", false);
    }

    /** The GIF button opens the three plans (billing has no prices: the plan names stay); Buy asks billing for
     *  the chosen product, in-app for lifetime and subscription otherwise; billing answers unpaid; Continue closes. */
    @Test
    public void premiumButtonListsPlansAndBuyStartsAnUnpaidPurchase() {
        MainActivity activity = mainScreen();
        PremiumDialogFragment dialog = clickPremium(activity, activity.findViewById(R.id.btnPremium));
        assertEquals("item_1year", dialog.selectedItem);
        assertEquals(View.VISIBLE, dialog.binding.oneYearLayout.getVisibility());
        assertEquals("6 months", dialog.binding.sixMonthPrice.getText().toString());
        assertEquals("1 year", dialog.binding.yearPrice.getText().toString());
        assertEquals("Lifetime", dialog.binding.lifetimePrice.getText().toString());

        // Choosing lifetime hides oneYearLayout, so that layout belongs to the yearly selection.
        dialog.binding.lifeTimeButton.performClick();
        assertEquals(View.GONE, dialog.binding.oneYearLayout.getVisibility());
        dialog.binding.buyNowButton.performClick();
        // A lifetime (in-app) purchase installs a PaymentRestartCallback and a subscription a
        // PaymentRestartListener; each Buy replaces the listener.
        assertTrue(activity.billingManager.purchaseListener instanceof PaymentRestartCallback);
        // Exactly 1: the log count covers the whole test, so a repeated lifetime purchase would
        // show as 2.
        assertEquals(1, logs("iabv3", "Purchase of item_lifetime (inapp)"));
        dialog.binding.sixMonthButton.performClick();
        dialog.binding.buyNowButton.performClick();
        assertTrue(activity.billingManager.purchaseListener instanceof PaymentRestartListener);
        assertEquals(1, logs("iabv3", "Purchase of item_6m (subs)"));
        // Runs posted work, so a result delivered through the looper would show in the checks
        // below.
        idle();
        assertFalse(premium(activity));
        assertFalse(activity.isFinishing());

        // Counted just before Continue, so only ad requests it causes raise the number.
        int before = interstitialRequests();
        dialog.binding.continueButton.performClick();
        idle();
        assertFalse(dialog.isAdded());
        // The activity drops its reference once the dialog is gone.
        assertNull(activity.dialogFragment);
        assertTrue(interstitialRequests() > before);
    }

    /** The drawer's premium entry closes the drawer and opens the plans; Close requests an interstitial and
     *  closes the dialog. */
    @Test
    public void drawerEntryOpensPlansAndCloseRequestsAnInterstitial() {
        MainActivity activity = mainScreen();
        // Opened first, so the test can check that the entry closes it.
        activity.binding.drawerLayout.openDrawer(GravityCompat.START);
        idle();
        // The premium entry sits in the navigation view's header, not in its menu.
        View entry = activity.binding.navigationView.getHeaderView(0).findViewById(R.id.premium);
        PremiumDialogFragment dialog = clickPremium(activity, entry);
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START));

        int before = interstitialRequests();
        dialog.binding.closeButton.performClick();
        idle();
        assertTrue(interstitialRequests() > before);
        assertFalse(dialog.isAdded());
    }

    /** A non-English language in the OCR popup opens the plans for a free user; Buy goes through that screen. */
    @Test
    public void ocrLanguagePopupOpensPlans() {
        ActivityOCR ocr = Robolectric.buildActivity(ActivityOCR.class).setup().get();
        ocr.showLanguageDialog();
        // The popup's list is not laid out by a window here, so it is measured and laid out by
        // hand at 480x800 for position 1 to have a view holder.
        RecyclerView list = ocr.languagePopup.getContentView().findViewById(R.id.reyclerview_language_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Position 1 is expected to be a non-English language, which a free user may not pick.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // The OCR screen holds the dialog in its delegate field.
        PremiumDialogFragment dialog = (PremiumDialogFragment) ocr.delegate;
        assertTrue(dialog.isAdded());
        dialog.binding.buyNowButton.performClick();
        // The default selection, the yearly subscription, is bought through the OCR screen.
        assertEquals(1, logs("iabv3", "Purchase of item_1year (subs)"));
    }

    /** Purchase results handed back to the screen meet BillingManager's checks: a cancelled purchase and one
     *  whose signature does not verify (no key is made) give no premium and no restart. */
    @Test
    public void purchaseResultsThatFailTheChecksLeaveTheUserUnpaid() {
        MainActivity activity = mainScreen();
        // Sets the plan being bought before the results arrive.
        activity.onPlanSelected("item_lifetime");
        // A cancelled result with a non-zero RESPONSE_CODE must change nothing.
        activity.onActivityResult(32459, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        Intent signed = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"item_lifetime\",\"purchaseToken\":\"t\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
        activity.onActivityResult(32459, Activity.RESULT_OK, signed);
        idle();
        assertEquals(1, logs("iabv3", "signature doesn't match"));
        assertFalse(premium(activity));
        assertFalse(activity.isFinishing());
        assertFalse(startedSplash(activity));
    }

    /** Behind the check: the listener Buy set, called as BillingManager calls it after a verified purchase,
     *  sets the premium flags, closes the plans and restarts through the splash; a premium user gets no plans. */
    @Test
    public void verifiedPurchaseMakesThePremiumUserAndRestarts() {
        MainActivity activity = mainScreen();
        PremiumDialogFragment dialog = clickPremium(activity, activity.findViewById(R.id.btnPremium));
        dialog.binding.buyNowButton.performClick();
        // Calls the listener straight with true, so BillingManager's verification is not part of
        // this path.
        activity.billingManager.purchaseListener.onPurchaseResult(true);
        idle();
        assertTrue(premium(activity));
        assertTrue(activity.appSettings.prefs.getBoolean("IS_ADS_DISABLED", false));
        assertFalse(dialog.isAdded());
        // Only the latest toast is checked.
        assertEquals("Payment Successful! Restarting App", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertTrue(startedSplash(activity));

        // A new main screen reads the same preferences, so the user is premium there.
        MainActivity again = mainScreen();
        again.findViewById(R.id.btnPremium).performClick();
        idle();
        // No dialog is made for a premium user; only the toast appears.
        assertNull(again.dialogFragment);
        assertEquals("You are already a premium user", ShadowToast.getTextOfLatestToast());
    }
}
