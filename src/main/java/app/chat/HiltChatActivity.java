/*
 * Base activity that injects its ChatActivity subclass through a Hilt activity component. The
 * constructor registers a listener that calls injectActivity once the context exists. That call
 * lazily builds the shared ActivityComponentManager and passes this activity to the generated
 * component as a ChatActivityInjector.
 */
package app.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import it.dalvara.dea.view.support.chat.ChatActivity;

public abstract class HiltChatActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public HiltChatActivity() {
        this.addContextListener();
    }

    public final void addContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltChatActivity.this.injectActivity();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check skips the lock once the manager exists. The inner check, made under the
        // lock, stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        // The flag limits injection to one run. The cast to ChatActivity holds only when the
        // concrete subclass is ChatActivity.
        if (!injected) {
            injected = true;
            ((ChatActivityInjector) generatedComponent())
                    .injectChatActivity((ChatActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Builds Hilt's activity factory, passing it the superclass default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
