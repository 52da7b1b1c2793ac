/*
 * Returns the producer's CreationExtras when a producer is given and otherwise the host activity's
 * default extras.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasSupplierSecondary(
	private val producer: (() -> CreationExtras)?,
	private val fragment: Fragment
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		// This is null only when no producer was passed, since a producer cannot return null.
		val resolved = producer?.invoke()
		return resolved ?: fragment.requireActivity().defaultViewModelCreationExtras
	}
}
