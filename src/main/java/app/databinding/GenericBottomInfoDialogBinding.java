/*
 * Gives a dialog layout's binding four final view fields, filled once by the constructor from
 * views a subclass has already located, so callers reach the button, texts and icon without
 * lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the button, title, subtitle and icon views. This binding declares no variable, so there is
 * no setter to implement.
 */
public abstract class GenericBottomInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatImageView iconImage;

  public GenericBottomInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, TextView titleText, TextView subtitleText,
      AppCompatImageView iconImage) {
    // Java requires the ViewDataBinding constructor to run before the final fields are assigned;
    // the subclass shown passes zero for the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }
}
