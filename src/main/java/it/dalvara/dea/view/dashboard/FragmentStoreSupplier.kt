package it.dalvara.dea.view.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the view model store of the fragment's hosting activity.
 *
 * @param fragment Fragment being bound.
 */
class FragmentStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Looked up on every call rather than captured. Throws IllegalStateException when the fragment
     * is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
