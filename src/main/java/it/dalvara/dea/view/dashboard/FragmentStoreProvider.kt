package it.dalvara.dea.view.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the view model store of the fragment's hosting activity via an invoke operator method.
 *
 * @param fragment Host fragment.
 */
internal class FragmentStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so call only
     * while attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
