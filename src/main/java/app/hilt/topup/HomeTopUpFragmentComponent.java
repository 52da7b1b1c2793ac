package app.hilt.topup;

import it.dalvara.dea.view.topup.HomeTopUpFragment;

// Injects the dependencies of a HomeTopUpFragment.
public interface HomeTopUpFragmentComponent {
    /**
     * Called once per fragment, from HomeTopUpHiltFragment.inject after its flag is set.
     */
    void injectHomeTopUpFragment(HomeTopUpFragment fragment);
}
