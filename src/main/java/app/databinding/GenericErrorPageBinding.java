/*
 * Holds the three views of an error page, an action button, a message text and a title text, in
 * final fields that a subclass fills through the constructor after the first three arguments go to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class GenericErrorPageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public GenericErrorPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
