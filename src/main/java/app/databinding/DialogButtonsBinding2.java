/*
 * Holds references to a confirm button and two text views of one layout, and passes component,
 * root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding2 extends ViewDataBinding {

   @NonNull
  public final AppCompatButton confirmButton;

   @NonNull
  public final TextView primaryText;

   @NonNull
  public final TextView secondaryText;

  /**
   * The two TextView arguments share a type, so only their order decides which field each one
   * fills.
   */
  public DialogButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

}
