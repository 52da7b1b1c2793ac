/*
 * Abstract binding base for a card that includes an AddonStandardBinding: it keeps that include as
 * addonBinding and declares the bindable offer field, which the Impl's setOffer fills and its
 * executeBindings reads.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.windmanager.model.offers.ChangeOrderOffer;

public abstract class CardviewWithoutRibbonAddonStandardBinding extends ViewDataBinding {
  @NonNull
  public final AddonStandardBinding addonBinding;

  @Bindable
  public ChangeOrderOffer offer;

  public CardviewWithoutRibbonAddonStandardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button benefitButton, AddonStandardBinding addonBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addonBinding = addonBinding;
  }
}
