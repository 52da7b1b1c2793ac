package app.onboarding;

import it.dalvara.dea.view.veryprotetti.EventVeryProtettiFragment;

/**
 * injectEventVeryProtettiFragment.
 */
public interface EventVeryProtettiFragmentInjector {
    /**
     * injectEventVeryProtettiFragment.
     *
     * @param eventVeryProtettiFragment eventVeryProtettiFragment
     */
    void injectEventVeryProtettiFragment(EventVeryProtettiFragment eventVeryProtettiFragment);
}
