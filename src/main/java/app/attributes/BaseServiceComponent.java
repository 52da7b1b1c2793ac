package app.attributes;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * Abstract and empty; it only gathers the listed entry-point interfaces and m3.a.
 */
public abstract class BaseServiceComponent
        implements g3.b, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, m3.a {
}
