/*
 * Holds the views of a summary block: an action button, start and end guidelines, and label,
 * value, unit, caption, detail and footer texts. It declares no bindable variables, so callers
 * fill these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  /**
   * The constructor only assigns the views, so a subclass must pass them in this parameter order.
   * _localFieldCount goes to the ViewDataBinding base, which uses it to size its table of observed
   * fields.
   */
  public SummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, Guideline startGuideline, Guideline endGuideline,
      TextView labelText, TextView valueText, TextView unitText, AppCompatTextView captionText,
      TextView detailText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.labelText = labelText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.captionText = captionText;
    this.detailText = detailText;
    this.footerText = footerText;
  }
}
