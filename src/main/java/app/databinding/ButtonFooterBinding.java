package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.changeorder.ChangeOrderOffer;

/**
 * Holds an action button, a footerView of type PriceSummaryBinding and the bindable ChangeOrderOffer.
 * Subclasses apply the values.
 */
public abstract class ButtonFooterBinding extends ViewDataBinding {
    @Bindable
    public ChangeOrderOffer vm;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final PriceSummaryBinding footerView;

    public ButtonFooterBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, PriceSummaryBinding footerView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.footerView = footerView;
    }
}
