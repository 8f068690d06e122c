/*
 * Binds the document list screen. Twelve views take slots 1 to 12 after the root: an empty-state
 * layout, the document RecyclerView inside a nested scroll view, a floating action menu with
 * camera and gallery buttons, a native ad frame and a loading overlay with an animation. The
 * private constructor casts them into MainScreenBindingBase's fields and keeps the root
 * CoordinatorLayout here. With no expressions, the lifecycle is one dirty-flag long under this
 * object's lock, set by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mm.document.scanner.pdf.generator.R;

/**
 * @see MainScreenBindingBase
 */
public class DocScanFragmentBindingImpl extends MainScreenBindingBase {

    /**
     * Built once in the static block; passed to mapBindings with no includes.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    // view id -> index in the bindings array
    static {
        // The root CoordinatorLayout is at 0 and the ids are at 1..12, so the count is 13.
        sViewIds = new SparseIntArray();
        // Each index pairs with a cast in the private constructor: noDataLayout at 1 becomes a
        // RelativeLayout there and nested_scroll_view at 3 a NestedScrollView, so a view of
        // another class under that id makes construction throw.
        sViewIds.put(R.id.noDataLayout, 1);
        sViewIds.put(R.id.imgDocScann, 2);
        sViewIds.put(R.id.nested_scroll_view, 3);
        sViewIds.put(R.id.docScanRecView, 4);
        sViewIds.put(R.id.fab_menu, 5);
        sViewIds.put(R.id.fab_camera, 6);
        sViewIds.put(R.id.fab_gallery, 7);
        sViewIds.put(R.id.nativeAd, 8);
        // loading at 9 and noDataLayout at 1 are both cast to RelativeLayout, so mixing up these
        // two indices compiles and runs but binds the wrong view.
        sViewIds.put(R.id.loading, 9);
        sViewIds.put(R.id.lottieView, 10);
        sViewIds.put(R.id.layout_scan_document, 11);
        // btnScanDoc takes the highest index, 12, which is why the count is 13.
        sViewIds.put(R.id.btnScanDoc, 12);
    }

    // views
    @NonNull
    public final CoordinatorLayout rootLayout;
    /**
     * All bits are set until invalidateAll sets this to 1.
     */
    public long dirtyFlags = -1;

    /**
     * Binds the views found under the root view.
     *
     * @param bindingComponent The {@link c.l.c_2} binding component
     * @param root             The root view of this layout
     */
    public DocScanFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus twelve ids. A new id needs the next index and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13,
                null, sViewIds));
    }

    /**
     * Binds the already mapped views.
     *
     * @param bindingComponent The {@link c.l.c_2} binding component
     * @param root             The root view of this layout
     * @param bindings         The views of the layout
     */
    private DocScanFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                              @NonNull Object[] bindings) {
        // Order follows MainScreenBindingBase: btnScanDoc (12) comes first and noDataLayout (1)
        // last. fab_camera is 6 and fab_gallery is 7, and swapping them compiles but swaps the
        // buttons.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[12],
                (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (com.github.clans.fab.FloatingActionButton) bindings[6],
                (com.github.clans.fab.FloatingActionButton) bindings[7],
                (com.github.clans.fab.FloatingActionMenu) bindings[5],
                (android.widget.ImageView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
                (android.widget.RelativeLayout) bindings[9],
                (com.airbnb.lottie.LottieAnimationView) bindings[10],
                (android.widget.FrameLayout) bindings[8],
                (androidx.core.widget.NestedScrollView) bindings[3],
                (android.widget.RelativeLayout) bindings[1]
        );
        // The root is kept only here, and its slot is cast to CoordinatorLayout.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.rootLayout.setTag(null);
        // Registers this binding on the root.
        root.setTag(R.id.dataBinding, this);
        // Starts dirty and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Storing 1 while already dirty still requests a rebind, so repeated calls only repeat
            // the request.
            dirtyFlags = 1L;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // False only after executeBindings has reset the flag and before the next invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions, so only the flag is reset.
            this.dirtyFlags = 0;
        }
    }
}
