/*
 * Base binding that exposes the active add-ons page's button and list as public final fields, plus
 * a bindable view model. A subclass implements setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.dalvara.dea.view.addon.DeactivationAddOnViewModel;

/**
 * Written from its callers (DeactivationAddOnBindingImpl and OfferAddOnDetailsFragment): the
 * active add-ons page (offer_addon_details_fragment), its list and its "enrich your offer" button.
 */
public abstract class AbstractDeactivationAddOnBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton arricchisciOffertaBtn;
    @NonNull
    public final RecyclerView addOnRecycler;
    /**
     * Public and without a getter, so callers read the field directly. It is null until a model is
     * stored.
     */
    @Bindable
    public DeactivationAddOnViewModel viewModel;

    /**
     * The button precedes the recycler, so subclasses must pass them in this order.
     */
    public AbstractDeactivationAddOnBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton arricchisciOffertaBtn, RecyclerView addOnRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arricchisciOffertaBtn = arricchisciOffertaBtn;
        this.addOnRecycler = addOnRecycler;
    }

    public abstract void setViewModel(@Nullable DeactivationAddOnViewModel viewModel);
}
