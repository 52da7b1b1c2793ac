package app.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import it.dalvara.dea.view.MainActivity;

/**
 * Base activity that creates the activity component on demand and injects the activity once its
 * context is available.
 */
public abstract class BaseHiltActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object>
{

    /**
     * Lazily created component manager, see {@link #getComponentManager()}.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Lock guarding the creation of {@link #componentManager}.
     */
    public final Object componentLock = new Object();

    /**
     * Whether this activity has already been injected.
     */
    public boolean injected = false;

    public BaseHiltActivity() {
        // Must be registered before onCreate, where context-available listeners are dispatched;
        // the constructor guarantees that order.
        registerContextListener();
    }

    /**
     * Returns the component manager, creating it once with double-checked locking.
     */
    public final ActivityComponentManager getComponentManager() {
        // Volatile field and a second check under the lock mean only one manager is created even
        // with concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Injects the members of this activity once.
     */
    public void injectOnce() {
        // The flag is set first, so a later context-available callback does not inject again.
        if (!injected) {
            // The cast requires this activity to be a MainActivity, and the component to implement
            // MainActivityInjector.
            injected = true;
            ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Called at most once per activity, under componentLock; an override gets the same guarantee.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }
}
