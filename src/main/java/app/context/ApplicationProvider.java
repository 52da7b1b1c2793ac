package app.context;

import android.app.Application;

import app.di.support.d;

/**
 * application provider.
 */
public final class ApplicationProvider implements tb.a {

    /**
     * provide Application.
     *
     * @param contextHolder contextHolder
     * @return Application
     */
    public static Application provideApplication(ContextHolder contextHolder) {
        // A null holder throws NullPointerException here, before d.d runs on the Application.
        return d.d(contextHolder.getApplication());
    }
}
