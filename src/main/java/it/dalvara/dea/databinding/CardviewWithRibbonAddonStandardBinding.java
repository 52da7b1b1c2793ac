/*
 * Abstract binding base holding a bindable ChangeOrderOffer field for subclasses to set and bind.
 * It also holds the included AddonStandardBinding as a final field, which is assigned after the
 * ViewDataBinding base is built with the given local field count.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.windmanager.model.offers.ChangeOrderOffer;

public abstract class CardviewWithRibbonAddonStandardBinding extends ViewDataBinding {
  @Bindable
  public ChangeOrderOffer mChangeOrderOffer;

  @NonNull
  public final AddonStandardBinding addonStandardBinding;

  public CardviewWithRibbonAddonStandardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button,
      AppCompatImageView ivPromo, AddonStandardBinding addonStandardBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addonStandardBinding = addonStandardBinding;
  }
}
