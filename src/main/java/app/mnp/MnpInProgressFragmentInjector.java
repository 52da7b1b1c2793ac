/*
 * Declares one method that injects dependencies into an MnpInProgressFragment.
 */
package app.mnp;

import it.dalvara.dea.view.mnp.MnpInProgressFragment;

public interface MnpInProgressFragmentInjector {
  void injectMnpInProgressFragment(MnpInProgressFragment fragment);
}
