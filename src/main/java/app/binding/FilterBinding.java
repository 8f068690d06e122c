/*
 * Exposes the filter screen's views as public fields: a back button, a done button, a background
 * image, a divider, an ad frame, the editorView image and seventeen CustomImageView fields named
 * for filters. FilterBindingImpl passes all 31 views of the layout to the constructor, which keeps
 * 23 of them under new names and drops the rest. The parameters are positional and many share the
 * CustomImageView type, so swapping two in either file still compiles but wires the wrong view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.mm.document.scanner.pdf.generator.utils.CustomImageView;

public abstract class FilterBinding extends ViewDataBinding {
    @NonNull
    public final CustomImageView autoFixButton;
    @NonNull
    public final CustomImageView blackWhiteButton;
    @NonNull
    public final CustomImageView brightnessButton;
    @NonNull
    public final CustomImageView contrastButton;
    @NonNull
    public final CustomImageView crossProcessButton;
    @NonNull
    public final CustomImageView documentaryButton;
    @NonNull
    public final CustomImageView dueToneButton;
    /**
     * Has the same CustomImageView type as the filter fields. It is taken from photoEditorView,
     * slot 7 in FilterBindingImpl.
     */
    @NonNull
    public final CustomImageView editorView;
    @NonNull
    public final CustomImageView fillLightButton;
    @NonNull
    public final CustomImageView fishEyeButton;
    @NonNull
    public final CustomImageView grainButton;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final CustomImageView greyScaleButton;
    @NonNull
    public final CustomImageView lomishButton;
    @NonNull
    public final CustomImageView negativeButton;
    @NonNull
    public final CustomImageView originalButton;
    @NonNull
    public final CustomImageView posterizeButton;
    @NonNull
    public final CustomImageView vignetteButton;
    @NonNull
    public final CustomImageView sharpenButton;
    @NonNull
    public final FrameLayout adFrame;
    /**
     * A TextView taken from btnFilterDone. The done ConstraintLayout parameter is a separate view,
     * and it is dropped.
     */
    @NonNull
    public final TextView doneButton;
    @NonNull
    public final ImageView filterBackground;
    @NonNull
    public final View divider;
    /**
     * appbarLayoutFilter, bottomLayoutFilter, btnphotoContrast, btnphotoOriginal, done,
     * scrollView, toolbarCrop and toolbarTitleFilter are accepted but not stored. The
     * LinearLayouts btnphotoOriginal and btnphotoContrast are distinct views from photoOriginal
     * and photoContrast, which are kept.
     */
    public FilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adFrame, AppBarLayout appbarLayoutFilter, RelativeLayout bottomLayoutFilter,
        TextView btnFilterDone, LinearLayout btnphotoContrast, LinearLayout btnphotoOriginal,
        ConstraintLayout done, ImageView imgBGFilter, CustomImageView photoAutoFix,
        CustomImageView photoBlackWhite, CustomImageView photoBrightness, CustomImageView photoContrast,
        CustomImageView photoCrossProcess, CustomImageView photoDocumentary, CustomImageView photoDueTone,
        CustomImageView photoEditorView, CustomImageView photoFillLight, CustomImageView photoFishEye,
        CustomImageView photoGrain, CustomImageView photoGreyScale, CustomImageView photoLomish,
        CustomImageView photoNegative, CustomImageView photoOriginal, CustomImageView photoPosterize,
        CustomImageView photoVignette, CustomImageView photosharpen, HorizontalScrollView scrollView,
        ImageView toolbarBtnBackFilter, Toolbar toolbarCrop, TextView toolbarTitleFilter,
        View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFrame = adFrame;
        this.doneButton = btnFilterDone;
        this.filterBackground = imgBGFilter;
        // Each photoX parameter becomes the matching xButton field, for example photoAutoFix
        // becomes autoFixButton. The lowercase photosharpen becomes sharpenButton.
        this.autoFixButton = photoAutoFix;
        this.blackWhiteButton = photoBlackWhite;
        this.brightnessButton = photoBrightness;
        this.contrastButton = photoContrast;
        this.crossProcessButton = photoCrossProcess;
        this.documentaryButton = photoDocumentary;
        this.dueToneButton = photoDueTone;
        this.editorView = photoEditorView;
        this.fillLightButton = photoFillLight;
        this.fishEyeButton = photoFishEye;
        this.grainButton = photoGrain;
        this.greyScaleButton = photoGreyScale;
        this.lomishButton = photoLomish;
        this.negativeButton = photoNegative;
        this.originalButton = photoOriginal;
        this.posterizeButton = photoPosterize;
        this.vignetteButton = photoVignette;
        this.sharpenButton = photosharpen;
        this.backButton = toolbarBtnBackFilter;
        this.divider = view;
    }
}
