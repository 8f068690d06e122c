/*
 * A single shared listener with no state, which reaches the filter screen through the clicked
 * view's context.
 */
package app.ui.handlers;

import android.view.View;

import com.mm.document.scanner.pdf.generator.activity.ActivityFilters;

/**
 * "Yes" in the filter screen's leave dialog: closes the dialog and leaves the screen. Holds no
 * state; the screen is the context the dialog's layout was inflated with.
 */
public final class YesClickListener implements View.OnClickListener {
    public static final YesClickListener INSTANCE = new YesClickListener();

    @Override
    public final void onClick(View view) {
        // The cast throws ClassCastException if the dialog's view was inflated with any other
        // context, such as the application context.
        ActivityFilters activity = (ActivityFilters) view.getContext();
        activity.dialog.dismiss();
        activity.finish();
    }
}
