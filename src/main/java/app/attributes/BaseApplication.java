/*
 * Holds the application's Dagger component in an ApplicationComponentManager and injects the
 * application into that component once, from onCreate. The manager calls the supplier to build the
 * component the first time generatedComponent is asked for. injectIfNeeded then casts that
 * component to ApplicationComponent and this object to DeaApplication.
 */
package app.attributes;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import it.dalvara.dea.DeaApplication;

/**
 * Base application that builds the application component and injects the application once,
 * before {@link #onCreate} of the super class runs.
 */
public abstract class BaseApplication extends MultiDexApplication implements GeneratedComponentManager<Object> {

    public boolean injected = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Passes the application itself to the context module, so bindings that need the
            // application context receive this instance.
            return DaggerApplicationComponent.builder()
                    .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
                    .build();
        }
    });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the injection call, so a call that re-enters injectIfNeeded
            // during injection returns at once instead of injecting twice.
            injected = true;
            ((ApplicationComponent) generatedComponent()).injectApplication((DeaApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate() {
        injectIfNeeded();
        super.onCreate();
    }
}
