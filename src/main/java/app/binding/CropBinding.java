/*
 * Holds the crop screen's views as public fields, so callers can reach them without looking them
 * up. The constructor receives every view of the layout in a fixed order but keeps only seven,
 * several of them under new names, and drops the rest. CropBindingImpl supplies the views, so the
 * parameter order here must match the casts there.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CropBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView doneButton;
    @NonNull
    public final com.theartofdev.edmodo.cropper.CropImageView cropImageView;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final RelativeLayout progressLayout;
    /**
     * Views arrive in the order CropBindingImpl passes them. appbarLayoutCrop, bottomLayoutCrop,
     * loading, toolbarCropImage and toolbarTitleFilter are accepted but not stored.
     */
    public CropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer, AppBarLayout appbarLayoutCrop, RelativeLayout bottomLayoutCrop,
        ImageView btnCropDone, com.theartofdev.edmodo.cropper.CropImageView cropImageView, RelativeLayout loading,
        LottieAnimationView lottieView, RelativeLayout progressLayout, ImageView toolbarBtnBackCrop,
        Toolbar toolbarCropImage, TextView toolbarTitleFilter, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.backButton = toolbarBtnBackCrop;
        this.divider = view;
        this.doneButton = btnCropDone;
        this.cropImageView = cropImageView;
        this.lottieView = lottieView;
        this.progressLayout = progressLayout;
    }
}
