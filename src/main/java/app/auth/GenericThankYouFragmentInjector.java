package app.auth;

import it.dalvara.dea.view.GenericThankYouFragment;

public interface GenericThankYouFragmentInjector {
    /**
     * GenericThankYouFragmentBase calls this at most once, from its inject method.
     */
    void injectGenericThankYouFragment(GenericThankYouFragment fragment);
}
