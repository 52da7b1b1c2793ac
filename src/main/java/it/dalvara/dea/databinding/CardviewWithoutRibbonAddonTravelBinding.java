/*
 * Abstract binding base for a card that includes an AddonTravelActivableBinding, kept as
 * addonBinding, together with the bindable offer field that the Impl's setOffer writes and its
 * executeBindings reads.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.windmanager.model.offers.ChangeOrderOffer;

public abstract class CardviewWithoutRibbonAddonTravelBinding extends ViewDataBinding {
  @NonNull
  public final AddonTravelActivableBinding addonBinding;

  @Bindable
  public ChangeOrderOffer offer;

  public CardviewWithoutRibbonAddonTravelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button benefitButton,
      AddonTravelActivableBinding addonBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addonBinding = addonBinding;
  }
}
