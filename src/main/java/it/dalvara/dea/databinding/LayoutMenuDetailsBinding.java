package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.details.DetailsViewModel;
import it.dalvara.dea.widget.NavigationButton;

/**
 * Navigation menu whose buttons are shown or hidden from the DetailsViewModel postpaid and billing
 * live data.
 */
public abstract class LayoutMenuDetailsBinding extends ViewDataBinding {
  @NonNull
  public final NavigationButton accountButton;

  @NonNull
  public final NavigationButton billingButton;

  @NonNull
  public final NavigationButton talbeBexButton;

  @NonNull
  public final NavigationButton extraButton;

  @NonNull
  public final NavigationButton helpButton;

  @NonNull
  public final NavigationButton logoutButton;

  @NonNull
  public final NavigationButton offersButton;

  @NonNull
  public final NavigationButton paymentButton;

  @NonNull
  public final NavigationButton rechargeButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NavigationButton settingsButton;

  @NonNull
  public final NavigationButton supportButton;

  @NonNull
  public final NavigationButton topUpButton;

  @NonNull
  public final NavigationButton usageButton;

  @NonNull
  public final NavigationButton userOffersButton;

  /**
   * Marked bindable so the notifyPropertyChanged call in the subclass setter reaches property
   * listeners.
   */
  @Bindable
  public DetailsViewModel mDetailsViewModel;

  /**
   * The order must match the casts in LayoutMenuDetailsBindingImpl. guideline is accepted here but
   * kept in no field.
   */
  public LayoutMenuDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationButton accountButton, NavigationButton billingButton,
      NavigationButton talbeBexButton, NavigationButton extraButton,
      ConstraintLayout rootLayout, NavigationButton helpButton,
      NavigationButton logoutButton, NavigationButton offersButton,
      NavigationButton paymentButton, Guideline guideline,
      NavigationButton rechargeButton, NavigationButton settingsButton,
      NavigationButton supportButton, NavigationButton topUpButton,
      NavigationButton usageButton, NavigationButton userOffersButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountButton = accountButton;
    this.billingButton = billingButton;
    this.talbeBexButton = talbeBexButton;
    this.extraButton = extraButton;
    this.helpButton = helpButton;
    this.logoutButton = logoutButton;
    this.offersButton = offersButton;
    this.paymentButton = paymentButton;
    this.rechargeButton = rechargeButton;
    this.rootLayout = rootLayout;
    this.settingsButton = settingsButton;
    this.supportButton = supportButton;
    this.topUpButton = topUpButton;
    this.usageButton = usageButton;
    this.userOffersButton = userOffersButton;
  }

  /**
   * Variable id 33 in the subclass routes here.
   */
  public abstract void setDetailsViewModel(@Nullable DetailsViewModel detailsViewModel);
}
