/*
 * Gives the host activity's ViewModelStore, so ViewModels kept in it are scoped to the activity
 * rather than the fragment.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreLookup(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
