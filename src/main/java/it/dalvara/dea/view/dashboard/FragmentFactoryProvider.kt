package it.dalvara.dea.view.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default view model factory of the fragment's hosting activity via an invoke operator method.
 *
 * @param fragment Host fragment.
 */
internal class FragmentFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Returns the activity's factory, not the fragment's own, and throws IllegalStateException
     * when detached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
