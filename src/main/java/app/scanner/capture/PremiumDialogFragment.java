/*
 * Full-screen purchase dialog that offers three plans, queries the billing client about them and
 * reports the chosen plan to the host. When the view is created it sends the same three SKU ids
 * twice, once as "subs" and once as "inapp", each only if BillingManager reports ready, with
 * results routed to PackagePriceListener and LifetimePriceListener. The plan buttons act as a
 * single choice: a click shows that plan's layout, hides the last one and records the SKU in
 * selectedItem, which Buy Now passes to the host. The host activity must implement NameListener
 * and RefreshableListener.
 */
package app.scanner.capture;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mm.document.scanner.pdf.generator.R;

import app.ads.manager.AdManager;
import app.billing.BillingManager;
import app.billing.SkuQueryAdapter;
import app.billing.SkuQueryForwarder;
import app.binding.DialogPremiumBinding;
import app.scanner.callbacks.NameListener;
import app.scanner.markers.RefreshableListener;

import java.util.ArrayList;
import java.util.List;

public class PremiumDialogFragment extends dagger.android.support.DaggerDialogFragment
        implements View.OnClickListener {

    public Activity activity;
    public NameListener premiumListener;

    public DialogPremiumBinding binding;
    /**
     * Layout of the plan shown last; it is hidden when another plan is clicked.
     */
    public View previousView;
    /**
     * Plan button marked selected last; it is unselected when another plan is clicked.
     */
    public View selectedView;
    /**
     * SKU id of the current plan. It is set to item_1year when onViewCreated clicks that button,
     * so Buy Now has a value from the start.
     */
    public String selectedItem;
    public RefreshableListener premiumHost;

    @Override
    public int getTheme() {
        // DialogFragment builds its dialog with getTheme(), so this full-screen theme, not the one
        // given to setStyle, styles the dialog window.
        return R.style.FullScreenDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME.
        setStyle(2, R.style.AppTheme);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        // The casts use activity, not context, so the host activity must implement both
        // NameListener and RefreshableListener, or attaching throws ClassCastException.
        premiumListener = (NameListener) activity;
        premiumHost = (RefreshableListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.premium_dialog_layout, container, false);
        binding = (DialogPremiumBinding) androidx.databinding.DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The host is told about the dismiss only if it implements OnDismissListener.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        List<String> skuList = new ArrayList<>();
        skuList.add("item_1year");
        skuList.add("item_6m");
        skuList.add("item_lifetime");

        // Query subscription prices, only once the billing client is ready
        BillingManager subsManager = BillingManager.getInstance();
        PackagePriceListener packagePriceListener = new PackagePriceListener(this);
        // When the client is not ready, no query is sent and nothing here retries later.
        if (subsManager.isReady) {
            // Each query gets its own copy of the three ids.
            ArrayList<String> subsSkus = new ArrayList<>(skuList);
            d.b.a.a.a_2 subsClient = subsManager.billingClient;
            d.b.a.a.f_2 subsParams = new d.b.a.a.f_2();
            // Only this type string differs between this query and the in-app query below.
            subsParams.a = "subs";
            subsParams.b = subsSkus;
            subsClient.a(subsParams, new SkuQueryAdapter(packagePriceListener));
        }

        // Query one-time purchase prices, only once the billing client is ready
        BillingManager inAppManager = BillingManager.getInstance();
        LifetimePriceListener lifetimePriceListener = new LifetimePriceListener(this);
        if (inAppManager.isReady) {
            ArrayList<String> inAppSkus = new ArrayList<>(skuList);
            d.b.a.a.a_2 inAppClient = inAppManager.billingClient;
            d.b.a.a.f_2 inAppParams = new d.b.a.a.f_2();
            inAppParams.a = "inapp";
            inAppParams.b = inAppSkus;
            inAppClient.a(inAppParams, new SkuQueryForwarder(lifetimePriceListener));
        }

        binding.buyNowButton.setOnClickListener(this);
        binding.continueButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.sixMonthButton.setOnClickListener(this);
        binding.oneYearButton.setOnClickListener(this);
        binding.lifeTimeButton.setOnClickListener(this);
        // Preselects the one-year plan through onClick, so its layout is visible and selectedItem
        // is set before the user touches anything; the listeners must be attached before this
        // line.
        binding.oneYearButton.performClick();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnBuyNow:
                // Sends whichever SKU the plan buttons recorded last.
                premiumListener.onPlanSelected(selectedItem);
                break;

            case R.id.sixMonth:
                // Each plan case runs the same steps: show its own layout, hide the one shown
                // last, then move the selected state from the previous button to this one. A new
                // plan needs its own layout, button and one more case of this shape.
                binding.sixMonthLayout.setVisibility(View.VISIBLE);
                if (previousView != null)
                    previousView.setVisibility(View.GONE);
                previousView = binding.sixMonthLayout;
                selectedItem = "item_6m";
                binding.sixMonthButton.setSelected(true);
                if (selectedView != null)
                    selectedView.setSelected(false);
                selectedView = binding.sixMonthButton;
                break;
            case R.id.oneYear:
                binding.oneYearLayout.setVisibility(View.VISIBLE);
                if (previousView != null)
                    previousView.setVisibility(View.GONE);
                previousView = binding.oneYearLayout;
                selectedItem = "item_1year";
                binding.oneYearButton.setSelected(true);
                if (selectedView != null)
                    selectedView.setSelected(false);
                selectedView = binding.oneYearButton;
                break;
            case R.id.lifeTime:
                binding.lifeTimeLayout.setVisibility(View.VISIBLE);
                if (previousView != null)
                    previousView.setVisibility(View.GONE);
                previousView = binding.lifeTimeLayout;
                selectedItem = "item_lifetime";
                binding.lifeTimeButton.setSelected(true);
                if (selectedView != null)
                    selectedView.setSelected(false);
                selectedView = binding.lifeTimeButton;
                break;


            case R.id.btnClose:
                // Order: interstitial, then dismiss(), then the host refresh.
                AdManager.getInstance().showInterstitial(getActivity());
                dismiss();
                premiumHost.onRefresh();
                break;
            case R.id.btnContinue:
                // Continue does exactly what Close does.
                AdManager.getInstance().showInterstitial(getActivity());
                dismiss();
                premiumHost.onRefresh();
                break;
        }
    }
}
