/*
 * Builds a MainBinding from an inflated main layout. It maps ten view IDs to slots 1 to 10 and
 * reads the CoordinatorLayout root from slot 0. After construction it marks itself dirty and
 * requests a rebind. executeBindings then clears mDirtyFlags, which hasPendingBindings and
 * invalidateAll also read and write under the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.document.scanner.pdf.generator.R;

public class MainBindingImpl extends MainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbarLayout_main, 1);
        sViewsWithIds.put(R.id.toolbar_main, 2);
        sViewsWithIds.put(R.id.toolbar_button, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.layy, 5);
        sViewsWithIds.put(R.id.btnCoffee, 6);
        sViewsWithIds.put(R.id.btnPremium, 7);
        sViewsWithIds.put(R.id.imageViewEzScanCp, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
        sViewsWithIds.put(R.id.tabsLayout, 10);
    }
    public long mDirtyFlags = -1L;

    public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten IDs. For example, R.id.viewpager maps to 9, so
        // bindings[9] becomes viewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.cunoraz.gifview.library.GifView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // rootLayout is the inherited field, already set by super from bindings[0]. No separate
        // field is declared in this class.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * The layout observes no variables, so nothing is written to the views. Clearing the flags is
     * the whole rebind.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    // Check Pending Bindings
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setting the flag before requestRebind makes hasPendingBindings return true until the
     * scheduled executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
