// Stand-in for Firebase Analytics: events are logged (tag FirebaseAnalytics); nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    /** The measurement proxy; e() is logEvent. */
    public final Recorder b = new Recorder();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
    }

    public static final class Recorder {
        public synchronized void e(String origin, String name, Bundle params, boolean fromApp, boolean checkName,
                                   Long timestamp) {
            // The event is only written to the log, whereas Firebase Analytics queues events and
            // uploads them.
            Log.d("FirebaseAnalytics", "event " + name + " " + params);
        }
    }
}
