// Stands in for androidx.databinding.DataBinderMapper (databinding-runtime, which no registry here
// serves): turns a layout id, or the tag on a layout's root view, into the binding class for it.
// Only the members the app's mappers override.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for a single-root layout, or null if this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a layout with several roots, or null if this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root view's tag ("layout/<name>_0"), or 0 if this mapper does not know it. */
    public abstract int getLayoutId(String tag);

    /** Other mappers whose layouts this one relies on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
