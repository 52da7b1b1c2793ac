/*
 * Returns the host activity's default ViewModelProvider.Factory, looked up again on each
 * invocation.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryLookupAlt(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
