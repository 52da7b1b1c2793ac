/*
 * Returns the host activity's ViewModelStore, so view models are shared at activity scope.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplierPrimary(
	private val fragment: Fragment
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return fragment.requireActivity().viewModelStore
	}
}
