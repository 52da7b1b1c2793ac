/*
 * Abstract binding holder for an offer-change layout: a header, a content area, an
 * ObliqueStrikeTextView, a button row and three more text views, plus a bindable
 * TalbeBexViewModel. The constructor only stores the view references handed in by a concrete
 * subclass, which implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.offer.change.TalbeBexViewModel;
import it.dalvara.dea.widget.ObliqueStrikeTextView;

public abstract class TalbeBexBinding8 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView headerText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ObliqueStrikeTextView strikePriceText;
    @NonNull
    public final LinearLayoutCompat buttonsLayout;
    @NonNull
    public final AppCompatTextView confirmText;
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final AppCompatTextView messageText;
    /**
     * Public and non-final, so setViewModel implementations can assign it directly.
     */
    @Bindable
    public TalbeBexViewModel viewModel;

    /**
     * Each view argument is stored in the field of the same name, so callers must keep this
     * parameter order.
     */
    public TalbeBexBinding8(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView headerText, LinearLayout contentLayout
            , ObliqueStrikeTextView strikePriceText, LinearLayoutCompat buttonsLayout
            , AppCompatTextView confirmText, AppCompatTextView cancelText
            , AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.contentLayout = contentLayout;
        this.strikePriceText = strikePriceText;
        this.buttonsLayout = buttonsLayout;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.messageText = messageText;
    }

    public abstract void setViewModel(@Nullable TalbeBexViewModel viewModel);
}
