/*
 * Declares one method that injects dependencies into an MnpFinalFragment.
 */
package app.mnp;

import it.dalvara.dea.view.mnp.MnpFinalFragment;

public interface MnpFinalFragmentInjector {
  void injectMnpFinalFragment(MnpFinalFragment fragment);
}
