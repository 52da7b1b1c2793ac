/*
 * Abstract binding for a fragment layout that deactivates an add-on. It exposes the disable
 * button, three frames, the bindings of three included add-on layouts and two labels as final
 * fields, and declares setViewModel for the view model that a subclass keeps in mViewModel.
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

public abstract class DeactivationAddonFragmentBinding extends ViewDataBinding {
  // variableSetters
  public abstract void setViewModel(@Nullable it.dalvara.dea.view.addon.DeactivationAddOnViewModel viewModel);
  // variables
  @Bindable
  public it.dalvara.dea.view.addon.DeactivationAddOnViewModel mViewModel;
  @NonNull
  public final android.widget.Button disableButton;
  /**
   * Each of the three frames hosts one included add-on layout.
   */
  @NonNull
  public final android.widget.FrameLayout firstFrame;
  @NonNull
  public final android.widget.FrameLayout secondFrame;
  @NonNull
  public final android.widget.FrameLayout thirdFrame;
  /**
   * Each included add-on layout has its own binding, which the subclass invalidates, observes and
   * executes alongside this one.
   */
  @NonNull
  public final it.dalvara.dea.databinding.AddonRecurringBinding recurringAddon;
  @NonNull
  public final it.dalvara.dea.databinding.AddonStandardBinding standardAddon;
  @NonNull
  public final it.dalvara.dea.databinding.AddonTravelBinding travelAddon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView addNumberLabel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView descriptionLabel;
  public DeactivationAddonFragmentBinding(Object _bindingComponent, View _root,
    int _localFieldCount, Button disableButton, CardView deactivateCardView,
    FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame,
    AddonRecurringBinding recurringAddon, AddonStandardBinding standardAddon,
    AddonTravelBinding travelAddon, AppCompatTextView addNumberLabel,
    AppCompatTextView descriptionLabel) {
    // Fields are assigned after the base constructor, which receives only the root and the
    // observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.disableButton = disableButton;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.recurringAddon = recurringAddon;
    this.standardAddon = standardAddon;
    this.travelAddon = travelAddon;
    this.addNumberLabel = addNumberLabel;
    this.descriptionLabel = descriptionLabel;
  }
}
