/*
 * Binds the permissions screen layout. Camera and storage icons with their labels, plus two
 * buttons, take slots 1 to 6, and the private constructor casts them into PermissionBindingBase's
 * fields. The root RelativeLayout stays in slot 0 and is kept here. The constructor registers the
 * binding on its root and ends with invalidateAll, so a rebind is pending from the start.
 * executeBindings only clears the dirty-flag long, since nothing is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mm.document.scanner.pdf.generator.R;

/**
 * @see PermissionBindingBase
 */
public class ActivityPermissionsBindingImpl extends PermissionBindingBase {

    @Nullable
    public static final SparseIntArray sViewIds;

    // view id -> index in the bindings array
    static {
        // The root sits at 0 and the ids at 1..6, giving a count of 7.
        sViewIds = new SparseIntArray();
        // imgCam and tvCam sit at 1 and 2, and imgStorage and tvStorage at 3 and 4. Swapping an
        // image index with a text index makes the ImageView or TextView cast in the constructor
        // throw.
        sViewIds.put(R.id.imgCam, 1);
        sViewIds.put(R.id.tvCam, 2);
        sViewIds.put(R.id.imgStorage, 3);
        sViewIds.put(R.id.tvStorage, 4);
        sViewIds.put(R.id.btnClickHere, 5);
        sViewIds.put(R.id.btnAllow, 6);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Holds -1 until the constructor's invalidateAll stores 1, and 0 after executeBindings. Every
     * read and write takes this object's lock.
     */
    public long dirtyFlags = -1;

    /**
     * Binds the views found under the root view.
     *
     * @param bindingComponent The {@link c.l.c_2} binding component
     * @param root             The root view of this layout
     */
    public ActivityPermissionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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
    private ActivityPermissionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                              @NonNull Object[] bindings) {
        // Order follows PermissionBindingBase: btnAllow (6), btnClickHere (5), then the images at
        // 1 and 3 and the texts at 2 and 4. The UnderlineTextView cast fails if the layout uses
        // another view class for that id.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[6],
                (com.mm.document.scanner.pdf.generator.utils.UnderlineTextView) bindings[5],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[3],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[4]
        );
        // The root is cast to RelativeLayout and kept only in this class.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.rootLayout.setTag(null);
        // Registers this binding on the root.
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting it while already dirty changes nothing, but a rebind is still requested.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // False only after executeBindings has reset the flag.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound. Clearing the flag makes hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }
}
