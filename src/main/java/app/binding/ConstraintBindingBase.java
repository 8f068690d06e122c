package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with no named views beyond its root. ActivityPhotoEditorBindingImpl keeps that root in
 * its own field.
 */
public abstract class ConstraintBindingBase extends ViewDataBinding {

    /**
     * @param bindingComponent The binding component
     * @param root             The root view of this layout.
     * @param localFieldCount  Number of observed local fields of this layout.
     */
    public ConstraintBindingBase(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
