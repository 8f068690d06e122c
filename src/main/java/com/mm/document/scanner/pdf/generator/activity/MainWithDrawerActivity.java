/*
 * Runs a screen with a toolbar, a start-side navigation drawer and a floating action button.
 * onCreate wires them together: the toolbar becomes the action bar, an ActionBarDrawerToggle links
 * it to the drawer, and the activity itself receives navigation item clicks. Selecting any drawer
 * item closes the drawer, and so does pressing back while it is open. The button shows a snackbar
 * in a container found by walking up the view tree.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.mm.document.scanner.pdf.generator.R;

import androidx.appcompat.app.ActionBarDrawerToggle;

public class MainWithDrawerActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    @Override
    public void onBackPressed() {
        // Back first closes the start-side drawer when the check on it passes. Only otherwise is
        // super.onBackPressed() reached, so one press never does both.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_with_drawer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The click handler picks the snackbar host itself. It stops at the first
        // CoordinatorLayout, or at the FrameLayout whose id is android.R.id.content. Otherwise it
        // keeps the last FrameLayout it passed, which is the outermost one found. For example, a
        // button inside a CoordinatorLayout inside the content frame uses the CoordinatorLayout.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walk up the hierarchy to find a parent that can host the snackbar
                ViewGroup parentGroup = null;
                View current = view;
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
                    // The walk ends when getParent() returns something that is not a View, such as
                    // above the root view. parentGroup then holds whatever FrameLayout was last
                    // recorded, or stays null.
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
                // If the top is reached without meeting any CoordinatorLayout or FrameLayout, the
                // click throws instead of showing a snackbar.
                if (parentGroup == null) {
                    throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                }
                Snackbar.make(parentGroup, "Replace with your own action", Snackbar.LENGTH_LONG).setAction("Action", null).show();
            }
        });
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The two string resources are the accessibility descriptions for the drawer's open and
        // closed states.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle is added to the drawer before syncState() is called on it.
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is consumed here, returning true with no further action; every
        // other id goes to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Every item, whatever its id, closes the drawer and returns true, so the NavigationView
        // keeps that item shown as selected.
        int id = item.getItemId();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
