/*
 * Chooses where the app goes after the splash screen, using the "version_code" value in
 * "MyPrefsFile". A stored 1 opens MainActivity. A missing value opens OnBoarding and then stores
 * 1, so the next launch goes straight to MainActivity.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.scan.util.DocumentScanUtils;

import com.mm.document.scanner.pdf.generator.activity.ActivitySplash;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;
import com.mm.document.scanner.pdf.generator.activity.OnBoarding;

public final class SplashNavigator implements Runnable {
    public final ActivitySplash activity;

    @Override
    public final void run() {
        ActivitySplash activitySplash = this.activity;
        int defaultIndex = ActivitySplash.defaultIndex;
        SharedPreferences prefs =
                activitySplash.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        // -1 is returned when the key has never been written, which is how a first launch is
        // detected.
        int code = prefs.getInt("version_code", -1);
        // The splash animation is cancelled on every path, including the one that starts no new
        // screen.
        activitySplash.splashAnimation.cancelAnimation();

        // For a code of 1, MainActivity is opened and the OCR language reset to "en"; that static
        // field is still set after finish, because finish does not stop this method.
        if (1 == code) {
            Intent mintent =
                    new Intent(activitySplash, MainActivity.class);
            activitySplash.startActivity(mintent);
            activitySplash.finish();
            DocumentScanUtils.ocrLanguage = "en";
        } else {
            // For a code of -1 (first launch), OnBoarding opens. Any other stored value, for
            // example 2, starts nothing here but is still overwritten with 1.
            if (code == -1) {
                Intent onBording =
                        new Intent(activitySplash, OnBoarding.class);
                activitySplash.startActivity(onBording);
                activitySplash.finish();
            }

            // Storing 1 after onboarding means the next launch takes the MainActivity branch; for
            // example, -1 on the first run, then 1 on the second.
            prefs.edit().putInt("version_code", 1).apply();
        }
    }

    public SplashNavigator(ActivitySplash activitySplash) {
        this.activity = activitySplash;
    }
}
