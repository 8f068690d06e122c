/*
 * Binds a layout in which only the RelativeLayout root is a bound view, kept in rootLayout. The
 * constructor maps a single slot, passes zero local fields to RelativeBindingBase, registers
 * itself on the root and ends with invalidateAll, which sets dirtyFlags to 1 and requests a
 * rebind. executeBindings later resets the flag to 0, and hasPendingBindings reports true until it
 * does. All three methods read or write the flag under this binding's lock.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mm.document.scanner.pdf.generator.R;

/**
 * @see RelativeBindingBase
 */
public class LoadingLayoutBindingImpl extends RelativeBindingBase {

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll sets this to 1.
     */
    public long dirtyFlags = -1;

    /**
     * Binds the views found under the root view.
     *
     * @param bindingComponent The {@link c.l.c_2} binding component
     * @param root             The root view of this layout
     */
    public LoadingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map, because only the root is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                null, null));
    }

    /**
     * Binds the already mapped views.
     *
     * @param bindingComponent The {@link c.l.c_2} binding component
     * @param root             The root view of this layout
     * @param bindings         The views of the layout
     */
    private LoadingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                @NonNull Object[] bindings) {
        // The 0 is the count of observed local fields; this layout has none.
        super(bindingComponent, root, 0);
        // A root that is not a RelativeLayout makes this cast throw ClassCastException.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.rootLayout.setTag(null);
        // Lets this binding be fetched from the root later.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, 1 or the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to evaluate, so only the flag is reset.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
