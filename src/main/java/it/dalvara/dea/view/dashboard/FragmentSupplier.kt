package it.dalvara.dea.view.dashboard

import androidx.fragment.app.Fragment

/**
 * Fragment supplier wrapping fragment instance lambda.
 *
 * @param fragment Fragment returned on every invocation.
 */
class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same captured instance on every call, with no lookup.
     */
    override fun invoke(): Fragment = fragment
}
