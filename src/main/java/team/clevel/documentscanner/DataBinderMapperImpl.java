/*
 * Maps the single data-bound layout known here to its binding class and back. A layout resource id
 * is first turned into a local constant through a sparse lookup table, then the view's tag is
 * checked before the binding is built; the tag string table serves the reverse lookup from tag to
 * resource id.
 */
package team.clevel.documentscanner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.mm.document.scanner.pdf.generator.R;

import scanner.document.app.databinding.LoadingLayouttBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_LOADINGLAYOUTT = 1;

    /**
     * Keys are layout resource ids and values are local constants; SparseIntArray.get returns 0
     * for an absent key, which is why the constants start at 1.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layoutt, LAYOUT_LOADINGLAYOUTT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(1);
        // Returned so the data-binding runtime can also consult the base-adapters mapper alongside
        // this one.
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Zero means the layout id is not one this mapper handles, so null is returned and no tag
        // check happens.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_LOADINGLAYOUTT: {
                    // The tag must match exactly; any other non-null tag throws rather than
                    // falling through to null.
                    if ("layout/loading_layoutt_0".equals(tag)) {
                        return new LoadingLayouttBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loading_layoutt is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String localizedLayoutId) {
        // Both null and an unknown tag give 0, the same "no layout" value used by the forward
        // lookup.
        if (localizedLayoutId == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(localizedLayoutId);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutTagMap {

        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

        static {
            tagToLayoutId.put("layout/loading_layoutt_0", R.layout.loading_layoutt);
        }
    }
}
