/*
 * Declares the details section binding: five text views exposed as fields, plus a bindable view
 * model slot that the subclass fills and observes.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TalbeBexDetailsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    @NonNull
    public final it.dalvara.dea.widget.ObliqueStrikeTextView offerView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView gigaView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bonusView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalGigaView;
    /**
     * Written by the subclass's setViewModel, which then notifies property 33. When it is null,
     * every observed value binds as null text, zero or false.
     */
    @Bindable
    public it.dalvara.dea.view.offer.change.TalbeBexViewModel mViewModel;

    /**
     * Views must be passed in exactly this order, because the subclass casts fixed array slots
     * into these positions.
     */
    public TalbeBexDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleView
        , android.widget.LinearLayout linearLayout2CO
        , it.dalvara.dea.widget.ObliqueStrikeTextView offerView
        , android.widget.LinearLayout roamingTrafficLayout
        , androidx.appcompat.widget.AppCompatTextView gigaView
        , androidx.appcompat.widget.AppCompatTextView bonusView
        , androidx.appcompat.widget.AppCompatTextView totalGigaView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.offerView = offerView;
        this.gigaView = gigaView;
        this.bonusView = bonusView;
        this.totalGigaView = totalGigaView;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable it.dalvara.dea.view.offer.change.TalbeBexViewModel viewModel);
}
