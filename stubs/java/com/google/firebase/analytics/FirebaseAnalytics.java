// Stand-in for com.google.firebase:firebase-analytics's FirebaseAnalytics (an analytics service:
// the real one uploads to Google). Events and the user id are kept in memory and written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final int MAX_EVENTS = 500;
    private static FirebaseAnalytics instance;

    private final List<LoggedEvent> events = new ArrayList<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    /** The stand-in keeps its events in this process, so the context is not needed. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? null : new Bundle(params);
        synchronized (events) {
            if (events.size() == MAX_EVENTS) {
                events.remove(0);
            }
            events.add(new LoggedEvent(name, copy, userId));
        }
        Log.i(TAG, "event " + name + " " + (copy == null ? "{}" : copy.toString()));
    }

    public void setUserId(String id) {
        userId = id;
        Log.i(TAG, "userId " + (id == null ? "cleared" : "set"));
    }

    /** Stand-in only: the events logged so far, oldest first, for tests to read. */
    public List<LoggedEvent> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** Stand-in only: one logged event. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;
        public final String userId;

        LoggedEvent(String name, Bundle params, String userId) {
            this.name = name;
            this.params = params;
            this.userId = userId;
        }
    }

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";

        protected Event() {
        }
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_ID = "item_id";
        public static final String SCREEN_NAME = "screen_name";

        protected Param() {
        }
    }
}
