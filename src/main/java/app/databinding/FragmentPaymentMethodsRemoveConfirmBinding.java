/*
 * Abstract holder for the seven views of the remove-payment-method confirmation screen. A
 * generated subclass supplies each view already cast. This constructor passes the binding
 * component, root and local-field count to ViewDataBinding, then stores the views as final fields,
 * so the references never change for the life of the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPaymentMethodsRemoveConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView noteText;

  /**
   * topGuideline and bottomGuideline hold whatever the subclass passes; the implementation in this
   * package passes guideline_end and guideline_start respectively.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  public FragmentPaymentMethodsRemoveConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, AppCompatImageView iconImage, AppCompatTextView labelText,
      AppCompatTextView valueText, AppCompatTextView noteText, Guideline topGuideline,
      Guideline bottomGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
  }
}
