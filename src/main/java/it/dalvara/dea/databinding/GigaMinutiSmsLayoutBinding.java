/*
 * Declares the views of a layout that shows insight texts for a change-order offer, together with
 * the bindable offer that drives them. The concrete subclass maps the views and rebinds them when
 * the offer changes.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.windmanager.model.offers.ChangeOrderOffer;

public abstract class GigaMinutiSmsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondText;
    /**
     * Last offer given to setChangeOrderOffer. Null is allowed and leads the subclass to bind a
     * null insight list.
     */
    @Bindable
    public ChangeOrderOffer mChangeOrderOffer;
    @NonNull
    public final android.widget.LinearLayout containerLayout;

    public GigaMinutiSmsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerLayout, android.widget.LinearLayout fourthLayout, androidx.appcompat.widget.AppCompatTextView firstText, androidx.appcompat.widget.AppCompatTextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.containerLayout = containerLayout;
    }
    public abstract void setChangeOrderOffer(@Nullable ChangeOrderOffer changeOrderOffer);

}
