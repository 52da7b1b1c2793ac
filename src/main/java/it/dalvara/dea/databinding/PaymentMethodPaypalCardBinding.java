/*
 * Base binding for a PayPal payment-method card. It exposes the agreement and a remove handler as
 * bindable variables, and it holds the card, title and remove text views that the implementation
 * updates.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.profile.paymentmethods.RemoveItemClickHandler;
import it.dalvara.windmanager.model.topup.PayPalAgreement;

public abstract class PaymentMethodPaypalCardBinding extends ViewDataBinding {
    /**
     * Read by the implementation when binding the title and when the remove text is clicked;
     * written by its setter, which also requests a rebind.
     */
    @Bindable
    public PayPalAgreement mPayPalAgreement;
    @Bindable
    public RemoveItemClickHandler mRemoveHandler;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView removeText;
    @NonNull
    public final TextView titleText;

    public PaymentMethodPaypalCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, CardView cardView2, ImageView imageView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = textView;
        this.cardView = cardView2;
        this.removeText = textView2;
    }
}
