/*
 * Contract whose one method injects a MnpInfoCostDialog's members from the component.
 */
package app.mnp;

public interface MnpInfoCostDialogInjector {
  void injectMnpInfoCostDialog(MnpInfoCostDialog bottomSheet);
}
