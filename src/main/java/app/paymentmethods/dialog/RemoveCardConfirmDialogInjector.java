/*
 * Single-method injection interface: an implementer receives a RemoveCardConfirmDialog and fills
 * in its injected members.
 */
package app.paymentmethods.dialog;

public interface RemoveCardConfirmDialogInjector{
  void injectRemoveCardConfirmDialog(RemoveCardConfirmDialog fragment);
}
