/*
 * Declares the view fields the premium dialog binding exposes. The constructor takes every
 * id-bearing view of the layout in one long parameter list and keeps twelve of them under
 * different names. It passes only the component, root and local field count up to ViewDataBinding.
 * A subclass that reorders its arguments would fill the wrong fields whenever the types agree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the premium plans dialog that callers use: the three plan cards (sixMonth,
 * oneYear, lifeTime) as buttons, the image each card shows when its plan is selected (img1, img2,
 * img3), the first text of each card for its price (text1, text2, text3), and the Buy Now, Continue
 * and Close buttons. The root ConstraintLayout is held by PremiumDialogLayoutBindingImpl.
 */
public abstract class DialogPremiumBinding extends ViewDataBinding {
    @NonNull
    public final TextView buyNowButton;
    @NonNull
    public final TextView continueButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ConstraintLayout sixMonthButton;
    @NonNull
    public final ConstraintLayout oneYearButton;
    @NonNull
    public final ConstraintLayout lifeTimeButton;
    /**
     * Set from the img1 argument; this is an ImageView, not a layout.
     */
    @NonNull
    public final ImageView sixMonthLayout;
    @NonNull
    public final ImageView oneYearLayout;
    @NonNull
    public final ImageView lifeTimeLayout;
    /**
     * Set from text1; yearPrice and lifetimePrice take text2 and text3.
     */
    @NonNull
    public final TextView sixMonthPrice;
    @NonNull
    public final TextView yearPrice;
    @NonNull
    public final TextView lifetimePrice;

    /**
     * Views come in alphabetical order of their ids, as PremiumDialogLayoutBindingImpl passes them;
     * the ones not listed above are accepted but not stored.
     */
    public DialogPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomBtnLayout, TextView btn, TextView btnBuyNow, ImageView btnClose,
        TextView btnContinue, TextView descText, TextView headerText, ImageView img1, ImageView img2,
        ImageView img3, ImageView imgGoPremium, ImageView imgHeader, ConstraintLayout lifeTime,
        LinearLayout ll, ConstraintLayout oneYear, TextView or, ConstraintLayout sixMonth,
        TextView text1, TextView text11, TextView text2, TextView text22, TextView text222,
        TextView text3, TextView text33, TextView text333) {
        // Only these three arguments reach ViewDataBinding; all view arguments are handled in the
        // assignments below.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the parameter for its id, not one with its own name; for example,
        // buyNowButton comes from btnBuyNow and closeButton from btnClose.
        this.buyNowButton = btnBuyNow;
        this.continueButton = btnContinue;
        this.closeButton = btnClose;
        // The three plan cards are ConstraintLayouts, sixMonth, oneYear and lifeTime, stored under
        // button names.
        this.sixMonthButton = sixMonth;
        this.oneYearButton = oneYear;
        this.lifeTimeButton = lifeTime;
        // The img parameters follow the cards in order: img1 for six months, img2 for one year and
        // img3 for lifetime.
        this.sixMonthLayout = img1;
        this.oneYearLayout = img2;
        this.lifeTimeLayout = img3;
        this.sixMonthPrice = text1;
        this.yearPrice = text2;
        this.lifetimePrice = text3;
    }
}
