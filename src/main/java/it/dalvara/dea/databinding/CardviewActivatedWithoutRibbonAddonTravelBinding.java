/*
 * Base type for a card binding that holds the included addon_travel binding and a bindable AddOn
 * value set by its implementation.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.addon.AddOn;

public abstract class CardviewActivatedWithoutRibbonAddonTravelBinding extends ViewDataBinding {
    @NonNull
    public final AddonTravelBinding addonTravel;

    @Bindable
    public AddOn mAddOn;

    public CardviewActivatedWithoutRibbonAddonTravelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView addOnState
        , android.widget.Button button
        , it.dalvara.dea.databinding.AddonTravelBinding addonTravel
        , androidx.appcompat.widget.AppCompatTextView tvData
    ) {
        // Passes the root and observed-field count up to ViewDataBinding; of the view arguments,
        // only the included binding is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.addonTravel = addonTravel;
    }
}
