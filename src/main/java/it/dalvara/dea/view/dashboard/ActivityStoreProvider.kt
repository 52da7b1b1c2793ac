package it.dalvara.dea.view.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the view model store of the fragment's hosting activity.
 *
 * @param fragment Fragment being bound.
 */
class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Every fragment of that activity gets this same store. Throws IllegalStateException when
     * detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
