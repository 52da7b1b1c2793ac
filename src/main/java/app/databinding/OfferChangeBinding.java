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
 * Base binding for the change-offer screen. It holds three separate view models, for details,
 * dashboard and the change-offer flow, and each has its own setter.
 */
public abstract class OfferChangeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    /**
     * dashboardDetails, dashboard and navigationBar are nested bindings of included layouts, so
     * each keeps its own variables and pending bindings.
     */
    @NonNull
    public final DashboardDetailsBinding dashboardDetails;
    @NonNull
    public final DashboardBinding5 dashboard;
    /**
     * The three view model fields start null until their setters are called.
     */
    @Bindable
    public DetailsViewModel mDetailsViewModel;
    @Bindable
    public DashboardViewModel mDashboardViewModel;
    @Bindable
    public TalbeBexViewModel mTalbeBexViewModel;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final NavigationBarBinding navigationBar;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final AppCompatTextView actionText;

    public OfferChangeBinding(Object _bindingComponent, View _root, int _localFieldCount
                                            , AppCompatButton confirmButton
                                            , ConstraintLayout rootLayout
                                            , AppCompatButton primaryButton
                                            , AppCompatButton secondaryButton
                                            , DashboardDetailsBinding dashboardDetails
                                            , DashboardBinding5 dashboard
                                            , FrameLayout container
                                            , Guideline startGuideline
                                            , Guideline endGuideline
                                            , AppCompatImageView iconImage
                                            , AppCompatTextView titleText
                                            , NavigationBarBinding navigationBar
                                            , AppCompatTextView subtitleText
                                            , TextView messageText
                                            , TextView footerText
                                            , AppCompatTextView actionText
    ) {
        // Every view reference is final and fixed here; only the view model fields can change
        // later.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.dashboardDetails = dashboardDetails;
        this.dashboard = dashboard;
        this.container = container;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.navigationBar = navigationBar;
        this.subtitleText = subtitleText;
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
     * Each of the three setters accepts null.
     */
    public abstract void setTalbeBexViewModel(@Nullable TalbeBexViewModel talbeBexViewModel);

    public abstract void setDashboardViewModel(@Nullable DashboardViewModel dashboardViewModel);

    public abstract void setDetailsViewModel(@Nullable DetailsViewModel detailsViewModel);

}
