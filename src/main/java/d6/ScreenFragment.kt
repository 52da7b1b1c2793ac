package d6

import app.inject.BaseFragment

/**
 * Base of the manage-lines screen: a [BaseFragment] (content view, title, bottom bar, loader and
 * navigation helpers), named apart in the screen's package layout.
 */
abstract class ScreenFragment : BaseFragment()
