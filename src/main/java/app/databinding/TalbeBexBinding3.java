/*
 * Declares the base binding for a layout with a confirm button, price, title, subtitle and footer
 * texts, three row layouts, a logo and three ObliqueStrikeTextView price fields. It also holds an
 * included ProductDetailsBinding header. Two view models are bindable, a DashboardViewModel and a
 * TalbeBexViewModel, each with an abstract setter that an implementation must provide.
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

import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;
import it.dalvara.dea.widget.ObliqueStrikeTextView;

public abstract class TalbeBexBinding3 extends ViewDataBinding {

    /**
     * Initialises ViewDataBinding with the component, root and observed-field count, then stores
     * the fourteen views in parameter order.
     */
    public TalbeBexBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton confirmButton, TextView oldPriceText, TextView newPriceText, ProductDetailsBinding headerView, AppCompatImageView logoImage, LinearLayout firstRowLayout, LinearLayout secondRowLayout, LinearLayout thirdRowLayout, ObliqueStrikeTextView originalPriceText, ObliqueStrikeTextView discountedPriceText, ObliqueStrikeTextView strikePriceText, TextView titleText, TextView subtitleText, TextView footerText) {
        super( _bindingComponent, _root, _localFieldCount);
this.confirmButton = confirmButton;
this.oldPriceText = oldPriceText;
this.newPriceText = newPriceText;
this.headerView = headerView;
this.logoImage = logoImage;
this.firstRowLayout = firstRowLayout;
this.secondRowLayout = secondRowLayout;
this.thirdRowLayout = thirdRowLayout;
this.originalPriceText = originalPriceText;
this.discountedPriceText = discountedPriceText;
this.strikePriceText = strikePriceText;
this.titleText = titleText;
this.subtitleText = subtitleText;
this.footerText = footerText;
    }
    @NonNull public final AppCompatButton confirmButton;

    @NonNull public final TextView oldPriceText;

    @NonNull public final TextView newPriceText;

    /**
     * This is the included layout's binding, so its own views are reached through it rather than
     * through fields here.
     */
    @NonNull public final app.databinding.ProductDetailsBinding headerView;

    @NonNull public final AppCompatImageView logoImage;

    @NonNull public final LinearLayout firstRowLayout;

    @NonNull public final LinearLayout secondRowLayout;

    @NonNull public final LinearLayout thirdRowLayout;

    @NonNull public final ObliqueStrikeTextView originalPriceText;

    @NonNull public final ObliqueStrikeTextView discountedPriceText;

    @NonNull public final ObliqueStrikeTextView strikePriceText;

    @NonNull public final TextView titleText;

    @NonNull public final TextView subtitleText;

    @NonNull public final TextView footerText;

    @Bindable
    public DashboardViewModel dashboardViewModel;
    public abstract void setDashboardViewModel(@Nullable DashboardViewModel dashboardViewModel);
    @Bindable
    public TalbeBexViewModel talbeBexViewModel;
    /**
     * Either model can be set on its own, and the base class keeps each in a separate field.
     */
    public abstract void setTalbeBexViewModel(@Nullable TalbeBexViewModel talbeBexViewModel);

}
