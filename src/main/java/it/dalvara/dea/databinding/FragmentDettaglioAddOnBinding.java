/*
 * Base binding for the add-on detail screen. It holds the action button, three frame containers,
 * title and subtitle texts, the bindings of three included add-on layouts, and a bindable
 * TalbeBexViewModel. The constructor renames several arguments as it stores them:
 * dettaglioAddOnTitleName becomes titleText and details becomes subtitleText, for example. It does
 * not keep the CardView. The view model is set through setViewModel, which a subclass implements.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.offer.change.TalbeBexViewModel;

public abstract class FragmentDettaglioAddOnBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout firstContainer;

  @NonNull
  public final FrameLayout secondContainer;

  @NonNull
  public final FrameLayout thirdContainer;

  /**
   * Each of these three fields is a child binding for an included layout, not a plain view.
   */
  @NonNull
  public final AddonRecurringActivableBinding addonRecurringActivable;

  @NonNull
  public final AddonStandardBinding addonStandard;

  @NonNull
  public final AddonTravelActivableBinding addonTravelActivable;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * The constructor leaves this null, and only setViewModel is meant to fill it.
   */
  @Bindable
  public TalbeBexViewModel viewModel;

  public FragmentDettaglioAddOnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, CardView cardView, FrameLayout firstContainer,
      FrameLayout secondContainer, FrameLayout thirdContainer,
      AddonRecurringActivableBinding aRecurring, AddonStandardBinding aStandard,
      AddonTravelActivableBinding aTravel, AppCompatTextView dettaglioAddOnTitleName,
      AppCompatTextView details) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.addonRecurringActivable = aRecurring;
    this.addonStandard = aStandard;
    this.addonTravelActivable = aTravel;
    this.titleText = dettaglioAddOnTitleName;
    this.subtitleText = details;
  }

  public abstract void setViewModel(@Nullable TalbeBexViewModel viewModel);
}
