package base

import app.inject.BaseFragment
import app.inject.Destination

/**
 * Base of screens that may replace the back press with their own action (written from its
 * caller, RecoveryUsernameExistingEmail): the members it calls under these names map onto
 * BaseFragment.
 */
abstract class BaseFragmentWithOptionalBack : BaseFragment() {

    open fun getBackAction(): (() -> Unit)? = null

    override val backCallback: (() -> Unit)?
        get() = getBackAction()

    fun setToolbarTitle(title: String) = setTitle(title)

    fun setNavigation(action: Destination) = setNavAction(action)
}
