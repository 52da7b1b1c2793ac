package summaryscreen.injection

import app.inject.BaseFragment

/**
 * Injection base of SummaryFragment (written from its caller). The fragment injects nothing
 * beyond what BaseFragment's component injection gives every screen, so it adds no members.
 */
abstract class SummaryFragmentHiltBase : BaseFragment()
