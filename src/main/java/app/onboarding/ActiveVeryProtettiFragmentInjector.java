package app.onboarding;

import it.dalvara.dea.view.veryprotetti.ActiveVeryProtettiFragment;

/**
 * injectActiveVeryProtettiFragment.
 */
public interface ActiveVeryProtettiFragmentInjector {
    /**
     * injectActiveVeryProtettiFragment.
     *
     * @param activeVeryProtettiFragment activeVeryProtettiFragment
     */
    void injectActiveVeryProtettiFragment(ActiveVeryProtettiFragment activeVeryProtettiFragment);
}
