/*
 * Holds the views of a top-up panel (two guidelines, an icon, an action button and a message text)
 * and two @Bindable models, a TopUpViewModel and a PayPalAgreement. No setters are declared, so
 * both models are public fields that are written directly or by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model4.PayPalAgreement;
import it.dalvara.dea.view.topup.TopUpViewModel;

public abstract class TopUpBinding8 extends ViewDataBinding {
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView messageText;

  @Bindable
  public TopUpViewModel mTopUpViewModel;

  @Bindable
  public PayPalAgreement mOfferModel;

  public TopUpBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, Guideline endGuideline, AppCompatImageView iconView,
      AppCompatButton actionButton, AppCompatTextView messageText) {
    // Only the views are set here; both model fields stay null until they are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.messageText = messageText;
  }
}
