/*
 * Binds the OCR text screen. A static id map gives each of fourteen views a slot after the root,
 * and mapBindings fills a 15-slot array from it. The private constructor casts those slots into
 * OcrBindingBase's fields and keeps the root RelativeLayout itself. The layout has no expressions,
 * so the only state is one dirty-flag long guarded by this object's lock. invalidateAll sets it
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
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
 * @see OcrBindingBase
 */
public class ActivityOcrtextBindingImpl extends OcrBindingBase {

    /**
     * Shared by all instances and built once in the static block, before any constructor can pass
     * it to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    // view id -> index in the bindings array
    static {
        // Index 0 is the root RelativeLayout. Ids take 1..14, so mapBindings gets a count of 15.
        sViewIds = new SparseIntArray();
        // Each index decides where the view lands in bindings, and the private constructor's casts
        // read these same indices, so both must change together; for example, tvOCR at 8 is cast
        // to EditText there.
        sViewIds.put(R.id.appbarLayout_ocr, 1);
        sViewIds.put(R.id.toolbar_ocr_image, 2);
        sViewIds.put(R.id.toolbar_btn_back_ocr, 3);
        sViewIds.put(R.id.toolbar_title_ocr, 4);
        sViewIds.put(R.id.btnOcrCopy, 5);
        sViewIds.put(R.id.btnOcrShare, 6);
        sViewIds.put(R.id.view, 7);
        sViewIds.put(R.id.tvOCR, 8);
        sViewIds.put(R.id.seekBarTextLayout, 9);
        sViewIds.put(R.id.tvBright, 10);
        sViewIds.put(R.id.textSeekBar, 11);
        // tvBright at 10 and tvProgress at 12 are both cast to TextView, so mixing up these
        // indices compiles and runs but binds the wrong view.
        sViewIds.put(R.id.tvProgress, 12);
        sViewIds.put(R.id.bottomLayoutOcr, 13);
        sViewIds.put(R.id.ad_view, 14);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * All bits are set here, then set to 1 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    /**
     * Binds the views found under the root view.
     *
     * @param bindingComponent The {@link c.l.c_2} binding component
     * @param root             The root view of this layout
     */
    public ActivityOcrtextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus 14 ids. It must be one more than the highest index above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15,
                null, sViewIds));
    }

    /**
     * Binds the already mapped views.
     *
     * @param bindingComponent The {@link c.l.c_2} binding component
     * @param root             The root view of this layout
     * @param bindings         The views of the layout
     */
    private ActivityOcrtextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                        @NonNull Object[] bindings) {
        // Order follows OcrBindingBase's parameters, not index order, so ad_view at index 14 comes
        // first. Each cast must match the view class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[14],
                (com.google.android.material.appbar.AppBarLayout) bindings[1],
                (android.widget.RelativeLayout) bindings[13],
                (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[6],
                (android.widget.RelativeLayout) bindings[9],
                (com.warkiz.widget.IndicatorSeekBar) bindings[11],
                (android.widget.ImageView) bindings[3],
                (androidx.appcompat.widget.Toolbar) bindings[2],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[10],
                (android.widget.EditText) bindings[8],
                (android.widget.TextView) bindings[12],
                (android.view.View) bindings[7]
        );
        // Only the root is kept in this class; every other slot went to the superclass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.rootLayout.setTag(null);
        // Lets this binding be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this binding uses; any non-zero value reads as pending.
            dirtyFlags = 1L;
        }
        // Requested outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only after executeBindings has reset the flag to 0 and before the next
        // invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so only the dirty state is reset.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
