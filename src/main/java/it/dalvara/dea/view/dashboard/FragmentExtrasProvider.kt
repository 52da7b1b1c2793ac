package it.dalvara.dea.view.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras from the optional provider, else the hosting activity's defaults.
 *
 * @param provider Optional creation extras provider.
 * @param fragment Host fragment.
 */
internal class FragmentExtrasProvider(private val provider: (() -> CreationExtras)?, private val fragment: Fragment)
    : () -> CreationExtras {

    /**
     * The activity is looked up only when provider is null, so a given provider avoids the
     * attachment check.
     */
    override fun invoke(): CreationExtras =
            provider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
