/*
 * Base binding for a payment-method row that shows a credit card. It exposes the card and a top-up
 * view model as bindable variables, and it holds the action button, card icon and name text that
 * the implementation fills.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.topup.TopUpViewModel;
import it.dalvara.windmanager.model.topup.CreditCard;

public abstract class PaymentMethodCcRowBinding extends ViewDataBinding {
    /**
     * Written by the implementation's setters, and read both in its executeBindings and in its
     * click callback.
     */
    @Bindable
    public CreditCard mCreditCard;
    @Bindable
    public TopUpViewModel mViewModel;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView cardIcon;
    @NonNull
    public final AppCompatTextView nameText;

    public PaymentMethodCcRowBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guidelineEnd, Guideline guidelineStart, ImageView imageView, Button button, AppCompatTextView appCompatTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardIcon = imageView;
        this.actionButton = button;
        this.nameText = appCompatTextView;
    }
}
