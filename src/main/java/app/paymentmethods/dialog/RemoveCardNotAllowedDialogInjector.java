/*
 * Single-method injection interface: an implementer receives a RemoveCardNotAllowedDialog and
 * fills in its injected members.
 */
package app.paymentmethods.dialog;

public interface RemoveCardNotAllowedDialogInjector{
  void injectRemoveCardNotAllowedDialog(RemoveCardNotAllowedDialog fragment);
}
