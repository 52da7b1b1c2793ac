/*
 * Contract whose one method injects a MnpSummaryFragment's members from the component.
 */
package app.mnp;

import it.dalvara.dea.view.mnp.MnpSummaryFragment;

public interface MnpSummaryInjector {
  void injectMnpSummary(MnpSummaryFragment mnpSummaryFragment);
}
