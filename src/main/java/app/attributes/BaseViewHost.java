package app.attributes;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Abstract and empty; it only gathers ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint and
 * GeneratedComponent.
 */
public abstract class BaseViewHost implements
        ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
}
