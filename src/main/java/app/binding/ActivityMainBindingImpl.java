/*
 * Binds the drawer screen layout. The constructor maps the root DrawerLayout, an included main
 * layout, the navigation view and a footer frame into a four-slot array. It hands them to
 * DrawerBinding and registers the included binding as contained. Dirty state is a single long
 * guarded by this object's lock: invalidateAll sets it and cascades to the included binding, and
 * hasPendingBindings reports pending work on either side. There are no expressions, so
 * executeBindings only clears the flag and forwards work to main_layout's binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mm.document.scanner.pdf.generator.R;

/**
 * The view fields it fills, such as drawerLayout and mainBinding, are declared in DrawerBinding
 * and set by its constructor.
 */
public class ActivityMainBindingImpl extends DrawerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;

    // main_layout is included at binding index 1; the other views are mapped by id
    static {
        // Capacity 4 matches the bindings count passed to mapBindings. Entry 0 lists the layouts
        // included directly under the root at binding index 0. main_layout's binding lands at
        // bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.layouts[0] = new String[]{"main_layout"};
        sIncludes.indexes[0] = new int[]{1};
        sIncludes.layoutIds[0] = new int[]{R.layout.main_layout};
        // Ids take indices 2 and 3, after the root at 0 and the include at 1.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.nav_view, 2);
        sViewIds.put(R.id.footerView, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    /**
     * Binds the views found under the root view.
     *
     * @param bindingComponent The {@link c.l.c_2} binding component
     * @param root             The root view of this layout
     */
    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the drawer root, the included main_layout, nav_view and footerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewIds));
    }

    /**
     * Binds the already mapped views.
     *
     * @param bindingComponent The {@link c.l.c_2} binding component
     * @param root             The root view of this layout
     * @param bindings         The views of the layout
     */
    private ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                              @NonNull Object[] bindings) {
        // localFieldCount is 1 here, while every other binding in this package passes 0.
        super(bindingComponent, root, 1
                , (DrawerLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[3]
                , (app.binding.MainBinding) bindings[1]
                , (com.google.android.material.navigation.NavigationView) bindings[2]
        );
        // Drops the tag the root carried in the layout; the binding itself is stored under
        // R.id.dataBinding a few lines below.
        this.drawerLayout.setTag(null);
        // Skipped when no included binding was mapped at index 1.
        if (this.mainBinding != null) {
            // Makes this binding the container of the included one, so the included layout is
            // rebound as part of this binding's work.
            setContainedBinding(this.mainBinding);
        }
        root.setTag(R.id.dataBinding, this);
        // Runs last, once the views and the contained binding are in place, so the first scheduled
        // rebind sees all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 1 (value 2) rather than bit 0, which the other bindings use.
            dirtyFlags = 2L;
        }
        // The included binding is marked dirty as well, so a full invalidate covers both layouts.
        mainBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one too.
        if (mainBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This binding's flags are cleared first; the only real work is then the included
            // binding's pending bindings.
            this.dirtyFlags = 0;
        }
        // executePendingBindings runs the included binding's own executeBindings when it has
        // pending work.
        mainBinding.executePendingBindings();
    }
}
