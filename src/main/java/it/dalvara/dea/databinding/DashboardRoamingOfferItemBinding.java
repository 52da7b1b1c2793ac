/*
 * Declares a roaming offer card binding: it stores the offer name, data and unit texts, the action
 * button and root layout, plus a nested counter binding, and exposes an offer item and a roaming
 * counter item as bindable fields. The constructor receives every mapped view of the layout but
 * keeps only these fields, so guidelines, icons and donut views are reachable only through the
 * layout itself.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.ixretro.android.view.speedometer.DonutView;
import it.dalvara.dea.view.dashboard.pager.DashboardOptionsAdapter;
import it.dalvara.dea.view.dashboard.pager.OfferItem;

public abstract class DashboardRoamingOfferItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView offerNameView;
    @NonNull
    public final TextView dataTextView;
    @NonNull
    public final TextView unitTextView;
    @NonNull
    public final AppCompatButton actionButton;
    /**
     * Bindable offer item read by the card's bindings; it is not set by the constructor.
     */
    @Bindable
    public OfferItem mOfferItem;
    /**
     * Bindable roaming counter data for the card, separate from the nested counter binding's own
     * counter item.
     */
    @Bindable
    public DashboardOptionsAdapter.RoamingCounterItem mRoamingCounterItem;

    /**
     * Nested binding for the three roaming counters shown inside this card.
     */
    @NonNull
    public final DashboardRoamingCounterItemBinding counterBinding;


    /**
     * Only rootLayout, offerNameView, dataTextView, unitTextView, actionButton and counterBinding
     * are kept; the other arguments are dropped after the super call.
     */
    public DashboardRoamingOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bodyContainer, ConstraintLayout rootLayout,
                                               AppCompatTextView offerNameView, Guideline donutGuideline, LinearLayout donutLayoutContainer, Guideline guidelineEnd, Guideline guidelineMiddle, Guideline guidelineMiddleTwo, Guideline guidelineStart, ImageView listIcon, TextView dataTextView, TextView unitTextView, ConstraintLayout offerNameContainer, DonutView progressBarInternet, AppCompatTextView remainingTraffic, AppCompatButton actionButton, LinearLayout restartContainer
            , DashboardRoamingCounterItemBinding counterBinding, AppCompatTextView totalTraffic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.offerNameView = offerNameView;
        this.dataTextView = dataTextView;
        this.unitTextView = unitTextView;
        this.actionButton = actionButton;
        this.counterBinding = counterBinding;
    }

}
