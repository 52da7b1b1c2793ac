/*
 * Base type for an offer card binding: it keeps references to the card's text, price, icon,
 * container and group views and declares setOffer, through which a subclass receives the
 * ChangeOrderOffer it displays. The constructor receives many more views than it keeps; headers,
 * footers, guidelines, the button and the NoPaddingTextView views are accepted but not stored.
 * Callers reach the stored views through the public final fields, which are set once in the
 * constructor and never reassigned.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.widget.ObliqueStrikeTextView;
import it.dalvara.windmanager.model.offers.ChangeOrderOffer;

public abstract class CardviewOfferBinding extends ViewDataBinding {
    /**
     * Each Group sets visibility for every view it references, so toggling one of these three
     * shows or hides its whole set of views at once.
     */
    @NonNull
    public final Group discountGroup;
    @NonNull
    public final Group promoGroup;
    @NonNull
    public final Group priceGroup;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CardView card;
    @NonNull
    public final ObliqueStrikeTextView oldPrice;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ObliqueStrikeTextView oldMonthlyPrice;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final ObliqueStrikeTextView oldPriceLabel;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView validity;
    @NonNull
    public final TextView note;
    @NonNull
    public final AppCompatTextView price;
    @NonNull
    public final AppCompatTextView currency;
    @NonNull
    public final TextView unit;

    @Bindable
    public ChangeOrderOffer mOffer;

    public CardviewOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button action
        , android.widget.LinearLayout headerLayout
        , androidx.constraintlayout.widget.ConstraintLayout bodyLayout
        , androidx.constraintlayout.widget.Group discountGroup
        , androidx.constraintlayout.widget.Group promoGroup
        , androidx.constraintlayout.widget.Group priceGroup
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline middleGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.appcompat.widget.AppCompatImageView icon
        , android.widget.LinearLayout container
        , androidx.cardview.widget.CardView card
        , android.widget.LinearLayout footerLayout
        , android.widget.LinearLayout promoLayout
        , android.widget.LinearLayout noteLayout
        , it.dalvara.dea.widget.ObliqueStrikeTextView oldPrice
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , it.dalvara.dea.widget.ObliqueStrikeTextView oldMonthlyPrice
        , android.widget.TextView priceLabel
        , it.dalvara.dea.widget.ObliqueStrikeTextView oldPriceLabel
        , android.widget.TextView description
        , android.widget.TextView validity
        , android.widget.TextView note
        , android.widget.LinearLayout unitLayout
        , androidx.appcompat.widget.AppCompatTextView price
        , it.ixretro.android.view.speedometer.widgets.NoPaddingTextView subtitle2
        , androidx.appcompat.widget.AppCompatTextView currency
        , it.ixretro.android.view.speedometer.widgets.NoPaddingTextView description2
        , it.ixretro.android.view.speedometer.widgets.NoPaddingTextView note2
        , android.widget.TextView unit
        , android.view.View viewFooter
        , android.view.View viewHeader
    ) {
        // The root view and local field count go to ViewDataBinding; the assignments below keep
        // only the views that callers can reach through public fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.discountGroup = discountGroup;
        this.promoGroup = promoGroup;
        this.priceGroup = priceGroup;
        this.icon = icon;
        this.container = container;
        this.card = card;
        this.oldPrice = oldPrice;
        this.title = title;
        this.subtitle = subtitle;
        this.oldMonthlyPrice = oldMonthlyPrice;
        this.priceLabel = priceLabel;
        this.oldPriceLabel = oldPriceLabel;
        this.description = description;
        this.validity = validity;
        this.note = note;
        this.price = price;
        this.currency = currency;
        this.unit = unit;
    }
    public abstract void setOffer(@Nullable ChangeOrderOffer Offer);
}
