/*
 * Declares the hook a Hilt component calls to inject a RegisterHomeFragment.
 */
package registerhome.injection;

import it.dalvara.dea.view.login.registerhome.RegisterHomeFragment;

public interface RegisterHomeFragmentEntryPoint {
    void injectRegisterHomeFragment(RegisterHomeFragment fragment);
}
