/*
 * Handles the permission button on ActivityPermissions. It logs an analytics event, then asks for
 * storage read and write plus camera, unless all three are already granted.
 */
package app.ui.handlers;

import android.view.View;

import app.ads.manager.AnalyticsTracker;

import com.mm.document.scanner.pdf.generator.R;
import com.mm.document.scanner.pdf.generator.activity.ActivityPermissions;

import java.util.Objects;

public final class ReadWriteCameraClickListener implements View.OnClickListener {
    public final ActivityPermissions activity;

    @Override
    public final void onClick(View view) {
        ActivityPermissions activityPermissions = this.activity;
        Objects.requireNonNull(activityPermissions);

        AnalyticsTracker.getInstance().logEvent("PremissionReadWriteCamera", "ActivityPermission_ReadWriteCamera");
        // hasPermissions is true only when every listed permission is granted, so the request is
        // made if any one of the three is missing.
        if (!pub.devrel.easypermissions.EasyPermissions.hasPermissions(activityPermissions, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            // The rationale string is shown where the library decides to explain the request, and
            // the result returns to the activity with request code 99.
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(activityPermissions, activityPermissions.getString(R.string.rationale_read_Write), 99, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        }
    }

    public ReadWriteCameraClickListener(ActivityPermissions activityPermissions) {
        this.activity = activityPermissions;
    }
}
