package it.dalvara.dea.view.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * View model factory provider wraps a "view model factory" lambda. It gives consumers access
 * to the view model factory via an invoke operator method.
 *
 * @param fragment Hosting fragment.
 * @param owner Lazy owner.
 */
internal class ViewModelFactoryProvider(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>)
    : () -> ViewModelProvider.Factory {

    /**
     * The owner's own factory takes precedence. The fragment's factory is used only when the owner
     * does not implement HasDefaultViewModelProviderFactory. Reading owner.value may run the Lazy
     * initializer.
     */
    override fun invoke(): ViewModelProvider.Factory =
        // Check if the owner has a default view model provider factory.
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        // Fall back to the fragment factory.
            ?: fragment.defaultViewModelProviderFactory
}
