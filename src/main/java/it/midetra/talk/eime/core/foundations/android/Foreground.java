/*
 * Counts the application's resumed activities through its activity lifecycle callbacks and turns
 * that count into a foreground or background state. get(Context) makes one shared instance and
 * registers it on the Application once. Until a context that resolves to an Application has been
 * given, the instance hears no callbacks and reports background. A resume that moves the count
 * from 0 to 1 fires onBecameForeground, and a pause that brings it back to 0 fires
 * onBecameBackground. The other lifecycle callbacks are ignored.
 */
package it.midetra.talk.eime.core.foundations.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import it.midetra.talk.eime.core.foundations.events.Observer;

/**
 * Tells whether the app is in the foreground (an activity of it is resumed) and tells listeners
 * when that changes, from the application's activity lifecycle callbacks.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    public interface Listener extends Observer.Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static Foreground instance;
    /**
     * Kept apart from instance, so a later call with a usable context can still register the
     * instance when an earlier call had a null or non-Application context.
     */
    private static boolean registered;

    private final Observer<Listener> listeners = new Observer<>();
    /**
     * Resumes minus pauses seen since registration. isBackground relies on it never going below 0,
     * which the guard in onActivityPaused keeps.
     */
    private int resumed;

    /** The instance registered on the application of context (made on first call). */
    public static synchronized Foreground get(Context context) {
        if (instance == null) {
            instance = new Foreground();
        }
        if (!registered) {
            Context app = context == null ? null : context.getApplicationContext();
            if (app instanceof Application) {
                ((Application) app).registerActivityLifecycleCallbacks(instance);
                registered = true;
            }
        }
        return instance;
    }

    /** The instance registered on the SDK's application context. */
    public static Foreground get() {
        return get(Android.getContext());
    }

    public boolean isForeground() {
        return resumed > 0;
    }

    public boolean isBackground() {
        return resumed == 0;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
        // Only the move from 0 to 1 fires. When activity B resumes before A pauses, the count goes
        // 1 -> 2 -> 1 and no event is fired.
        if (resumed == 1) {
            listeners.fire(Listener::onBecameForeground);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Keeps the count from going negative when a pause arrives for an activity that resumed
        // before registration.
        if (resumed == 0) {
            return;
        }
        resumed--;
        if (resumed == 0) {
            listeners.fire(Listener::onBecameBackground);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
