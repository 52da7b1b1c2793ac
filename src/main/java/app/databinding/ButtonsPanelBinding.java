/*
 * Holds the views of a panel with an action button, two guidelines and three text views. Each view
 * is handed in through the constructor and then fixed; no variables are bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsPanelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final TextView footerText;

  public ButtonsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, Guideline startGuideline, Guideline endGuideline,
      TextView labelText, AppCompatTextView valueText, TextView footerText) {
    // The local field count tells ViewDataBinding how many observed fields to track. The view
    // fields are assigned only after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerText = footerText;
  }
}
