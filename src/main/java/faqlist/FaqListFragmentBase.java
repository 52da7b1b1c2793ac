package faqlist;

import app.inject.BaseFragment;

/**
 * Written from its caller (FaqListFragment), which this tree lacks: the declared base of the FAQ
 * list screen. It adds nothing to BaseFragment, whose ComponentFragment injects it once on attach.
 */
public abstract class FaqListFragmentBase extends BaseFragment {
}
