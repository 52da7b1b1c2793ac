/*
 * Abstract, empty class that only joins Hilt's fragment component and fragment view-model entry
 * point with the fragment-injector and ComponentInjector interfaces.
 */
package app.attributes;

import app.auth.GenericThankYouFragmentInjector;
import app.inject.ComponentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseAppComponent implements
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        GenericThankYouFragmentInjector, ComponentInjector {
}
