/*
 * Callback that ErrorFragmentBase.inject calls on the generated component to inject an
 * ErrorFragment.
 */
package login.errorscreen;

import it.dalvara.dea.view.login.errorscreen.ErrorFragment;

public interface ErrorFragmentInjector {
    /**
     * injectErrorFragment.
     *
     * @param errorFragment errorFragment
     */
    void injectErrorFragment(ErrorFragment errorFragment);
}
