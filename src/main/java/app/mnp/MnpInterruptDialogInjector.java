/*
 * Contract whose one method injects a MnpInterruptDialog's members from the component.
 */
package app.mnp;

public interface MnpInterruptDialogInjector {
  void injectMnpInterruptDialog(MnpInterruptDialog mnpInterruptDialog);
}
