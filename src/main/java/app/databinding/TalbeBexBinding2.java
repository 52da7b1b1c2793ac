/*
 * Abstract base that keeps six views of one page as public final fields, plus a bindable view
 * model. A subclass sets the views once, through the constructor, and stores the model through
 * setTalbeBexViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.offer.change.TalbeBexViewModel;

/**
 * Binding of the "no new offer" page (change_offer_no_new_offer_fragment), written from
 * {@link TalbeBexBuyNewSimBinding}, which implements it, and TalbeBexNotPresentFragment, which
 * reads the buy-a-new-SIM box as container and the close button as confirmButton.
 */
public abstract class TalbeBexBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final TextView confirmChangeOfferMessage;

    @NonNull
    public final TextView confirmChangeOfferTitle;

    @NonNull
    public final AppCompatImageView imgBuyNewSim;

    @NonNull
    public final TextView txtBuyNewSim;

    /**
     * No getter is declared here, so callers read the field directly. It is null until a subclass
     * stores a model.
     */
    @Bindable
    public TalbeBexViewModel mViewModel;

    /**
     * Three parameters are plain TextViews, so passing the message, title and txtBuyNewSim views
     * in another order compiles but fills the wrong fields.
     */
    public TalbeBexBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, AppCompatButton confirmButton, TextView confirmChangeOfferMessage,
            TextView confirmChangeOfferTitle, AppCompatImageView imgBuyNewSim, TextView txtBuyNewSim) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.confirmButton = confirmButton;
        this.confirmChangeOfferMessage = confirmChangeOfferMessage;
        this.confirmChangeOfferTitle = confirmChangeOfferTitle;
        this.imgBuyNewSim = imgBuyNewSim;
        this.txtBuyNewSim = txtBuyNewSim;
    }

    public abstract void setTalbeBexViewModel(@Nullable TalbeBexViewModel viewModel);
}
