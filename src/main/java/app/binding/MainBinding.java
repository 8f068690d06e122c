/*
 * Exposes the main screen's views: a toolbar and its button, a CoordinatorLayout root, a tab
 * layout with its view pager, and three image controls, one of them an animated GifView. The
 * constructor takes eleven views positionally from MainBindingImpl and keeps eight.
 * appbarLayoutMain, layy and toolbarTitle are dropped.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.cunoraz.gifview.library.GifView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnCoffee;
    @NonNull
    public final GifView premiumButton;
    @NonNull
    public final ImageView imageViewEzScanCp;
    /**
     * Here the root is held in the base class rather than in the Impl. MainBindingImpl passes
     * bindings[0] for it.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final ImageView toolbarButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarMain;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Three parameter names differ from their fields: btnPremium, tabsLayout and viewpager.
     */
    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbarLayoutMain, ImageView btnCoffee, GifView btnPremium,
        ImageView imageViewEzScanCp, RelativeLayout layy, CoordinatorLayout rootLayout,
        com.google.android.material.tabs.TabLayout tabsLayout, ImageView toolbarButton,
        androidx.appcompat.widget.Toolbar toolbarMain, TextView toolbarTitle,
        androidx.viewpager.widget.ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCoffee = btnCoffee;
        this.premiumButton = btnPremium;
        this.imageViewEzScanCp = imageViewEzScanCp;
        this.rootLayout = rootLayout;
        this.tabLayout = tabsLayout;
        this.toolbarButton = toolbarButton;
        this.toolbarMain = toolbarMain;
        this.viewPager = viewpager;
    }
}
