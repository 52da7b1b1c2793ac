package it.dalvara.dea.view.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras from the optional provider, else the hosting activity's defaults.
 *
 * @param provider Optional creation extras provider.
 * @param fragment Fragment being bound.
 */
class FragmentExtrasSupplier(private val provider: (() -> CreationExtras)?, private val fragment: Fragment)
    : () -> CreationExtras {

    /**
     * An explicit provider wins. Only without one is the activity looked up, which throws if the
     * fragment is detached.
     */
    override fun invoke(): CreationExtras =
            provider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
