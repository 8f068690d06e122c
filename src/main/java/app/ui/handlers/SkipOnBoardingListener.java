/*
 * Handles the skip tap by writing the firstTimeRunBoarding flag to the preferences it was given,
 * then replacing the onboarding screen with ActivityPermissions.
 */
package app.ui.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.mm.document.scanner.pdf.generator.activity.ActivityPermissions;
import com.mm.document.scanner.pdf.generator.activity.OnBoarding;

/**
 * "Skip" on the onboarding pages: records in the given preferences that onboarding was seen and
 * moves on to the permissions screen.
 */
public final class SkipOnBoardingListener implements View.OnClickListener {
    public final OnBoarding activity;
    public final SharedPreferences prefs;

    @Override
    public final void onClick(View view) {
        // apply commits the change in memory at once and writes it to disk in the background, so
        // the flag is already set when the next screen opens.
        prefs.edit().putBoolean("firstTimeRunBoarding", true).apply();
        activity.startActivity(new Intent(activity, ActivityPermissions.class));
        activity.finish();
    }

    public SkipOnBoardingListener(OnBoarding activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }
}
