/*
 * Abstract binding for an activated add-on card that includes a standard add-on layout. It keeps
 * that layout's binding next to the bindable AddOn, and the subclass supplies both.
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

public abstract class CardviewActivatedWithRibbonAddonStandardBinding extends ViewDataBinding {
    @NonNull
    public final AddonStandardBinding addonStandardBinding;
    /**
     * Set through the subclass's setAddOn, which also raises a dirty bit and requests a rebind.
     */
    @Bindable
    public AddOn mAddOn;

    public CardviewActivatedWithRibbonAddonStandardBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView addOnState, Button button,
        AppCompatImageView ivPromo, AddonStandardBinding addonStandardBinding,
        AppCompatTextView tvData) {
        // Of the views passed in, only the included binding is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.addonStandardBinding = addonStandardBinding;
    }
}
