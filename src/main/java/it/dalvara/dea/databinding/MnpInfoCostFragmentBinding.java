/*
 * Base type for the info-cost screen binding. It takes fourteen views from its subclass
 * constructor and exposes eight of them as public final fields, next to the bindable mViewModel
 * that the subclass fills through setViewModel. The subclass then reads mViewModel during each
 * rebind to drive the text and visibility of the exposed views.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.mnp.MnpViewModel;

public abstract class MnpInfoCostFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutMnpRechargeNow;
    @NonNull
    public final CardView rechargeCurrentOfferCardView;
    @NonNull
    public final Button cancelMnpInfoCost;
    @NonNull
    public final Button confirmMnpInfoCost;
    @NonNull
    public final LinearLayout mnpInfoCostPrev;
    @NonNull
    public final AppCompatTextView mnpInfoCostTitle;
    @NonNull
    public final AppCompatTextView gigaNumberText;
    @NonNull
    public final AppCompatTextView smsMinutesText;

    /**
     * The subclass passes views in exactly this order, so swapping two parameters of the same type
     * here would bind the wrong view with no compile error. Only layoutMnpRechargeNow,
     * rechargeCurrentOfferCardView, the two buttons, mnpInfoCostPrev, the title and the two text
     * views are stored; the other six arguments are not kept.
     */
    public MnpInfoCostFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgOperatorArrow
        , AppCompatTextView imnpInsertMsisdnBackBtnInside
        , LinearLayout layoutMnpRechargeNow
        , CardView llCardviewMnpRecharge
        , CardView rechargeCurrentOfferCardView
        , CardView llCardviewMnpSummaryOffer
        , LinearLayout llMnpInfoCost
        , AppCompatTextView mnpInfoCostMessage
        , Button cancelMnpInfoCost
        , Button confirmMnpInfoCost
        , LinearLayout mnpInfoCostPrev
        , AppCompatTextView mnpInfoCostTitle
        , AppCompatTextView gigaNumberText
        , AppCompatTextView smsMinutesText
    ) {
        // _localFieldCount sets how many observable slots the base class reserves; the subclass
        // passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMnpRechargeNow = layoutMnpRechargeNow;
        this.rechargeCurrentOfferCardView = rechargeCurrentOfferCardView;
        this.cancelMnpInfoCost = cancelMnpInfoCost;
        this.confirmMnpInfoCost = confirmMnpInfoCost;
        this.mnpInfoCostPrev = mnpInfoCostPrev;
        this.mnpInfoCostTitle = mnpInfoCostTitle;
        this.gigaNumberText = gigaNumberText;
        this.smsMinutesText = smsMinutesText;
    }
    /**
     * Set by setViewModel and read once per rebind by executeBindings. It may be null, in which
     * case the subclass falls back to default values.
     */
    @Bindable
    public MnpViewModel mViewModel;

    /**
     * The subclass stores the model, marks its dirty bit and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable MnpViewModel ViewModel);
}
