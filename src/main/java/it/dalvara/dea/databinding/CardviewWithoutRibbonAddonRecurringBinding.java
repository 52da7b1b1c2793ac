/*
 * Abstract binding base with a bindable ChangeOrderOffer field and a final reference to an
 * included AddonRecurringActivableBinding. Its constructor builds the ViewDataBinding base with
 * the given local field count and then stores the included binding.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.windmanager.model.offers.ChangeOrderOffer;

public abstract class CardviewWithoutRibbonAddonRecurringBinding extends ViewDataBinding {
  @Bindable
  public ChangeOrderOffer mChangeOrderOffer;

  @NonNull
  public final AddonRecurringActivableBinding addonRecurringBinding;

  public CardviewWithoutRibbonAddonRecurringBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button,
      AddonRecurringActivableBinding addonRecurringActivableBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addonRecurringBinding = addonRecurringActivableBinding;
  }
}
