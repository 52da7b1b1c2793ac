package it.dalvara.dea.view.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * This is the activity factory supplier.
 *
 * Supplies the default view model factory of the fragment's hosting activity.
 *
 * @param fragment Fragment being bound.
 */
class ActivityFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Returns the activity's default factory on each call. requireActivity throws
     * IllegalStateException while detached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
