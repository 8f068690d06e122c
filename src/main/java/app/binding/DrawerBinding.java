/*
 * Exposes a drawer layout's four views, one of them mainBinding, the MainBinding of the content
 * inside it, so the main screen's views are reachable through this object. The constructor stores
 * each view argument unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final MainBinding mainBinding;
    @NonNull
    public final NavigationView navigationView;
    public DrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawerLayout drawerLayout, FrameLayout contentFrame, MainBinding mainBinding,
        NavigationView navigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.mainBinding = mainBinding;
        this.navigationView = navigationView;
    }
}
