/*
 * Binds the save options sheet. PDF and JPG buttons, a file name field, a quality area with its
 * seek bar and a save button take slots 1 to 6 after the root LinearLayout. Unlike most bindings
 * here, the root goes to SaveOptionsBindingBase along with the other views, so this class adds no
 * view field of its own. The constructor then registers the binding and marks it dirty, and
 * executeBindings only resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mm.document.scanner.pdf.generator.R;

/**
 * @see SaveOptionsBindingBase
 */
public class BottomPdfSelectionFragmentBindingImpl extends SaveOptionsBindingBase {

    /**
     * Built once in the static block; the public constructor passes it to mapBindings with no
     * includes.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    // view id -> index in the bindings array
    static {
        // Index 0 is the root LinearLayout, which the base stores as rootLayout. Ids take 1..6, so
        // the count is 7.
        sViewIds = new SparseIntArray();
        // The private constructor reads these slots by number, so a changed index must be matched
        // there; for example, qualityLayout at 4 is cast to LinearLayout.
        sViewIds.put(R.id.btnPDF, 1);
        sViewIds.put(R.id.btnJPG, 2);
        sViewIds.put(R.id.etFileName, 3);
        sViewIds.put(R.id.qualityLayout, 4);
        sViewIds.put(R.id.imgQualitySeekBar, 5);
        sViewIds.put(R.id.btnSaveDoc, 6);
    }

    /**
     * Holds -1 until invalidateAll stores 1 in the constructor, and is guarded by this object's
     * lock.
     */
    public long dirtyFlags = -1;

    /**
     * Binds the views found under the root view.
     *
     * @param bindingComponent The {@link c.l.c_2} binding component
     * @param root             The root view of this layout
     */
    public BottomPdfSelectionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                null, sViewIds));
    }

    /**
     * Binds the already mapped views.
     *
     * @param bindingComponent The {@link c.l.c_2} binding component
     * @param root             The root view of this layout
     * @param bindings         The views of the layout
     */
    private BottomPdfSelectionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                               @NonNull Object[] bindings) {
        // bindings[0] becomes the base's rootLayout and bindings[4] its qualityLayout. Order
        // follows the base parameters, so JPG (2) comes before PDF (1).
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[2],
                (android.widget.Button) bindings[1],
                (android.widget.Button) bindings[6],
                (android.widget.EditText) bindings[3],
                (com.warkiz.widget.IndicatorSeekBar) bindings[5],
                (android.widget.LinearLayout) bindings[0],
                (android.widget.LinearLayout) bindings[4]
        );
        // rootLayout was already assigned inside super(), so its tag can be cleared here.
        this.rootLayout.setTag(null);
        // Registers this binding on the root.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Always 1, the single bit this binding uses.
            dirtyFlags = 1L;
        }
        // Issued outside the lock, after the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returned only once executeBindings has stored 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the dirty state is reset.
            this.dirtyFlags = 0;
        }
    }
}
