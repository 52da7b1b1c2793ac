/*
 * Holds the views of a dialog layout (a title, a message, a confirm button and a close icon) as
 * typed final fields, so callers can reach them without looking them up by id. It binds no data
 * itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatImageView closeIcon;

  public ActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, TextView titleText, TextView messageText,
      AppCompatImageView closeIcon) {
    // The superclass records the binding component, the root view and the count of observed fields
    // before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.closeIcon = closeIcon;
  }
}
