// Stands in for androidx.databinding.ViewDataBinding (databinding-runtime, which no registry here
// serves): the base of the binding classes in app.binding. It finds a layout's views (mapBindings),
// binds the layouts it includes, and runs a binding's pending work on the main thread after
// requestRebind. Only the members the binding classes call.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.mm.document.scanner.pdf.generator.R;

public abstract class ViewDataBinding {
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            executePendingBindings();
        }
    };
    private boolean pendingRebind;
    /** The binding whose layout includes this one; it runs this binding's pending work. */
    private ViewDataBinding containingBinding;

    /**
     * The arguments are ignored, whereas the library's constructor keeps the component and the
     * root and makes an observer slot for each of localFieldCount fields.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    }

    /** Evaluates the layout's bindings; called on the main thread when work is pending. */
    protected abstract void executeBindings();

    /** Whether this binding has work that executeBindings has not run yet. */
    public abstract boolean hasPendingBindings();

    /** Marks every binding dirty and asks for a rebind. */
    public abstract void invalidateAll();

    /** Runs the pending work now, on the calling thread. */
    public void executePendingBindings() {
        // An included binding runs its own pending work here, whereas the library hands this call
        // to the containing binding.
        synchronized (this) {
            pendingRebind = false;
        }
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules executePendingBindings on the main thread; an included binding asks its container. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        uiHandler.post(rebindRunnable);
    }

    /** Makes this binding the container of an included layout's binding. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    /**
     * Walks the view tree under root and returns numBindings slots: slot 0 holds the root, a view whose
     * id is in viewsWithIds goes to that slot (the first such view wins), and a child whose tag names a
     * layout listed in includes for its parent's slot is bound with that layout, the binding going to
     * the slot given there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        // Views are placed only by their id and by the tags of included layouts; the library also
        // reads "binding_N" tags to place views that carry bindings.
        if (view.getTag(R.id.dataBinding) != null) {
            // Already bound by a binding of its own.
            return;
        }
        int index = -1;
        if (isRoot) {
            index = 0;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] included = includes != null && index >= 0 ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int k = included == null ? -1 : indexOfLayout(included, child.getTag());
            if (k >= 0) {
                bindings[includes.indexes[index][k]] =
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][k]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Position in layouts of the layout whose root carries this tag ("layout/<name>_0"), or -1. */
    private static int indexOfLayout(String[] layouts, Object tag) {
        for (int k = 0; k < layouts.length; k++) {
            if (("layout/" + layouts[k] + "_0").equals(tag)) {
                return k;
            }
        }
        return -1;
    }

    /** For each binding slot that is a ViewGroup, the layouts included directly under it. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }
    }
}
