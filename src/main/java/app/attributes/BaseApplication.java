package app.attributes;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import it.dalvara.dea.DeaApplication;

/**
 * Base application that builds the application component and injects the application once,
 * before {@link #onCreate} of the super class runs.
 */
public abstract class BaseApplication extends MultiDexApplication implements m3.c {

    /**
     * Set before injecting, so a repeated or re-entrant call never injects twice.
     */
    public boolean injected = false;

    /**
     * The supplier builds the component from this application as its context; the manager calls it
     * when the component is first requested.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerApplicationComponent.builder()
                    .applicationContextModule(new l3.a(BaseApplication.this))
                    .build();
        }
    });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object y() {
        return getComponentManager().generatedComponent();
    }

    public void injectIfNeeded() {
        // The cast throws ClassCastException unless the generated component implements
        // ApplicationComponent.
        if (!injected) {
            injected = true;
            ((ApplicationComponent) y()).injectApplication((DeaApplication) m3.e_2.a(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so injected members are set before the base class
        // starts up.
        injectIfNeeded();
        super.onCreate();
    }
}
