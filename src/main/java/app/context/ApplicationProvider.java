package app.context;

import android.app.Application;

import app.di.support.Preconditions;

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
        // A null holder throws NullPointerException here, before the Application is checked.
        return Preconditions.checkNotNullFromProvides(contextHolder.getApplication());
    }
}
