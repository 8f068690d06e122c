/*
 * Exposes the views of a screen with a RecyclerView, camera and gallery action buttons, a loading
 * overlay with a Lottie animation, a native ad container and an empty-state layout. OcrBindingImpl
 * passes all thirteen views positionally. The constructor keeps eight and drops constraintLayout,
 * fabMenu, imgDocScann, nestedScrollView and no.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Renames the views it keeps: btnOCR becomes ocrButton, fabCamera becomes cameraFab, fabGallery
 * becomes galleryFab, loading becomes loadingLayout, nativeAd becomes nativeAdContainer and
 * ocrScanRecView becomes recyclerView.
 */
public abstract class OcrBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton cameraFab;
    @NonNull
    public final FloatingActionButton galleryFab;
    /**
     * Taken from the loading RelativeLayout. noDataLayout is a separate RelativeLayout field.
     */
    @NonNull
    public final RelativeLayout loadingLayout;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final FrameLayout nativeAdContainer;
    @NonNull
    public final TextView ocrButton;
    @NonNull
    public final RelativeLayout noDataLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only the menu's two buttons are kept, not the floating action menu fabMenu itself, so the
     * menu cannot be reached through this binding.
     */
    public OcrBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnOCR, ConstraintLayout constraintLayout,
        FloatingActionButton fabCamera, FloatingActionButton fabGallery, FloatingActionMenu fabMenu,
        ImageView imgDocScann, RelativeLayout loading, LottieAnimationView lottieView,
        FrameLayout nativeAd, NestedScrollView nestedScrollView, LinearLayout no,
        RelativeLayout noDataLayout, RecyclerView ocrScanRecView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ocrButton = btnOCR;
        this.cameraFab = fabCamera;
        this.galleryFab = fabGallery;
        this.loadingLayout = loading;
        this.lottieView = lottieView;
        this.nativeAdContainer = nativeAd;
        this.noDataLayout = noDataLayout;
        this.recyclerView = ocrScanRecView;
    }
}
