/*
 * Base binding for a PayPal row in the top-up payment list. It exposes the agreement and the
 * top-up view model as bindable variables, and holds the action button and name text that the
 * implementation updates.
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
import it.dalvara.windmanager.model.topup.PayPalAgreement;

public abstract class PaymentMethodPaypalRowBinding extends ViewDataBinding {
    /**
     * Assigned through the implementation's setters, each of which also flags a rebind.
     */
    @Bindable
    public PayPalAgreement mPayPalAgreement;
    @Bindable
    public TopUpViewModel mViewModel;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final AppCompatTextView nameText;

    public PaymentMethodPaypalRowBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guidelineEnd, Guideline guidelineStart, ImageView imageView, Button button, AppCompatTextView appCompatTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = button;
        this.nameText = appCompatTextView;
    }
}
