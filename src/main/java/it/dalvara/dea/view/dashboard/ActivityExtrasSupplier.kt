package it.dalvara.dea.view.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * This is the activity extras supplier.
 *
 * Supplies creation extras from the optional provider, else the hosting activity's defaults.
 *
 * @param provider Optional creation extras provider.
 * @param fragment Fragment being bound.
 */
class ActivityExtrasSupplier(private val provider: (() -> CreationExtras)?, private val fragment: Fragment)
    : () -> CreationExtras {

    /**
     * Falls back to the activity's defaults only when provider is null. That fallback throws
     * IllegalStateException if the fragment is detached.
     */
    override fun invoke(): CreationExtras =
            provider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
