/*
 * Holds the views of a save options layout: JPG and PDF format buttons, a save button, a file name
 * input, a quality IndicatorSeekBar with a quality layout, plus a root LinearLayout. Each
 * constructor argument after the field count is assigned to exactly one public final field, seven
 * in all.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.warkiz.widget.IndicatorSeekBar;

public abstract class SaveOptionsBindingBase extends ViewDataBinding {
    @NonNull
    public final Button jpgButton;

    @NonNull
    public final Button pdfButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final EditText fileNameInput;

    @NonNull
    public final IndicatorSeekBar qualitySeekBar;

    /**
     * This field is separate from the root passed to the superclass: ViewDataBinding keeps root,
     * while rootLayout keeps the LinearLayout argument of the same name.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout qualityLayout;

    /**
     * @param bindingComponent The binding component
     * @param root             The root view of this layout.
     * @param localFieldCount  Number of observed local fields of this layout.
     */
    public SaveOptionsBindingBase(final Object bindingComponent, final View root, final int localFieldCount,
                                  final Button btnJPG,
                                  final Button btnPDF,
                                  final Button btnSaveDoc,
                                  final EditText etFileName,
                                  final IndicatorSeekBar imgQualitySeekBar,
                                  final LinearLayout rootLayout,
                                  final LinearLayout qualityLayout) {
        // The superclass call runs first, as Java requires, before the seven view fields are
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.jpgButton = btnJPG;
        this.pdfButton = btnPDF;
        this.saveButton = btnSaveDoc;
        this.fileNameInput = etFileName;
        this.qualitySeekBar = imgQualitySeekBar;
        this.rootLayout = rootLayout;
        this.qualityLayout = qualityLayout;
    }
}
