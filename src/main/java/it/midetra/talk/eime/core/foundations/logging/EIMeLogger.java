/*
 * Static log helpers that forward to android.util.Log only while a volatile flag is set. The flag
 * starts true, and enable changes it for every thread. Messages go through String.valueOf, so a
 * null message is logged as the text null.
 */
package it.midetra.talk.eime.core.foundations.logging;

import android.util.Log;

/**
 * The chat SDK's log: writes to the Android log while enabled (on by default, enable(false) turns
 * it off).
 */
public final class EIMeLogger {
    private static volatile boolean enabled = true;

    private EIMeLogger() {
    }

    public static void enable(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void d(String tag, String message) {
        if (enabled) Log.d(tag, String.valueOf(message));
    }

    /** Logs message under the SDK's own tag. */
    public static void d(String message) {
        d("EIMe", message);
    }

    public static void i(String tag, String message) {
        if (enabled) Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        if (enabled) Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, Throwable error) {
        // Uses the throwable's toString as the message and passes the throwable itself so Log.e
        // appends its stack trace.
        if (enabled) Log.e(tag, String.valueOf(error), error);
    }

    public static void logMethod(String tag, String message) {
        if (!enabled) return;
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // 0 is getStackTrace, 1 this method, 2 the caller
        String caller = stack.length > 3 ? stack[3].getMethodName() : "";
        Log.d(tag, caller + ": " + message);
    }

    public static void printStackTrace(StackTraceElement[] stack) {
        if (!enabled) return;
        StringBuilder text = new StringBuilder();
        // Puts each frame on its own line, prefixed like a Java stack trace, and writes them all
        // as one entry under the fixed tag EIMeLogger.
        for (StackTraceElement element : stack) text.append("\tat ").append(element).append('\n');
        Log.d("EIMeLogger", text.toString());
    }
}
