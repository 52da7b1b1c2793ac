package it.dalvara.dea.view.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Activity extras provider.
 *
 * Supplies creation extras from the optional provider, else the hosting activity's defaults.
 *
 * @param provider Optional creation extras provider.
 * @param fragment Fragment being bound.
 */
class ActivityExtrasProvider(private val provider: (() -> CreationExtras)?, private val fragment: Fragment)
    : () -> CreationExtras {

    /**
     * A non-null provider short-circuits the lookup, so in that case the fragment need not be
     * attached.
     */
    override fun invoke(): CreationExtras =
            provider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
