/*
 * Abstract, empty class that only merges Hilt's fragment-context and activity-retained builder
 * entry points with GeneratedComponent and ApplicationComponent, so a single type exposes
 * injectApplication.
 */
package app.attributes;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseApplicationEntryPoint implements
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent,
        ApplicationComponent {
}
