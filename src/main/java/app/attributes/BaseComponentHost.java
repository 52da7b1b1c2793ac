/*
 * Abstract, empty class that combines Hilt's activity component, view-model factory and
 * fragment-builder entry points with the main and chat activity injectors. A component of this
 * type can therefore inject either activity and build fragment components, which BaseHiltActivity
 * relies on when it casts its component to MainActivityInjector.
 */
package app.attributes;

import app.auth.MainActivityInjector;
import app.chat.ChatActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseComponentHost implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, MainActivityInjector, ChatActivityInjector {
}
