/*
 * Exposes the views of an intro layout, a ViewPager with a PageIndicatorView plus finish and skip
 * buttons, as final fields that the constructor sets once, so callers reach them directly instead
 * of looking them up by id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

public abstract class IntroBindingBase extends ViewDataBinding {
    @NonNull
    public final PageIndicatorView indicator;

    @NonNull
    public final Button finishButton;

    @NonNull
    public final Button skipButton;

    @NonNull
    public final ViewPager viewPager;

    /**
     * @param bindingComponent The binding component
     * @param root             The root view of this layout.
     * @param localFieldCount  Number of observed local fields of this layout.
     */
    public IntroBindingBase(final Object bindingComponent, final View root, final int localFieldCount, final Button dumy,
                            final PageIndicatorView indicator,
                            final Button introBtnFinish,
                            final Button introBtnSkip,
                            final ViewPager viewPagerr) {
        // Java requires the superclass call first, so ViewDataBinding receives the root and the
        // count of observed local fields before any view field is set.
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.finishButton = introBtnFinish;
        this.skipButton = introBtnSkip;
        this.viewPager = viewPagerr;
    }
}
