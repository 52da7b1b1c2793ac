/*
 * Declares the view handles and the bindable view model for the credit-card payment screen,
 * leaving setViewModel to a subclass that turns the model into view updates.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel;

public abstract class CreditCardPaymentFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LayoutDataCcBinding layoutDataCc;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final CheckBox checkBoxTerms;

    @NonNull
    public final LinearLayout layoutTermsCreditCard;

    @NonNull
    public final TextView termsConditions;

    /**
     * Read and written by the subclass's setViewModel and executeBindings.
     */
    @Bindable
    public CreditCardPaymentViewModel mViewModel;

    public CreditCardPaymentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutDataCcBinding layoutDataCc, Button firstButton, Button secondButton,
            CheckBox checkBoxTerms, Guideline guidelineBottom, Guideline guidelineEnd,
            Guideline guidelineStart, LinearLayout layoutTermsCreditCard, TextView termsConditions) {
        // The three guidelines are accepted as constructor arguments but not kept in fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutDataCc = layoutDataCc;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.checkBoxTerms = checkBoxTerms;
        this.layoutTermsCreditCard = layoutTermsCreditCard;
        this.termsConditions = termsConditions;
    }

    /**
     * The implementation in this package stores the model, flags it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable CreditCardPaymentViewModel viewModel);
}
