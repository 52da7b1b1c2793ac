package it.dalvara.dea.view.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Activity factory provider.
 *
 * Supplies the default view model factory of the fragment's hosting activity.
 *
 * @param fragment Fragment being bound.
 */
class ActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Looked up on each call. requireActivity throws IllegalStateException if the fragment has no
     * host activity.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
