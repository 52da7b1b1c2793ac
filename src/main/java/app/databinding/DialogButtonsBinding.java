/*
 * Abstract base binding for a dialog's button area that only keeps the six views handed to it. It
 * declares no bindable variable, so there is nothing to set, and any binding logic lives in a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatTextView actionButtonText;

  @NonNull
  public final TextView cancelText;

  /**
   * The views are stored in the order given, and _localFieldCount goes to ViewDataBinding to size
   * its observer slots.
   */
  public DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, Guideline startGuideline, Guideline endGuideline,
      TextView messageText, AppCompatTextView actionButtonText, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.messageText = messageText;
    this.actionButtonText = actionButtonText;
    this.cancelText = cancelText;
  }
}
