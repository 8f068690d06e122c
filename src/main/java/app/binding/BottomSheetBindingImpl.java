/*
 * Binds a sheet layout with a root LinearLayout and one title TextView. The two-slot array from
 * mapBindings supplies the title to TitleBinding and the root to this class. Unlike most bindings
 * here, the constructor sets the dirty flag and requests a rebind inline instead of calling
 * invalidateAll, with the same result.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.document.scanner.pdf.generator.R;

public class BottomSheetBindingImpl extends TitleBinding {

    /**
     * Not marked nullable, and always built in the static block before any instance exists.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so tvTitle takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
    }

    /**
     * Holds -1 on creation, 1 from the constructor, and 0 after executeBindings; it is accessed
     * under this object's lock.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout mboundView0;

    public BottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the slot count: the root plus tvTitle. It must match the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private BottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);// tvTitle
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag; the binding itself is stored under R.id.dataBinding on the
        // next line.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Dirty before requestRebind(), so hasPendingBindings() is true until executeBindings() runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // Clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so resetting the flag completes the rebind.
            mDirtyFlags = 0L;
        }
    }

    // Reports whether any binding is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Written as the int 1 and widened to long, so it equals the 1L the constructor
            // stores.
            mDirtyFlags = 1;
        }

        requestRebind();
    }

}
