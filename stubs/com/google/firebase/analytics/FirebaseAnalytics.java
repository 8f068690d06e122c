// Stand-in for Firebase Analytics: events are recorded here (b.events) and logged; nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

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

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public static final class Recorder {
        public final List<Event> events = new ArrayList<>();

        public synchronized void e(String origin, String name, Bundle params, boolean fromApp, boolean checkName,
                                   Long timestamp) {
            events.add(new Event(name, new Bundle(params)));
            Log.d("FirebaseAnalytics", "event " + name + " " + params);
        }
    }
}
