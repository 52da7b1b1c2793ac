/*
 * Holds the view references of the details menu, plus the bindable DetailsViewModel that
 * LayoutMenuDetailsBindingImpl reads to set their visibility. The subclass builds the views from
 * its binding slots and passes them to this constructor by position. setDetailsViewModel then
 * stores the model and schedules the rebind.
 */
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
 * Navigation menu of the offer details screen (its "actions" include), whose buttons are shown or
 * hidden from the DetailsViewModel's supported-line flag (supportedFlag, read where the generated
 * code had isPostpaid) and its porta-un-amico status (hasError, which the screen fills from the
 * MGM status; read where it had canSeeBillingDetails). The fields carry the names the screen reads.
 */
public abstract class LayoutMenuDetailsBinding extends ViewDataBinding {
  @NonNull
  public final NavigationButton jalsaLiaSecondaryButton;

  @NonNull
  public final NavigationButton faqButton;

  @NonNull
  public final NavigationButton blockSecondaryButton;

  @NonNull
  public final NavigationButton refreshButton;

  @NonNull
  public final NavigationButton creditSecondaryButton;

  @NonNull
  public final NavigationButton trafficSecondaryButton;

  @NonNull
  public final NavigationButton mgmSecondaryButton;

  /**
   * mgmButton and mgmSecondaryButton are the only buttons whose visibility also depends on the
   * porta-un-amico status, and at most one of them is visible at a time.
   */
  @NonNull
  public final NavigationButton mgmButton;

  @NonNull
  public final NavigationButton creditButton;

  /**
   * rootLayout is the tagged root view in slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NavigationButton abroadButton;

  @NonNull
  public final NavigationButton blockButton;

  @NonNull
  public final NavigationButton trafficButton;

  @NonNull
  public final NavigationButton jalsaLiaButton;

  /**
   * talbeBexButton comes from the user_offers_button id slot rather than from a tag.
   */
  @NonNull
  public final NavigationButton talbeBexButton;

  /**
   * Stays null until setDetailsViewModel runs. While it is null, the subclass treats both flags as
   * false.
   */
  @Bindable
  public DetailsViewModel mDetailsViewModel;

  /**
   * The parameters arrive by position from LayoutMenuDetailsBindingImpl, whose slot casts must
   * stay in this order. _localFieldCount is 2 there, one for each observed LiveData flag.
   */
  public LayoutMenuDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationButton jalsaLiaSecondaryButton, NavigationButton faqButton,
      NavigationButton blockSecondaryButton, NavigationButton refreshButton,
      ConstraintLayout rootLayout, NavigationButton creditSecondaryButton,
      NavigationButton trafficSecondaryButton, NavigationButton mgmSecondaryButton,
      NavigationButton mgmButton, Guideline guideline,
      NavigationButton creditButton, NavigationButton abroadButton,
      NavigationButton blockButton, NavigationButton trafficButton,
      NavigationButton jalsaLiaButton, NavigationButton talbeBexButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jalsaLiaSecondaryButton = jalsaLiaSecondaryButton;
    this.faqButton = faqButton;
    this.blockSecondaryButton = blockSecondaryButton;
    this.refreshButton = refreshButton;
    this.creditSecondaryButton = creditSecondaryButton;
    this.trafficSecondaryButton = trafficSecondaryButton;
    this.mgmSecondaryButton = mgmSecondaryButton;
    this.mgmButton = mgmButton;
    this.creditButton = creditButton;
    this.rootLayout = rootLayout;
    this.abroadButton = abroadButton;
    this.blockButton = blockButton;
    this.trafficButton = trafficButton;
    this.jalsaLiaButton = jalsaLiaButton;
    this.talbeBexButton = talbeBexButton;
  }

  /**
   * The implementation stores the model, sets the view-model dirty bit and requests a rebind.
   * Passing null is allowed.
   */
  public abstract void setDetailsViewModel(@Nullable DetailsViewModel detailsViewModel);
}
