/*
 * Gives a document list screen typed access to its views: a scan button, a RecyclerView of scanned
 * documents, camera and gallery floating action buttons, a loading overlay with a Lottie
 * animation, an ad container and an empty-state layout. The constructor receives the layout's
 * views and stores the kept ones in public final fields, so a subclass or caller reads views
 * through these fields once construction returns.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public abstract class MainScreenBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView scanDocButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FloatingActionButton cameraFab;

    @NonNull
    public final FloatingActionButton galleryFab;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final FrameLayout nativeAdLayout;

    @NonNull
    public final RelativeLayout emptyLayout;

    /**
     * @param bindingComponent The binding component
     * @param root             The root view of this layout.
     * @param localFieldCount  Number of observed local fields of this layout.
     */
    public MainScreenBindingBase(final Object bindingComponent, final View root, final int localFieldCount,
                                 final TextView btnScanDoc,
                                 final RecyclerView docScanRecView,
                                 final FloatingActionButton fabCamera,
                                 final FloatingActionButton fabGallery,
                                 final FloatingActionMenu fabMenu,
                                 final ImageView imgDocScann,
                                 final ConstraintLayout layoutScanDocument,
                                 final RelativeLayout loading,
                                 final LottieAnimationView lottieView,
                                 final FrameLayout nativeAdLayout,
                                 final NestedScrollView nestedScrollView,
                                 final RelativeLayout noDataLayout) {
        super(bindingComponent, root, localFieldCount);
        // Field names differ from parameter names, so match them by this block: btnScanDoc becomes
        // scanDocButton, docScanRecView becomes recyclerView, fabCamera and fabGallery become
        // cameraFab and galleryFab, loading becomes loadingLayout and noDataLayout becomes
        // emptyLayout.
        this.scanDocButton = btnScanDoc;
        this.recyclerView = docScanRecView;
        this.cameraFab = fabCamera;
        this.galleryFab = fabGallery;
        this.loadingLayout = loading;
        this.lottieView = lottieView;
        this.nativeAdLayout = nativeAdLayout;
        this.emptyLayout = noDataLayout;
    }
}
