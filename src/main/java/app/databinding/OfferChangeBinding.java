/*
 * Abstract base binding that keeps the views of an offer layout, the nested bindings of its
 * includes and three bindable view model fields. The constructor only stores what a subclass
 * pulled out of the inflated view. The getters return the fields as they stand, and every setter
 * is abstract, so any effect a new view model has on the layout depends entirely on the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.details.DetailsViewModel;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;

/**
 * Base binding for the offer details screen (details_fragment). It holds three separate view
 * models, for details, dashboard and the change-offer flow, and each has its own setter.
 */
public abstract class OfferChangeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton securityButton;
    @NonNull
    public final ConstraintLayout offerLayout;
    @NonNull
    public final AppCompatButton homeButton;
    @NonNull
    public final AppCompatButton buyDeviceButton;
    /**
     * infoRow, priceInfo and actions are nested bindings of the included layouts, named after
     * their include ids, so each keeps its own variables and pending bindings.
     */
    @NonNull
    public final DashboardDetailsBinding infoRow;
    @NonNull
    public final DashboardBinding5 priceInfo;
    @Bindable
    public DetailsViewModel mDetailsViewModel;
    @Bindable
    public DashboardViewModel mDashboardViewModel;
    @Bindable
    public TalbeBexViewModel mTalbeBexViewModel;
    @NonNull
    public final FrameLayout addOnCard;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView activateText;
    /**
     * Fully qualified because this LayoutMenuDetailsBinding comes from the
     * it.dalvara.dea.databinding package, not from app.databinding like the other nested bindings.
     */
    @NonNull
    public final it.dalvara.dea.databinding.LayoutMenuDetailsBinding actions;
    @NonNull
    public final AppCompatTextView renewalTariffText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * _localFieldCount goes to ViewDataBinding; every other argument is stored as given with no
     * null check, so the subclass must supply each view and nested binding.
     */
    public OfferChangeBinding(Object _bindingComponent, View _root, int _localFieldCount
                                            , AppCompatButton securityButton
                                            , ConstraintLayout offerLayout
                                            , AppCompatButton homeButton
                                            , AppCompatButton buyDeviceButton
                                            , DashboardDetailsBinding infoRow
                                            , DashboardBinding5 priceInfo
                                            , FrameLayout addOnCard
                                            , Guideline startGuideline
                                            , Guideline endGuideline
                                            , AppCompatImageView iconImage
                                            , AppCompatTextView activateText
                                            , it.dalvara.dea.databinding.LayoutMenuDetailsBinding actions
                                            , AppCompatTextView renewalTariffText
                                            , TextView messageText
                                            , TextView footerText
                                            , AppCompatTextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.securityButton = securityButton;
        this.offerLayout = offerLayout;
        this.homeButton = homeButton;
        this.buyDeviceButton = buyDeviceButton;
        this.infoRow = infoRow;
        this.priceInfo = priceInfo;
        this.addOnCard = addOnCard;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconImage = iconImage;
        this.activateText = activateText;
        this.actions = actions;
        this.renewalTariffText = renewalTariffText;
        this.messageText = messageText;
        this.footerText = footerText;
        this.actionText = actionText;
    }

    /**
     * Returns null before setTalbeBexViewModel has been called with a value.
     */
    @Nullable
    public TalbeBexViewModel getTalbeBexViewModel() {
        return mTalbeBexViewModel;
    }

    /**
     * This class never writes mTalbeBexViewModel itself; storing the value and updating the views
     * is up to the subclass.
     */
    public abstract void setTalbeBexViewModel(@Nullable TalbeBexViewModel talbeBexViewModel);

    @Nullable
    public DashboardViewModel getDashboardViewModel() {
        // Returns the field exactly as last written, by a subclass setter or a direct assignment;
        // nothing is created or looked up here.
        return mDashboardViewModel;
    }

    @Nullable
    public DetailsViewModel getDetailsViewModel() {
        // Reading a getter neither triggers nor waits for pending bindings, so the value may be
        // newer than what the views currently show.
        return mDetailsViewModel;
    }

    /**
     * Declared without a body, so a new view model reaches the layout only through the concrete
     * subclass.
     */
    public abstract void setDashboardViewModel(@Nullable DashboardViewModel dashboardViewModel);

    public abstract void setDetailsViewModel(@Nullable DetailsViewModel detailsViewModel);

}
