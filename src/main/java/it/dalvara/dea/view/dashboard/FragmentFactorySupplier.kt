package it.dalvara.dea.view.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default view model factory of the fragment's hosting activity.
 *
 * @param fragment Fragment being bound.
 */
class FragmentFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Returns the activity's default factory, not the fragment's own, and throws
     * IllegalStateException when detached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
