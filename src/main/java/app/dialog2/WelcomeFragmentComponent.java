/*
 * Injection target used by WelcomeBaseFragment.inject, taking the WelcomeFragment instance.
 */
package app.dialog2;

import it.dalvara.dea.view.login.welcome.WelcomeFragment;

public interface WelcomeFragmentComponent {
  void inject(WelcomeFragment welcomeFragment);
}
