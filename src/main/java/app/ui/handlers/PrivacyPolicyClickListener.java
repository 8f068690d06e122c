/*
 * Opens the privacy policy page in a browser from the permissions screen and records an analytics
 * event first. If no app can handle the view intent, a toast says so.
 */
package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.ads.manager.AnalyticsTracker;

import com.mm.document.scanner.pdf.generator.activity.ActivityPermissions;

import java.util.Objects;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final ActivityPermissions activity;

    @Override
    public final void onClick(View view) {
        ActivityPermissions activityPermissions = this.activity;
        Objects.requireNonNull(activityPermissions);

        AnalyticsTracker.getInstance().logEvent("GotoPrivacyPolicy", "ActivityPermission_GotoPrivacyPolicy");
        try {
            // ACTION_VIEW with an http(s) URI is routed by the system to an app that can open web
            // pages.
            Intent viewIntent =
                    new Intent("android.intent.action.VIEW",
                            Uri.parse("https://privacy.example/PrivacyPolicy.htm"));
            activityPermissions.startActivity(viewIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activityPermissions.getApplicationContext(), "Not Found any Browser.\n" + e, Toast.LENGTH_SHORT).show();
        }
    }

    public PrivacyPolicyClickListener(ActivityPermissions activityPermissions) {
        this.activity = activityPermissions;
    }
}
