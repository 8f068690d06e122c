/*
 * Only dismisses the dialog field of ActivityFilters; that dialog must be non-null when the button
 * is clicked, and nothing else happens.
 */
package app.ui.handlers;

import android.view.View;

import com.mm.document.scanner.pdf.generator.activity.ActivityFilters;

/**
 * "No" in the filter screen's leave dialog: closes the dialog and stays on the screen.
 */
public final class NoClickListener implements View.OnClickListener {
    public final ActivityFilters activity;

    @Override
    public final void onClick(View view) {
        activity.dialog.dismiss();
    }

    public NoClickListener(ActivityFilters activity) {
        this.activity = activity;
    }
}
