/*
 * Declares the base binding for the delete-account screen. It holds the message text and the two
 * buttons as final references, which the constructor sets once, plus a bindable view model that a
 * subclass fills through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.profile.deleteaccount.DeleteAccountViewModel;

public abstract class DeleteAccountFragmentBinding extends ViewDataBinding {
  /**
   * Assigning this public field directly skips setDeleteAccountViewModel and whatever the subclass
   * does there.
   */
  @Bindable
  public DeleteAccountViewModel mDeleteAccountViewModel;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView messageText;

  /**
   * cancelButton comes before confirmButton. Both are AppCompatButton, so swapped arguments still
   * compile and bind each field to the other button.
   */
  public DeleteAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, AppCompatButton confirmButton, TextView messageText) {
    // The local field count is the number of observed fields the subclass tracks, and
    // DeleteAccountFragmentBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  /**
   * DeleteAccountFragmentBindingImpl implements this by only storing the view model, without
   * requesting a rebind.
   */
  public abstract void setDeleteAccountViewModel(
      @Nullable DeleteAccountViewModel deleteAccountViewModel);
}
