/*
 * Wraps one lazily created FirebaseAnalytics handle and sends events that carry a content type and
 * an action value in their parameter bundle.
 */
package app.ads.manager;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mm.document.scanner.pdf.generator.BaseApplication;

public class AnalyticsTracker {

    public FirebaseAnalytics analytics;
    public static AnalyticsTracker instance = null;

    public AnalyticsTracker() {
        // BaseApplication.appContext must already be set when getInstance first runs.
        analytics = FirebaseAnalytics.getInstance(BaseApplication.appContext);
    }

    public static AnalyticsTracker getInstance() {
        if (instance == null)
            instance = new AnalyticsTracker();
        return instance;
    }

    /**
     * itemId is used twice: as the ACTION_TYPE parameter value and as the second argument of the
     * call below.
     */
    public void logEvent(String contentType, String itemId) {
        final Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        params.putString("ACTION_TYPE", itemId);

        final boolean isOpen = false;
        analytics.b.e(null, itemId, params, isOpen, true, null);
    }
}
