package it.dalvara.dea.view.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Activity store supplier.
 *
 * Supplies the view model store of the fragment's hosting activity.
 *
 * @param fragment Fragment being bound.
 */
class ActivityStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * View models kept in this store belong to the activity, not the fragment. Throws
     * IllegalStateException when detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
