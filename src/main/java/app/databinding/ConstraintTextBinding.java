/*
 * Abstract data-binding base for a card layout. A subclass constructor passes in the card views,
 * already inflated, and each is stored once in a final field. The offer shown on the card sits in
 * a public bindable field that binding code reads.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dashboard2.DashboardOffer;

/**
 * Base binding of the expired-offer card (dashboard_inactive_offer_item), written from
 * RenewOfferBindingImpl and its layout: the card's views and the offer it shows.
 */
public abstract class ConstraintTextBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView discoverAutoTopUp;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final FrameLayout renewMessage;
    @NonNull
    public final TextView actionText;

    /**
     * Public and unset until something assigns it. Nothing here assigns or observes it, so changes
     * reach the views only through subclass binding code.
     */
    @Bindable
    public DashboardOffer viewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as its count of observed slots.
     */
    public ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout, AppCompatTextView titleText, TextView discoverAutoTopUp,
            TextView detailText, FrameLayout renewMessage, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.titleText = titleText;
        this.discoverAutoTopUp = discoverAutoTopUp;
        this.detailText = detailText;
        this.renewMessage = renewMessage;
        this.actionText = actionText;
    }
}
