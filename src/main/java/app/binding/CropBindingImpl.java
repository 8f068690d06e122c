/*
 * Builds a CropBinding from an inflated crop layout and tracks whether a rebind is pending.
 * sViewsWithIds maps each view ID to a slot, and mapBindings fills a 13-slot array from the view
 * tree. The private constructor casts those slots into the base constructor, then marks itself
 * dirty and requests a rebind. executeBindings, hasPendingBindings and invalidateAll share
 * mDirtyFlags under the instance lock. The layout has no variables, so a rebind only clears the
 * flag.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.document.scanner.pdf.generator.R;

public class CropBindingImpl extends CropBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers are indices into the bindings array. For example, R.id.btnCropDone maps to 5,
     * and bindings[5] becomes doneButton. Slot 0 is never listed here and is read as the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbarLayout_crop, 1);
        sViewsWithIds.put(R.id.toolbar_crop_image, 2);
        sViewsWithIds.put(R.id.toolbar_btn_back_crop, 3);
        sViewsWithIds.put(R.id.toolbar_title_filter, 4);
        sViewsWithIds.put(R.id.btnCropDone, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.cropImageView, 7);
        sViewsWithIds.put(R.id.bottomLayoutCrop, 8);
        sViewsWithIds.put(R.id.ad_view, 9);
        sViewsWithIds.put(R.id.pbLayout, 10);
        sViewsWithIds.put(R.id.loading, 11);
        sViewsWithIds.put(R.id.lottieView, 12);
    }
    /**
     * Any nonzero value means a rebind is pending. The constructor and invalidateAll set it to 1,
     * and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public CropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow CropBinding's parameter order, not slot order. So bindings[10], the
        // pbLayout view, lands in progressLayout, and bindings[11] goes to the dropped loading
        // parameter.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.theartofdev.edmodo.cropper.CropImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
