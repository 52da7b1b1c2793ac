package app.hilt.topup;

import it.dalvara.dea.view.topup.SiaWebViewFragment;

// Injects the dependencies of a SiaWebViewFragment.
public interface SiaWebViewComponent {
    /**
     * Called once per fragment, from SiaWebViewHiltFragment.inject after its flag is set.
     */
    void injectSiaWebViewFragment(SiaWebViewFragment fragment);
}
