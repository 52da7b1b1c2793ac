/*
 * Contract whose one method injects a MnpStatusFragment's members from the component.
 */
package app.mnp;

import it.dalvara.dea.view.mnp.MnpStatusFragment;

public interface MnpStatusInjector {
  void injectMnpStatus(MnpStatusFragment mnpStatusFragment);
}
