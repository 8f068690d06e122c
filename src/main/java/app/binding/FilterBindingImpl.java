/*
 * Builds a FilterBinding from an inflated filter layout. The static sViewsWithIds table gives each
 * of 31 view IDs a slot from 1 to 31, and mapBindings walks the view tree into a 32-slot array.
 * The private constructor casts each slot into FilterBinding's positional parameters, then marks
 * itself dirty and requests a rebind. mDirtyFlags, guarded by the instance lock, is the only state
 * the three overrides share. The layout binds no variables, so a rebind just clears it.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.document.scanner.pdf.generator.R;

public class FilterBindingImpl extends FilterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Adding a view here means raising the array size passed to mapBindings past the highest slot
     * and adding a cast in the matching parameter position. For example, R.id.ad_frame maps to 31,
     * the highest slot, so the array needs 32 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbarLayout_filter, 1);
        sViewsWithIds.put(R.id.toolbar_crop, 2);
        sViewsWithIds.put(R.id.toolbar_btn_back_filter, 3);
        sViewsWithIds.put(R.id.toolbar_title_filter, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.imgBGFilter, 6);
        sViewsWithIds.put(R.id.photoEditorView, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.btnphotoOriginal, 9);
        sViewsWithIds.put(R.id.photoOriginal, 10);
        sViewsWithIds.put(R.id.btnphotoContrast, 11);
        sViewsWithIds.put(R.id.photoContrast, 12);
        sViewsWithIds.put(R.id.photoCrossProcess, 13);
        sViewsWithIds.put(R.id.photoGreyScale, 14);
        sViewsWithIds.put(R.id.photoLomish, 15);
        sViewsWithIds.put(R.id.photoVignette, 16);
        sViewsWithIds.put(R.id.photoBlackWhite, 17);
        sViewsWithIds.put(R.id.photosharpen, 18);
        sViewsWithIds.put(R.id.photoAutoFix, 19);
        sViewsWithIds.put(R.id.photoBrightness, 20);
        sViewsWithIds.put(R.id.photoDocumentary, 21);
        sViewsWithIds.put(R.id.photoDueTone, 22);
        sViewsWithIds.put(R.id.photoFillLight, 23);
        sViewsWithIds.put(R.id.photoFishEye, 24);
        sViewsWithIds.put(R.id.photoGrain, 25);
        sViewsWithIds.put(R.id.photoNegative, 26);
        sViewsWithIds.put(R.id.photoPosterize, 27);
        sViewsWithIds.put(R.id.done, 28);
        sViewsWithIds.put(R.id.btnFilterDone, 29);
        sViewsWithIds.put(R.id.bottomLayoutFilter, 30);
        sViewsWithIds.put(R.id.ad_frame, 31);
    }
    /**
     * Starts at -1, with all bits set, until the constructor replaces it with 1. Any nonzero value
     * makes hasPendingBindings report true.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public FilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 covers slot 0 for the root plus slots 1 to 31 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FilterBinding's parameter order, not slot order. bindings[31]
        // (ad_frame) comes first, and bindings[18] (photosharpen) is the last CustomImageView and
        // lands in sharpenButton. A cast that does not match a view's actual class throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[31]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (com.mm.document.scanner.pdf.generator.utils.CustomImageView) bindings[19]
            , (com.mm.document.scanner.pdf.generator.utils.CustomImageView) bindings[17]
            , (com.mm.document.scanner.pdf.generator.utils.CustomImageView) bindings[20]
            , (com.mm.document.scanner.pdf.generator.utils.CustomImageView) bindings[12]
            , (com.mm.document.scanner.pdf.generator.utils.CustomImageView) bindings[13]
            , (com.mm.document.scanner.pdf.generator.utils.CustomImageView) bindings[21]
            , (com.mm.document.scanner.pdf.generator.utils.CustomImageView) bindings[22]
            , (com.mm.document.scanner.pdf.generator.utils.CustomImageView) bindings[7]
            , (com.mm.document.scanner.pdf.generator.utils.CustomImageView) bindings[23]
            , (com.mm.document.scanner.pdf.generator.utils.CustomImageView) bindings[24]
            , (com.mm.document.scanner.pdf.generator.utils.CustomImageView) bindings[25]
            , (com.mm.document.scanner.pdf.generator.utils.CustomImageView) bindings[14]
            , (com.mm.document.scanner.pdf.generator.utils.CustomImageView) bindings[15]
            , (com.mm.document.scanner.pdf.generator.utils.CustomImageView) bindings[26]
            , (com.mm.document.scanner.pdf.generator.utils.CustomImageView) bindings[10]
            , (com.mm.document.scanner.pdf.generator.utils.CustomImageView) bindings[27]
            , (com.mm.document.scanner.pdf.generator.utils.CustomImageView) bindings[16]
            , (com.mm.document.scanner.pdf.generator.utils.CustomImageView) bindings[18]
            , (android.widget.HorizontalScrollView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // mapBindings fills slot 0 from the root rather than from sViewsWithIds, and in this
        // layout the root is a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so the binding can be
        // retrieved from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of binding now. Until it runs,
        // hasPendingBindings returns true.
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
