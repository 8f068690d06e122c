package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base that keeps only the root layout, passed in as holderLayout and exposed as rootLayout.
 */
public abstract class RelativeHolderBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * @param bindingComponent The binding component
     * @param root             The root view of this layout.
     * @param localFieldCount  Number of observed local fields of this layout.
     */
    public RelativeHolderBindingBase(final Object bindingComponent, final View root, final int localFieldCount,
                                     final RelativeLayout holderLayout) {
        // rootLayout is final and assigned here, so subclasses can use it right after super()
        // returns.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = holderLayout;
    }
}
