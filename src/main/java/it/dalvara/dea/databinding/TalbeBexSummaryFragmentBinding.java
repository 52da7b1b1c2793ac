/*
 * Declares the typed view fields of the change-offer summary screen: an action button, title and
 * message texts, an included offer card, an offer image, three struck-through price texts and two
 * footer texts. Subclasses supply the setters for two bindable view models, the change-offer one
 * and a dashboard one.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;
import it.dalvara.dea.widget.ObliqueStrikeTextView;

public abstract class TalbeBexSummaryFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * The offer card is an included layout, so it is held as its own binding and not as a view.
     */
    @NonNull
    public final CardviewOfferBinding offerCard;

    @NonNull
    public final ImageView offerImage;

    @NonNull
    public final ObliqueStrikeTextView priceOldText;

    @NonNull
    public final ObliqueStrikeTextView priceText;

    @NonNull
    public final ObliqueStrikeTextView priceDiscountText;

    @NonNull
    public final TextView footnoteText;

    @NonNull
    public final TextView footerText;

    /**
     * The abstract setViewModel below is where a subclass fills this field.
     */
    @Bindable
    public TalbeBexViewModel viewModel;

    /**
     * The three price-area group layouts are accepted but not kept. Only the ten views listed
     * above become fields.
     */
    public TalbeBexSummaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                Button actionButton, TextView titleText, TextView messageText, CardviewOfferBinding offerCard, ImageView offerImage, LinearLayout offerDiscountGroup, LinearLayout offerPromoGroup, LinearLayout offerPriceGroup, ObliqueStrikeTextView priceOldText, ObliqueStrikeTextView priceText, ObliqueStrikeTextView priceDiscountText, TextView footnoteText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.offerCard = offerCard;
        this.offerImage = offerImage;
        this.priceOldText = priceOldText;
        this.priceText = priceText;
        this.priceDiscountText = priceDiscountText;
        this.footnoteText = footnoteText;
        this.footerText = footerText;
    }

    /**
     * Each implementation decides how a new view model marks its bindings dirty.
     */
    public abstract void setViewModel(@Nullable TalbeBexViewModel viewModel);

    public abstract void setDashboardViewModel(@Nullable DashboardViewModel viewModel);
}
