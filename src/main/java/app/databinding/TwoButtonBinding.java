/*
 * Abstract base binding that only holds an AppCompatButton and two TextViews handed in by a
 * subclass; it has no bindable variable and no setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observer slots from it.
   */
  public TwoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
