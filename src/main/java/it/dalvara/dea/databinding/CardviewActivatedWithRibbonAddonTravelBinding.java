/*
 * Abstract binding for an activated add-on card that includes a travel add-on layout. The included
 * layout's binding is kept beside the bindable AddOn, and a subclass supplies both.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.addon.AddOn;

public abstract class CardviewActivatedWithRibbonAddonTravelBinding extends ViewDataBinding {
    @NonNull
    public final AddonTravelBinding addonTravelBinding;
    /**
     * Bindable AddOn that a subclass reads when it binds the card.
     */
    @Bindable
    public AddOn mAddOn;

    public CardviewActivatedWithRibbonAddonTravelBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView addOnState, Button button,
        AppCompatImageView ivPromo, AddonTravelBinding addonTravelBinding,
        AppCompatTextView tvData) {
        // The included binding is the only view argument kept in a field.
        super(_bindingComponent, _root, _localFieldCount);
        this.addonTravelBinding = addonTravelBinding;
    }
}
