/*
 * Member injection entry point that LoginFragmentBase calls on the generated component.
 */
package caltavik;

import it.dalvara.dea.view.login.loginscreen.LoginFragment;

public interface LoginFragmentInjector {
    void injectLoginFragment(final LoginFragment loginFragment);
}
