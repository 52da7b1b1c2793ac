/*
 * Contract whose one method injects a MnpInfoCostFragment's members from the component.
 */
package app.mnp;

import it.dalvara.dea.view.mnp.MnpInfoCostFragment;

public interface MnpInfoCostInjector {
  void injectMnpInfoCost(MnpInfoCostFragment mnpInfoCostFragment);
}
