/*
 * Binds a layout whose LinearLayout root holds two Buttons and a FrameLayout, found by id and
 * passed to the ImportOptionsBinding base. The public constructor has mapBindings fill a four-slot
 * array from sViewsWithIds and hands it to the private one, which stores the root and starts the
 * first rebind. No data expressions exist, so mDirtyFlags only tracks state: 1 after construction
 * or invalidateAll, 0 after executeBindings, and every access holds this binding's monitor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.document.scanner.pdf.generator.R;

public class FragmentBottomSheetDialogBindingImpl extends ImportOptionsBinding {

    /**
     * Maps each view id to its index in the bindings array; shared by all instances.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the mapped views use slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCamera, 1);
        sViewsWithIds.put(R.id.btnGallery, 2);
        sViewsWithIds.put(R.id.nativeAd, 3);
    }

    /**
     * Holds -1 only until the constructor's synchronized block sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout mboundView0;

    public FragmentBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: the root plus three mapped ids. It must change with the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the views in its own parameter order, with 0 as the local field count.
        super(bindingComponent, root, 0, (Button) bindings[1],// btnCamera
 (Button) bindings[2],// btnGallery
 (FrameLayout) bindings[3]);// nativeAd
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Dirty before requestRebind() so that hasPendingBindings() reports pending work until executeBindings() clears it.
            mDirtyFlags = 1L;
        }
        // Requested after the flag is set and the lock is released.
        requestRebind();
    }

    // Clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether any binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    // Marks all bindings dirty and asks for a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

}
