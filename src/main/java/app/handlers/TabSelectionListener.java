/*
 * TabLayout calls these methods as the selection moves. The selected and unselected cases share
 * setTitleColor, which finds tabText in the tab's custom view and colors it from the activity's
 * resources.
 */
package app.handlers;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.mm.document.scanner.pdf.generator.R;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;

/**
 * Keeps the highlight on the selected tab: its custom_tab title turns orangeColor, the title of
 * the tab it leaves turns back to colorBlackText.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        setTitleColor(tab, R.color.orangeColor);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        setTitleColor(tab, R.color.colorBlackText);
    }

    /**
     * Empty: a reselected tab stays selected, so its color stays as it is.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public final void setTitleColor(TabLayout.Tab tab, int colorRes) {
        // Every tab needs a custom view holding tabText, or this throws NullPointerException.
        TextView title = tab.getCustomView().findViewById(R.id.tabText);
        title.setTextColor(activity.getResources().getColor(colorRes));
    }

    public TabSelectionListener(MainActivity activity) {
        this.activity = activity;
    }
}
