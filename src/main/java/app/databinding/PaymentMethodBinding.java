/*
 * Declares the base binding for a layout with one action button and an included SpeedometerBinding
 * footer. The layout is bound to a ChangeOrderOffer as viewModel, and no setter is declared at
 * this level.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.changeorder.ChangeOrderOffer;

public abstract class PaymentMethodBinding extends ViewDataBinding {

    public PaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, SpeedometerBinding footerView) {
        super( _bindingComponent, _root, _localFieldCount);
this.actionButton = actionButton;
this.footerView = footerView;
    }
    @NonNull public final Button actionButton;

    /**
     * This is the included layout's binding, so the footer's own views are reached through it.
     */
    @NonNull public final SpeedometerBinding footerView;

    @Bindable
    public ChangeOrderOffer viewModel;

}
