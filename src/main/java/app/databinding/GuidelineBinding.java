/*
 * Abstract binding that holds a close button, two Guidelines, an image and two text views as final
 * fields, with no bindable variables. It only stores the views its caller hands over.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

public abstract class GuidelineBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Assigns each view to the field of the same position, with no lookup or null check. The int is
   * passed to ViewDataBinding as the count of observable local fields.
   */
  public GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton closeButton, Guideline startGuideline, Guideline endGuideline,
      AppCompatImageView imageView, AppCompatTextView titleText, AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.imageView = imageView;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
