/*
 * Locates the 25 views of a dialog layout under its ConstraintLayout root and hands them to the
 * DialogPremiumBinding base. The public constructor has mapBindings fill a 26-slot array from
 * sViewIds. The private one casts each slot to its view type, passes the views in the base's
 * parameter order, keeps slot 0 as rootLayout, tags the root with this binding and calls
 * invalidateAll. The dirty flag then moves from 1 to 0 when executeBindings runs, and
 * hasPendingBindings reads it under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mm.document.scanner.pdf.generator.R;

/**
 * Binding for a layout whose views are only located by id. Nothing is bound from data, so
 * executeBindings only clears the dirty state.
 */
public class PremiumDialogLayoutBindingImpl extends DialogPremiumBinding {

    /**
     * Marked nullable, but the static block assigns it before any constructor can run, so
     * mapBindings always receives the table.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    /**
     * All bits are set until the constructor's invalidateAll sets this to 1. As a field
     * initializer it runs after the super constructor returns, so anything written to it during
     * super() is overwritten.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // view id -> index in the bindings array
    static {
        // Indices start at 1 because slot 0 of the bindings array holds the root view. Every index
        // must stay below the count passed to mapBindings.
        sViewIds = new SparseIntArray();
        // img_go_premium and imgHeader, slots 1 and 2, reach the base as its eleventh and twelfth
        // view arguments after the 0.
        sViewIds.put(R.id.img_go_premium, 1);
        sViewIds.put(R.id.imgHeader, 2);
        sViewIds.put(R.id.headerText, 3);
        sViewIds.put(R.id.descText, 4);
        sViewIds.put(R.id.ll, 5);
        // sixMonth, oneYear and lifeTime at 6, 10 and 15 are the three slots cast to
        // ConstraintLayout. The slots after each (7 to 9, 11 to 14, 16 to 19) are cast to
        // TextView, and the last of each run to ImageView.
        sViewIds.put(R.id.sixMonth, 6);
        sViewIds.put(R.id.text1, 7);
        sViewIds.put(R.id.text11, 8);
        sViewIds.put(R.id.img1, 9);
        sViewIds.put(R.id.oneYear, 10);
        sViewIds.put(R.id.text2, 11);
        sViewIds.put(R.id.text22, 12);
        sViewIds.put(R.id.text222, 13);
        sViewIds.put(R.id.img2, 14);
        sViewIds.put(R.id.lifeTime, 15);
        sViewIds.put(R.id.text3, 16);
        sViewIds.put(R.id.text33, 17);
        sViewIds.put(R.id.text333, 18);
        sViewIds.put(R.id.img3, 19);
        // bottomBtnLayout, slot 20, is the first view the base receives, cast to LinearLayout like
        // ll at slot 5.
        sViewIds.put(R.id.bottomBtnLayout, 20);
        sViewIds.put(R.id.btnBuyNow, 21);
        sViewIds.put(R.id.or, 22);
        sViewIds.put(R.id.btnContinue, 23);
        sViewIds.put(R.id.btn, 24);
        // btnClose is the only ImageView among the button slots 21 to 25; slots 21 to 24 are cast
        // to TextView.
        sViewIds.put(R.id.btnClose, 25);
    }

    /**
     * Binds the views found under the root view.
     *
     * @param bindingComponent The {@link c.l.c_2} binding component
     * @param root             The root view of this layout
     */
    public PremiumDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array: the root at 0 plus ids at 1..25. A new view needs
        // the next free index here and a count one higher.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26,
                null, sViewIds));
    }

    /**
     * Binds the already mapped views.
     *
     * @param bindingComponent The {@link c.l.c_2} binding component
     * @param root             The root view of this layout
     * @param bindings         The views of the layout
     */
    private PremiumDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                @NonNull Object[] bindings) {
        // Arguments must follow the base constructor's parameter order, not index order. A cast to
        // the wrong index fails with ClassCastException while the view is being bound. The 0 means
        // there are no observed local fields.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[21]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
        );
        // Slot 0 is the root; a root of another type throws ClassCastException here, after the
        // base already holds the other views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done, leaving the tag free for other use.
        this.rootLayout.setTag(null);
        // Registers this binding on the root so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would mark the binding dirty; 1 is the only value this binding
            // writes.
            dirtyFlags = 1L;
        }
        // Requested after the lock is released, so scheduling never runs while this binding's
        // monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate. Clearing the flag is what makes hasPendingBindings
            // return false.
            this.dirtyFlags = 0;
        }
    }
}
