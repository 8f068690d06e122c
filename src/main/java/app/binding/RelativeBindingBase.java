package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with only a root view. LoadingLayoutBindingImpl keeps that root in its own field.
 */
public abstract class RelativeBindingBase extends ViewDataBinding {

    /**
     * @param bindingComponent The binding component
     * @param root             The root view of this layout.
     * @param localFieldCount  Number of observed local fields of this layout.
     */
    public RelativeBindingBase(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
