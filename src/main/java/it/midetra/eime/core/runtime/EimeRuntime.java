package it.midetra.eime.core.runtime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import it.midetra.eime.core.foundations.factory.EimeFactory;

/**
 * Process-wide state of the eime runtime: the application context and the registry of the
 * application's components. Kotlin callers read both as fields or through the getters.
 */
public final class EimeRuntime {

    public static Context androidContext;

    public static final EimeFactory appComponents = new EimeFactory();

    private EimeRuntime() {
    }

    public static void initialize(Context context) {
        androidContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAndroidContext() {
        return androidContext;
    }

    public static EimeFactory getAppComponents() {
        return appComponents;
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
