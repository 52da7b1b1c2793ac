/*
 * Contract whose one method injects a RestartFinalFragment's members from the component.
 */
package app.dashboard;

import it.dalvara.dea.view.dashboard.RestartFinalFragment;

public interface RestartFinalInjector {
  void injectRestartFinal(RestartFinalFragment restartFinalFragment);
}
