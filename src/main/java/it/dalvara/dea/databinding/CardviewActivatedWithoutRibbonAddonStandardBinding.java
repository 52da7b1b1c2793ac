/*
 * Base type for a card binding that holds the included addon_standard binding and the AddOn value
 * its implementation reads when binding.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.addon.AddOn;

public abstract class CardviewActivatedWithoutRibbonAddonStandardBinding extends ViewDataBinding {
    @NonNull
    public final AddonStandardBinding addonStandard;

    /**
     * Set by setAddOn in the implementation and read once per executeBindings pass.
     */
    @Bindable
    public AddOn mAddOn;

    public CardviewActivatedWithoutRibbonAddonStandardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView addOnState
        , android.widget.Button button
        , it.dalvara.dea.databinding.AddonStandardBinding addonStandard
        , androidx.appcompat.widget.AppCompatTextView tvData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addonStandard = addonStandard;
    }
}
