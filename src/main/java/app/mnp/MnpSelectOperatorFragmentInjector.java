/*
 * Declares one method that injects dependencies into an MnpSelectOperatorFragment.
 */
package app.mnp;

import it.dalvara.dea.view.mnp.MnpSelectOperatorFragment;

public interface MnpSelectOperatorFragmentInjector {
  void injectMnpSelectOperatorFragment(MnpSelectOperatorFragment fragment);
}
