/*
 * Abstract base that keeps a button and two text views of a page as public final fields. It also
 * holds a bindable view model that subclasses store through setViewModel and that getViewModel
 * returns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.offer.change.TalbeBexViewModel;

/**
 * Binding of the change-offer confirm page (change_offer_confirm_fragment), written from
 * {@link ConfirmTalbeBexBinding3}, which implements it, and TalbeBexConfirmFragment, which reads
 * the close button as primaryButton.
 */
public abstract class TalbeBexBinding6 extends ViewDataBinding {
    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final TextView confirmChangeOfferMessage;

    @NonNull
    public final TextView confirmChangeOfferTitle;

    @Bindable
    public TalbeBexViewModel offerViewModel;

    /**
     * The message and title parameters share one type, so swapping them compiles but sets the
     * wrong field.
     */
    public TalbeBexBinding6(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton primaryButton, TextView confirmChangeOfferMessage,
            TextView confirmChangeOfferTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.confirmChangeOfferMessage = confirmChangeOfferMessage;
        this.confirmChangeOfferTitle = confirmChangeOfferTitle;
    }

    @Nullable
    public TalbeBexViewModel getViewModel() {
        // Returns null until a subclass's setViewModel has stored a model.
        return offerViewModel;
    }

    public abstract void setViewModel(@Nullable TalbeBexViewModel viewModel);
}
