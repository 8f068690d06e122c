/*
 * Application class that runs Dagger injection and then prepares three separate ad stacks the same
 * way. For each stack it points the stack's context at this application and creates its manager
 * and preferences singletons when absent. It then copies the stored IS_ADS_DISABLED flag (false
 * when unset) into the manager's adsDisabled field and starts ads only when that flag is false.
 * The static instance and appContext fields are set between the second and third stacks.
 */
package com.mm.document.scanner.pdf.generator;

import android.annotation.SuppressLint;
import android.content.Context;

import ads.cero.core.CeroAdManager;
import ads.cero.core.CeroContext;
import ads.cero.core.CeroPreferences;
import ads.main.core.MainAdManager;
import ads.main.core.MainCOntext;
import ads.main.core.MainPreferences;

import app.ads.manager.AdManager;
import app.ads.manager.PreferenceStore;

import dagger.android.support.DaggerApplication;
import dagger.android.AndroidInjector;

import app.di.AppComponent;
import app.di.AppModule;
import app.di.DatabaseModule;

import java.util.Objects;

public class BaseApplication extends DaggerApplication {
    public static BaseApplication instance;

    @SuppressLint({"StaticFieldLeak"})
    public static Context appContext;

    /**
     * The component that injects this application and, through its dispatcher, every screen in
     * its injector map. DaggerApplication asks for it once, in onCreate.
     */
    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return new AppComponent(new AppModule(), new DatabaseModule(), this, null);
    }

    @Override
    public void onCreate() {
        // Must stay first: DaggerApplication performs injection here, before any ad setup below.
        super.onCreate();

        MainCOntext.getInstance().context = this;
        MainCOntext mainContext = MainCOntext.getInstance();
        Objects.requireNonNull(mainContext);
        if (MainAdManager.instance == null) {
            MainAdManager.instance = new MainAdManager();
        }
        MainAdManager mainAdManager = MainAdManager.instance;
        mainAdManager.context = mainContext.context;
        if (MainPreferences.instance == null) {
            MainPreferences.instance = new MainPreferences();
        }
        // Assigns the preference to adsDisabled and tests the assigned value, so initAds runs only
        // when ads are not disabled.
        if (!(mainAdManager.adsDisabled = MainPreferences.instance.preferences.getBoolean("IS_ADS_DISABLED", false))) {
            mainAdManager.initAds();
        }

        CeroContext.getInstance().context = this;
        CeroContext ceroContext = CeroContext.getInstance();
        Objects.requireNonNull(ceroContext);
        if (CeroAdManager.instance == null) {
            CeroAdManager.instance = new CeroAdManager();
        }
        CeroAdManager ceroAdManager = CeroAdManager.instance;
        ceroAdManager.context = ceroContext.context;
        if (CeroPreferences.instance == null) {
            CeroPreferences.instance = new CeroPreferences();
        }
        if (!(ceroAdManager.adsDisabled = CeroPreferences.instance.preferences.getBoolean("IS_ADS_DISABLED", false))) {
            ceroAdManager.initAds();
        }

        // Set only after the first two initAds calls, so code those calls run cannot rely on these
        // static fields; the third stack runs after them.
        appContext = this;
        instance = this;

        AdManager adManager = AdManager.getInstance();
        adManager.context = this;
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
        }
        // Same pattern as the two stacks above, but this manager comes from AdManager.getInstance
        // and its flag from PreferenceStore.
        if (!(adManager.adsDisabled = PreferenceStore.instance.preferences.getBoolean("IS_ADS_DISABLED", false))) {
            adManager.initAds();
        }
    }
}
