/*
 * Holds the views of a text recognition screen: an editable text field for the recognized text,
 * copy and share buttons, a back button, an IndicatorSeekBar with a progress label, an ad frame
 * and a separator view. The constructor accepts the layout's views and, after handing the root to
 * ViewDataBinding, keeps the ones callers use as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class OcrBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView btnCopy;

    @NonNull
    public final ImageView btnShare;

    @NonNull
    public final EditText ocrText;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final IndicatorSeekBar textSeekBar;

    /**
     * @param bindingComponent The binding component
     * @param root             The root view of this layout.
     * @param localFieldCount  Number of observed local fields of this layout.
     */
    public OcrBindingBase(final Object bindingComponent, final View root, final int localFieldCount,
                          final FrameLayout adView,
                          final AppBarLayout appbarLayoutOcr,
                          final RelativeLayout bottomLayoutOcr,
                          final ImageView btnOcrCopy,
                          final ImageView btnOcrShare,
                          final RelativeLayout seekBarTextLayout,
                          final IndicatorSeekBar textSeekBar,
                          final ImageView toolbarBtnBackOcr,
                          final Toolbar toolbarOcrImage,
                          final TextView toolbarTitleOcr,
                          final TextView tvBright,
                          final EditText tvOcr,
                          final TextView tvProgress,
                          final View view) {
        // The superclass call has to come first in Java; it records the root view and how many
        // local fields this layout observes.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        // The copy and share images arrive as btnOcrCopy and btnOcrShare and are stored as btnCopy
        // and btnShare; adView and textSeekBar keep their parameter names.
        this.btnCopy = btnOcrCopy;
        this.btnShare = btnOcrShare;
        this.textSeekBar = textSeekBar;
        // The toolbar back image goes into backButton, the tvOcr edit text into ocrText,
        // tvProgress into progressText and the plain view argument into separatorView, so code
        // using this binding must use these field names, not the parameter names.
        this.backButton = toolbarBtnBackOcr;
        this.ocrText = tvOcr;
        this.progressText = tvProgress;
        this.separatorView = view;
    }
}
