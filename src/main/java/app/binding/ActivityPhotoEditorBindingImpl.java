/*
 * Binds a layout whose only bound view is its root ConstraintLayout. mapBindings fills a one-slot
 * array with no id map and no includes, the superclass gets no views, and the root is kept here. A
 * dirty-flag long under this object's lock is set by invalidateAll and cleared by executeBindings,
 * which is the whole rebind cycle.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mm.document.scanner.pdf.generator.R;

/**
 * @see ConstraintBindingBase
 */
public class ActivityPhotoEditorBindingImpl extends ConstraintBindingBase {

    /**
     * All bits are set until the constructor's invalidateAll sets this to 1.
     */
    public long dirtyFlags = -1;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Binds the views found under the root view.
     *
     * @param bindingComponent The {@link c.l.c_2} binding component
     * @param root             The root view of this layout
     */
    public ActivityPhotoEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map: the layout binds only its root.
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
    private ActivityPhotoEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                  @NonNull Object[] bindings) {

        // No views go to ConstraintBindingBase, only the component, the root and a local field
        // count of 0.
        super(bindingComponent, root, 0);

        // Slot 0 is the root; the cast throws ClassCastException if the layout's root is another
        // class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done.
        this.rootLayout.setTag(null);

        // Registers this binding on the root view for later lookup.
        root.setTag(R.id.dataBinding, this);

        // The last step, after the binding is registered on its root, so the first rebind is
        // requested for a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag used; any non-zero value makes hasPendingBindings return true.
            dirtyFlags = 1L;
        }
        // Asks for the rebind that will later call executeBindings.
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

    /**
     * There are no expressions to evaluate. Clearing the flag ends the pending state.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
