/*
 * Exposes the two clickable views of a permission prompt layout, an allow button and an underlined
 * click-here text, as public final fields that the constructor fills once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mm.document.scanner.pdf.generator.utils.UnderlineTextView;

public abstract class PermissionBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView allowButton;

    @NonNull
    public final UnderlineTextView clickHereButton;

    /**
     * @param bindingComponent The binding component
     * @param root             The root view of this layout.
     * @param localFieldCount  Number of observed local fields of this layout.
     */
    public PermissionBindingBase(final Object bindingComponent, final View root, final int localFieldCount,
                                 final TextView btnAllow,
                                 final UnderlineTextView btnClickHere,
                                 final ImageView imgCam,
                                 final ImageView imgStorage,
                                 final TextView tvCam,
                                 final TextView tvStorage) {
        super(bindingComponent, root, localFieldCount);
        // btnAllow is stored as allowButton and btnClickHere as clickHereButton, both after the
        // superclass call, so both fields are set once construction returns.
        this.allowButton = btnAllow;
        this.clickHereButton = btnClickHere;
    }
}
