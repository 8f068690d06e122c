/*
 * Saves the flag with apply, which writes in the background, then starts the permissions screen.
 * Finishing afterwards removes onboarding from the back stack, so pressing back does not return to
 * it.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mm.document.scanner.pdf.generator.activity.ActivityPermissions;
import com.mm.document.scanner.pdf.generator.activity.OnBoarding;

/**
 * "Finish" on the last onboarding page: records that onboarding was seen and moves on to the
 * permissions screen.
 */
public final class FinishOnBoardingListener implements View.OnClickListener {
    public final OnBoarding activity;

    @Override
    public final void onClick(View view) {
        // The file name and key must match wherever the flag is read back.
        activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putBoolean("firstTimeRunBoarding", true).apply();
        activity.startActivity(new Intent(activity, ActivityPermissions.class));
        activity.finish();
    }

    public FinishOnBoardingListener(OnBoarding activity) {
        this.activity = activity;
    }
}
