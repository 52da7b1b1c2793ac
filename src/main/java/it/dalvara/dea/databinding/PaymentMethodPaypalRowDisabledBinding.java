/*
 * Base binding for a disabled PayPal row. It exposes the agreement as its only bindable variable
 * and keeps only the name text from the views passed to its constructor.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.windmanager.model.topup.PayPalAgreement;

public abstract class PaymentMethodPaypalRowDisabledBinding extends ViewDataBinding {
    @Bindable
    public PayPalAgreement mPayPalAgreement;
    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Of the two text views received, the last one, appCompatTextView, is the one stored as
     * nameText; the first text view and the image and guideline views are not stored.
     */
    public PaymentMethodPaypalRowDisabledBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, Guideline firstGuideline, Guideline secondGuideline, ImageView imageView2, AppCompatTextView textView, AppCompatTextView appCompatTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = appCompatTextView;
    }
}
