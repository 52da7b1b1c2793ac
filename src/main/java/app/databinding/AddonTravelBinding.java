/*
 * Abstract base binding for the add-on travel layout that stores references to the views it is
 * given, plus a ChangeOrderOffer bindable field. It reads and changes no view itself, so any value
 * shown on screen comes from a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.changeorder.ChangeOrderOffer;
import it.ixretro.android.view.speedometer.widgets.NoPaddingTextView;

/**
 * Holds the views of the add-on travel layout, including one nested GigaMinutiSmsLayoutBinding. Every
 * view field is final and is set once in the constructor. Subclasses provide setViewModel.
 */
public abstract class AddonTravelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addOnContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * A binding of the nested layout, not a View; its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final GigaMinutiSmsLayoutBinding addonTravelInclude;

  @NonNull
  public final Group addonGroup;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline titleGuideline;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final NoPaddingTextView amountText;

  @NonNull
  public final NoPaddingTextView currencyText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View dividerView;

  /**
   * Null until assigned; the constructor does not set it, and no code in this class writes it.
   */
  @Bindable
  public ChangeOrderOffer mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observer slots from it. The view
   * arguments are stored exactly as passed, in the order the subclass supplies them.
   */
  public AddonTravelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addOnContainer, ConstraintLayout headerLayout,
      GigaMinutiSmsLayoutBinding addonTravelInclude, Group addonGroup, Guideline startGuideline,
      Guideline endGuideline, Guideline titleGuideline, LinearLayout leftLayout,
      LinearLayout rightLayout, TextView titleText, TextView subtitleText, TextView priceText,
      TextView validityText, TextView statusText, NoPaddingTextView amountText,
      NoPaddingTextView currencyText, TextView footerText, TextView actionText,
      TextView detailText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOnContainer = addOnContainer;
    this.headerLayout = headerLayout;
    this.addonTravelInclude = addonTravelInclude;
    this.addonGroup = addonGroup;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.titleGuideline = titleGuideline;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.validityText = validityText;
    this.statusText = statusText;
    this.amountText = amountText;
    this.currencyText = currencyText;
    this.footerText = footerText;
    this.actionText = actionText;
    this.detailText = detailText;
    this.dividerView = dividerView;
  }

  public abstract void setViewModel(@Nullable ChangeOrderOffer viewModel);
}
