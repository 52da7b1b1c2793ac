/*
 * Declares the views and the offer variable for a recurring add-on layout and leaves the binding
 * logic to a subclass. The constructor receives every view resolved from the layout and keeps as
 * public final fields the twelve that AddonRecurringActivableBindingImpl writes to. mOffer holds
 * the ChangeOrderOffer last passed to setOffer and is read whenever bindings execute.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.ixretro.android.view.speedometer.widgets.NoPaddingTextView;
import it.dalvara.dea.widget.ObliqueStrikeTextView;
import it.dalvara.windmanager.model.offers.ChangeOrderOffer;

public abstract class AddonRecurringActivableBinding extends ViewDataBinding {

    /**
     * The subclass passes views already cast from its bindings array, with a _localFieldCount of 0
     * because nothing inside the offer is observed.
     */
    public AddonRecurringActivableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clGiga, ConstraintLayout detailOfferPriceNewOffer, Group offerGroup, Guideline guidelineCenter, Guideline guidelineEnd, Guideline guidelineStart, LinearLayout priceLayout, LinearLayout llPriceSmall, LinearLayout llPriceSmallActivation, TextView priceLabel, ObliqueStrikeTextView newPriceText, TextView newPriceDecimalText, ObliqueStrikeTextView oldPriceText, TextView oldPriceDecimalText, TextView gigaContainer, TextView renewalLabel, NoPaddingTextView renewalTitle, NoPaddingTextView activationTitle, TextView activationPriceText, TextView detailsText, TextView gigaLabel, TextView renewalDateText, View viewSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerGroup = offerGroup;
        this.priceLayout = priceLayout;
        this.priceLabel = priceLabel;
        this.newPriceText = newPriceText;
        this.newPriceDecimalText = newPriceDecimalText;
        this.oldPriceText = oldPriceText;
        this.oldPriceDecimalText = oldPriceDecimalText;
        this.gigaContainer = gigaContainer;
        this.renewalLabel = renewalLabel;
        this.activationPriceText = activationPriceText;
        this.detailsText = detailsText;
        this.renewalDateText = renewalDateText;
    }
        /**
         * AddonRecurringActivableBindingImpl stores the offer, marks bit 0x1 and requests a
         * rebind. A null offer is accepted and is passed through to the adapters as null.
         */
        public abstract void setOffer(@Nullable ChangeOrderOffer Offer);


    @NonNull
    public final Group offerGroup;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final ObliqueStrikeTextView newPriceText;
    @NonNull
    public final TextView newPriceDecimalText;
    @NonNull
    public final ObliqueStrikeTextView oldPriceText;
    @NonNull
    public final TextView oldPriceDecimalText;
    @NonNull
    public final TextView gigaContainer;
    @NonNull
    public final TextView renewalLabel;
    @Bindable
    public ChangeOrderOffer mOffer;
    @NonNull
    public final TextView activationPriceText;
    @NonNull
    public final TextView detailsText;
    @NonNull
    public final TextView renewalDateText;
}
