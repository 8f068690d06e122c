/*
 * A data-binding class for a layout with no variables or expressions. The constructor maps the one
 * view, tags the root with this binding and marks everything dirty. The base class later runs
 * executeBindings, which has nothing to apply and only clears the flag.
 */
package scanner.document.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.document.scanner.pdf.generator.R;

/**
 * Binding for loading_layoutt, a layout that binds only its root RelativeLayout.
 */
public class LoadingLayouttBinding extends ViewDataBinding {

    /**
     * All bits are set until the constructor's invalidateAll sets this to 1.
     */
    public long dirtyFlags = -1;
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public LoadingLayouttBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of views to map, so bindings holds only the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LoadingLayouttBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                  @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // Any nonzero value means a rebind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is all a rebind does.
            this.dirtyFlags = 0;
        }
    }
}
