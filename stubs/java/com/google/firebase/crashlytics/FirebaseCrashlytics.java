// Stand-in for com.google.firebase:firebase-crashlytics (a crash-reporting service: the real one
// needs an initialized FirebaseApp and uploads reports). Log lines and recorded non-fatals are kept
// in memory and written to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final int MAX_ENTRIES = 200;
    private static FirebaseCrashlytics instance;

    private final List<String> logLines = new ArrayList<>();
    private final List<Throwable> recorded = new ArrayList<>();
    private String userId;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public void log(String message) {
        synchronized (logLines) {
            if (logLines.size() == MAX_ENTRIES) {
                logLines.remove(0);
            }
            logLines.add(message);
        }
        Log.d(TAG, String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        synchronized (recorded) {
            if (recorded.size() == MAX_ENTRIES) {
                recorded.remove(0);
            }
            recorded.add(throwable);
        }
        Log.w(TAG, "non-fatal recorded for user " + (userId == null ? "-" : "set"), throwable);
    }

    /** Stand-in only: the log lines kept so far, for tests to read. */
    public List<String> getLogLines() {
        synchronized (logLines) {
            return new ArrayList<>(logLines);
        }
    }

    /** Stand-in only: the non-fatals recorded so far, for tests to read. */
    public List<Throwable> getRecordedExceptions() {
        synchronized (recorded) {
            return new ArrayList<>(recorded);
        }
    }
}
