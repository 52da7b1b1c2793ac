/*
 * Contract whose one method injects a MnpInsertIccidFragment's members from the component.
 */
package app.mnp;

import it.dalvara.dea.view.mnp.MnpInsertIccidFragment;

public interface MnpInsertIccidInjector {
  void injectMnpInsertIccid(MnpInsertIccidFragment mnpInsertIccidFragment);
}
