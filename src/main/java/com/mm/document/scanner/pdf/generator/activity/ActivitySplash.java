/*
 * Prepares the app on launch and then hands off after a fixed pause. onCreate resets a stored
 * flag, starts the splash animation, runs a one-time setup block under a lock, gets the
 * FirebaseAnalytics instance, increments a stored counter and posts SplashNavigator to run after
 * 4340 ms. appSettings must be set before onCreate, as it is used without a null check.
 */
package com.mm.document.scanner.pdf.generator.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.scan.util.PreferenceStore;
import com.mm.document.scanner.pdf.generator.R;
import app.ui.handlers.SplashNavigator;

import d.h.b.b.e.l_2;
import d.h.b.b.i.a.dr;
import d.h.b.b.i.a.i10;
import d.h.b.b.i.a.lr;
import d.h.b.b.i.a.mn;
import d.h.b.b.i.a.n10;
import d.h.b.b.i.a.yp;
import d.h.b.b.i.a.zp;

import dagger.android.support.DaggerAppCompatActivity;

public class ActivitySplash extends DaggerAppCompatActivity {

    public LottieAnimationView splashAnimation;
    public static final int defaultIndex = 0;
    public PreferenceStore appSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        appSettings.setFlag(5, false);
        this.setContentView(R.layout.activity_splash_screen);
        splashAnimation = findViewById(R.id.lottieViewww);
        splashAnimation.setAnimation(R.raw.ic_splash_animation);

        // Mobile Ads SDK initialization
        zp adsSettings = zp.a();
        // The block runs only while both guard flags are false and sets the first one before any
        // work, so a later pass over the same object skips it even when the work inside then
        // fails.
        synchronized (adsSettings.c) {
            if (!adsSettings.e && !adsSettings.f) {
                adsSettings.e = true;
                try {
                    if (i10.a == null) {
                        i10.a = new i10();
                    }
                    i10.a.a(this, null);
                    adsSettings.c(this);
                    adsSettings.d_5.x2(new n10());
                    adsSettings.d_5.c();
                    adsSettings.d_5.t2(null, new d.h.b.b.f.b_2<>(null));
                    lr.a(this);
                    dr<Boolean> initFlag = lr.c3;
                    if (!mn.a.d.a(initFlag).booleanValue() && !adsSettings.b().endsWith("0")) {
                        l_2.Y3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettings.h = new yp(adsSettings);
                    }
                } catch (RemoteException e) {
                    l_2.r4("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        FirebaseAnalytics.getInstance(this);

        // Reads the counter with a default of 0 and writes the incremented value; for a stored 3,
        // 4 is written. The read uses the key name directly while the write goes through index 15.
        int syncCounter = appSettings.prefs.getInt("SYNC_TEXT", defaultIndex);
        appSettings.setInt(15, ++syncCounter);

        // Handler() binds to this thread's looper, so SplashNavigator runs on the main thread once
        // the delay ends.
        new Handler().postDelayed(new SplashNavigator(this), 4340);
    }
}
