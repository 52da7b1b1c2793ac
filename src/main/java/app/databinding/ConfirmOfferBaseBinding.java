/*
 * Base for bindings that have a confirm button, a title and a message, keeping all three as final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmOfferBaseBinding extends ViewDataBinding {

  @NonNull public final AppCompatButton confirmButton;
  @NonNull public final TextView titleText;
  @NonNull public final TextView messageText;

  /**
   * messageText comes before titleText here, and both are TextViews, so swapped arguments still
   * compile.
   */
  public ConfirmOfferBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

}
