/*
 * Contract whose one method injects a RestartSenderRequestFragment's members from the component.
 */
package app.dashboard;

import it.dalvara.dea.view.dashboard.RestartSenderRequestFragment;

public interface RestartSenderRequestInjector {
  void injectRestartSenderRequest(RestartSenderRequestFragment restartSenderRequestFragment);
}
