/*
 * Abstract data-binding base for a payment-method card: it stores a title, a value text, an icon
 * and the surrounding CardView, and declares bindable fields for a PayPalAgreement and two
 * callback types that a concrete subclass reads when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.paymentmethods.dialog.WeakCardCallback;
import app.model4.PayPalAgreement;
import app.paymentmethods.dialog.WeakPaymentCallback;

public abstract class CardBinding3 extends ViewDataBinding {
    @Bindable
    public WeakCardCallback info;
    @Bindable
    public PayPalAgreement item;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView iconImage;
    @Bindable
    public WeakPaymentCallback detail;
    @NonNull
    public final TextView valueText;

    /**
     * Each view reference is set once here and never reassigned; the three bindable fields start
     * null.
     */
    public CardBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, CardView cardView, AppCompatImageView iconImage, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }

}
