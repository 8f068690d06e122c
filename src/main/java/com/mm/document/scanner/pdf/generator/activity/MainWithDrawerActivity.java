package com.mm.document.scanner.pdf.generator.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import c.b.c.i_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.mm.document.scanner.pdf.generator.R;

import d.h.b.c.o.h_2;

public class MainWithDrawerActivity extends i_2
        implements NavigationView.OnNavigationItemSelectedListener {

    @Override
    public void onBackPressed() {
        // Back first closes the start-side drawer when the check on it passes. Only otherwise is
        // s.a() reached, so one press never does both.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.o(GravityCompat.START)) {
            drawer.c(GravityCompat.START);
        } else {
            s.a();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_with_drawer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        t0(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walk up the hierarchy to find a parent that can host the snackbar
                ViewGroup parentGroup = null;
                View current = view;
                // A CoordinatorLayout ends the walk at once. A FrameLayout with the
                // android.R.id.content id also ends it. Any other FrameLayout is kept as a
                // fallback and the walk goes on, so the outermost one seen wins. Example: a fab in
                // a FrameLayout inside a CoordinatorLayout ends at the CoordinatorLayout.
                while (true) {
                    if (current instanceof CoordinatorLayout) {
                        parentGroup = (ViewGroup) current;
                        break;
                    }
                    if (current instanceof FrameLayout) {
                        if (current.getId() == android.R.id.content) {
                            parentGroup = (ViewGroup) current;
                            break;
                        }
                        parentGroup = (ViewGroup) current;
                    }
                    // The walk stops once a parent is not a View, which is the top of the
                    // hierarchy.
                    if (current != null) {
                        ViewParent parent = current.getParent();
                        if (parent instanceof View) {
                            current = (View) parent;
                        } else {
                            current = null;
                        }
                    }
                    if (current == null) {
                        break;
                    }
                }
                // Reached only when no CoordinatorLayout or FrameLayout was passed on the way up.
                if (parentGroup == null) {
                    throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                }
                LayoutInflater inflater = LayoutInflater.from(parentGroup.getContext());
                TypedArray attributes = parentGroup.getContext().obtainStyledAttributes(Snackbar.j);
                // getResourceId returns -1 when the theme has no resource for the first attribute
                // in Snackbar.j. That picks the design layout; any other value picks the mtrl one.
                int resourceId = attributes.getResourceId(0, -1);
                // Recycle only after the value is read, because the array must not be used after
                // this.
                attributes.recycle();
                SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(resourceId != -1
                        ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parentGroup, false);
                Snackbar make = new Snackbar(parentGroup, content, content);
                ((SnackbarContentLayout) make.e.getChildAt(0)).getMessageView()
                        .setText("Replace with your own action");
                make.g = 0;
                TextView actionView = ((SnackbarContentLayout) make.e.getChildAt(0)).getActionView();
                TextUtils.isEmpty("Action");
                // No action text is set, so the action view is hidden and any old listener is
                // dropped.
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                make.l = false;

                // Hand the snackbar over to the snackbar manager to be shown
                h_2 manager = h_2.b();
                int duration = make.h();
                h_2.b_2 callback = make.i;
                // Every read and write of the manager's records here happens under manager.b, so
                // these checks and updates cannot interleave with other holders of that lock.
                synchronized (manager.b) {
                    // When c matches, the current record d takes the new duration. Pending handler
                    // messages tied to that record are removed before it goes to g, so an older
                    // scheduled message cannot act on it.
                    if (manager.c(callback)) {
                        h_2.c_2 record = manager.d;
                        record.b = duration;
                        manager.c.removeCallbacksAndMessages(record);
                        manager.g(manager.d);
                    } else {
                        // Otherwise e is reused with the new duration if d matches, or replaced by
                        // a new record. d is cleared and h run only when d is null or a(record, 4)
                        // returns false.
                        if (manager.d(callback)) {
                            manager.e.b = duration;
                        } else {
                            manager.e = new h_2.c_2(duration, callback);
                        }
                        h_2.c_2 record = manager.d;
                        if (record == null || !manager.a(record, 4)) {
                            manager.d = null;
                            manager.h();
                        }
                    }
                }
            }
        });
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        c.b.c.b_2 toggle = new c.b.c.b_2(
                this, toolbar, drawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle is added to the drawer before f() is called on it.
        drawer.a(toggle);
        toggle.f();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true is what lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Settings is consumed here with no further action; other items fall through to the
            // default handling.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Every drawer item just closes the start drawer; returning true marks the item as
        // selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.c(GravityCompat.START);
        return true;
    }
}
