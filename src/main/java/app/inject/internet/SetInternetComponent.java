/*
 * Injection target that SetInternetBaseFragment.inject casts the generated component to.
 */
package app.inject.internet;

import it.dalvara.dea.view.support.internet.SetInternetFragment;

public interface SetInternetComponent {
  void inject(SetInternetFragment setInternetFragment);
}
