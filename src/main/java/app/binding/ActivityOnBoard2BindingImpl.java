/*
 * Binds the onboarding screen layout. Five views, a pager, three buttons and a page indicator, are
 * mapped to slots 1 to 5 around the root and cast into IntroBindingBase's fields. The root
 * RelativeLayout is kept here. With no expressions, the binding tracks only one dirty-flag long
 * under this object's lock, set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mm.document.scanner.pdf.generator.R;

/**
 * @see IntroBindingBase
 */
public class ActivityOnBoard2BindingImpl extends IntroBindingBase {

    @Nullable
    public static final SparseIntArray sViewIds;

    // view id -> index in the bindings array
    static {
        // Index 0 is the root. Ids use 1..5, so the count passed to mapBindings is 6.
        sViewIds = new SparseIntArray();
        // Each index here is read back by a cast in the private constructor; for example, slot 1
        // becomes the ViewPager and slot 4 the page indicator.
        sViewIds.put(R.id.viewPagerr, 1);
        sViewIds.put(R.id.dumy, 2);
        sViewIds.put(R.id.intro_btn_skip, 3);
        sViewIds.put(R.id.indicator, 4);
        sViewIds.put(R.id.intro_btn_finish, 5);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts at -1, so hasPendingBindings is already true before the constructor reaches
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    /**
     * Binds the views found under the root view.
     *
     * @param bindingComponent The {@link c.l.c_2} binding component
     * @param root             The root view of this layout
     */
    public ActivityOnBoard2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                null, sViewIds));
    }

    /**
     * Binds the already mapped views.
     *
     * @param bindingComponent The {@link c.l.c_2} binding component
     * @param root             The root view of this layout
     * @param bindings         The views of the layout
     */
    private ActivityOnBoard2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                         @NonNull Object[] bindings) {
        // Order follows IntroBindingBase: index 2 (dumy), then the indicator at 4, finish at 5,
        // skip at 3 and the pager at 1. The buttons at 3 and 5 share a type, so swapping them
        // would not fail to compile.
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[2],
                (com.rd.PageIndicatorView) bindings[4],
                (android.widget.Button) bindings[5],
                (android.widget.Button) bindings[3],
                (androidx.viewpager.widget.ViewPager) bindings[1]
        );
        // The root slot is cast to RelativeLayout; any other root class in the layout makes
        // construction throw ClassCastException.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root for later lookup.
        root.setTag(R.id.dataBinding, this);
        // Starts dirty and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Stores 1 whatever the previous value, so repeated calls leave the same single dirty
            // bit.
            dirtyFlags = 1L;
        }
        // Made after the synchronized block ends, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // False only between executeBindings and the next invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is reset, since there are no expressions.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
