package app.attributes;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * Includes ApplicationComponent, which BaseApplication casts the generated component to before
 * injecting.
 */
public abstract class BaseApplicationEntryPoint implements
        h3.a.a_2, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, m3.a,
        ApplicationComponent {
}
