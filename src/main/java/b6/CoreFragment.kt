package b6

import app.inject.BaseFragment

/**
 * Base of the birthday splash: a [BaseFragment] (content view, bottom bar, navigation action and
 * page tracking by screen name), named apart in the screen's package layout.
 */
abstract class CoreFragment : BaseFragment()
