/*
 * Binds a layout whose only bound view is its RelativeLayout root. The constructor maps one slot,
 * passes the cast root to RelativeHolderBindingBase, registers itself on the root and calls
 * invalidateAll. That sets dirtyFlags to 1 and requests a rebind, after which executeBindings
 * returns the flag to 0. hasPendingBindings reports true while the flag is nonzero, and every
 * access to it holds this binding's lock.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mm.document.scanner.pdf.generator.R;

/**
 * @see RelativeHolderBindingBase
 */
public class ShopNowFragmentBindingImpl extends RelativeHolderBindingBase {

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
    public ShopNowFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map, because the only bound view is the root.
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
    private ShopNowFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                  @NonNull Object[] bindings) {
        // The cast throws ClassCastException if the root is not a RelativeLayout; 0 is the local
        // field count.
        super(bindingComponent, root, 0,
                (android.widget.RelativeLayout) bindings[0]
        );
        // The base set rootLayout from bindings[0]. Its tag is cleared here, after mapping.
        this.rootLayout.setTag(null);
        // Lets this binding be found from the root view.
        root.setTag(R.id.dataBinding, this);
        // Comes last, once the root is tagged, so the first rebind is requested on a binding that
        // is fully set up.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound. Clearing the flag ends the pending state.
            this.dirtyFlags = 0;
        }
    }
}
