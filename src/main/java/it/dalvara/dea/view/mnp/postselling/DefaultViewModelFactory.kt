/*
 * Returns the host activity's default view model factory at call time; requireActivity throws
 * IllegalStateException if the fragment is not attached then.
 */
package it.dalvara.dea.view.mnp.postselling

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
