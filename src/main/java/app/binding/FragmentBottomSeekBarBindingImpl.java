/*
 * Binds a filter settings panel. Brightness, contrast and saturation each get a label, a seek bar
 * and a progress text, alongside a reset area, done and reset texts and an ad frame, in slots 1 to
 * 13 after the root. The private constructor casts all fourteen slots, the root included, into
 * FilterSettingsBinding's fields. It then clears the root's tag, registers the binding and marks
 * it dirty inline. With no expressions, rebinding only resets the dirty-flag long.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.document.scanner.pdf.generator.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * The panel's view fields, rootLayout among them, are declared in FilterSettingsBinding and filled
 * through its constructor.
 */
public class FragmentBottomSeekBarBindingImpl extends FilterSettingsBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root layout, so ids start
     * at 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each group of three follows the same pattern: tvBright 4, brightSeekBar 5,
        // tvBrightProgress 6, then contrast at 7 to 9 and saturation at 10 to 12.
        sViewsWithIds.put(R.id.resetLayout, 1);
        sViewsWithIds.put(R.id.tvDone, 2);
        sViewsWithIds.put(R.id.tvReset, 3);
        sViewsWithIds.put(R.id.tvBright, 4);
        sViewsWithIds.put(R.id.brightSeekBar, 5);
        sViewsWithIds.put(R.id.tvBrightProgress, 6);
        sViewsWithIds.put(R.id.tvContrast, 7);
        sViewsWithIds.put(R.id.contrastSeekBar, 8);
        sViewsWithIds.put(R.id.tvContrastProgress, 9);
        sViewsWithIds.put(R.id.tvSaturation, 10);
        sViewsWithIds.put(R.id.saturationSeekBar, 11);
        sViewsWithIds.put(R.id.tvSaturationProgress, 12);
        // ad_view takes the last slot, 13, which is why the count is 14.
        sViewsWithIds.put(R.id.ad_view, 13);
    }

    /**
     * Holds -1 at creation, 1 once the constructor runs, and 0 after executeBindings; it is
     * accessed under this object's lock.
     */
    public long mDirtyFlags = -1L;

    public FragmentBottomSeekBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count: the root plus the 13 mapped ids. It must grow with the map, or the
        // top slot falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentBottomSeekBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 must be a LinearLayout, or the cast throws ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[13],// ad_view
 (LinearLayout) bindings[0],
 (IndicatorSeekBar) bindings[5],// brightSeekBar
 (IndicatorSeekBar) bindings[8],// contrastSeekBar
 (RelativeLayout) bindings[1],// resetLayout
 (IndicatorSeekBar) bindings[11],// saturationSeekBar
 (TextView) bindings[4],// tvBright
 (TextView) bindings[6],// tvBrightProgress
 (TextView) bindings[7],// tvContrast
 (TextView) bindings[9],// tvContrastProgress
 (TextView) bindings[2],// tvDone
 (TextView) bindings[3],// tvReset
 (TextView) bindings[10],// tvSaturation
 (TextView) bindings[12]);// tvSaturationProgress
        // rootLayout belongs to the base and is filled from slot 0 inside super(), so it is
        // already set here.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Dirty before requestRebind() so that hasPendingBindings() reports pending work from the start.
            mDirtyFlags = 1L;
        }
        // Requested only after the binding is stored on the root and the flag is set.
        requestRebind();
    }

    // Clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so resetting the flag is the whole rebind.
            mDirtyFlags = 0L;
        }
    }

    // Reports whether any binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the initial -1, so only executeBindings() makes this false.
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
            // The int 1 widens to 1L, the same value the constructor stores.
            mDirtyFlags = 1;
        }

        // Requested after the lock is released, as in the constructor.
        requestRebind();
    }

}
