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
 * Written from its callers (TalbeBexBinding7, the new_offer_fragment layout, and NewOfferFragment):
 * the views of the new-offer page in the order TalbeBexBinding7 passes them, named as the page reads
 * them (btCambia is btn_prosegui_offer, ibControlla is tv_attuale_offerta, btRicarica is tv_title).
 */
public abstract class TalbeBexBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btCambia;
    @NonNull
    public final TalbeBexBinding8 detailsLayout;
    @NonNull
    public final ProductDetailsBinding cardViewOffer;
    @NonNull
    public final TextView offerShortText;
    @NonNull
    public final TextView ibControlla;
    @NonNull
    public final TextView btRicarica;
    @NonNull
    public final View viewSeparator;
    @Bindable
    public TalbeBexViewModel viewModel;

    public TalbeBexBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btCambia, TalbeBexBinding8 detailsLayout, ProductDetailsBinding cardViewOffer,
            TextView offerShortText, TextView ibControlla, TextView btRicarica, View viewSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCambia = btCambia;
        this.detailsLayout = detailsLayout;
        this.cardViewOffer = cardViewOffer;
        this.offerShortText = offerShortText;
        this.ibControlla = ibControlla;
        this.btRicarica = btRicarica;
        this.viewSeparator = viewSeparator;
    }

    public abstract void setViewModel(@Nullable TalbeBexViewModel viewModel);
}
