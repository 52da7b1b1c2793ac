package base

import app.inject.BaseFragment

/**
 * Base of screens that replace the back press with their own handler (written from its caller,
 * EnrichmentLogoutFragment).
 */
abstract class BackHandlerFragment : BaseFragment() {

    open val backHandler: () -> Unit
        get() = { navigateBack() }

    override val backCallback: (() -> Unit)?
        get() = backHandler
}
