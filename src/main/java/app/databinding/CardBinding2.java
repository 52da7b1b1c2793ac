/*
 * Holds references to the views of one card layout and three bindable variables: a stored credit
 * card and two values of callback types, all for a concrete subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model4.StoredCreditCard;
import app.paymentmethods.dialog.WeakCardCallback;
import app.paymentmethods.dialog.WeakPaymentCallback;

public abstract class CardBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView footerText;
    // variables
    @Bindable
    public StoredCreditCard cardModel;
    @Bindable
    public WeakPaymentCallback cardState;
    @Bindable
    public WeakCardCallback cardAction;

    /**
     * Stores only the seven views it receives, in parameter order; the three variables stay null
     * until assigned, and the local field count goes straight to ViewDataBinding, which uses it to
     * size the slots for observed fields.
     */
    public CardBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, CardView cardView, TextView valueText, TextView subtitleText, AppCompatImageView iconImage, TextView captionText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cardView = cardView;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.footerText = footerText;
    }
}
