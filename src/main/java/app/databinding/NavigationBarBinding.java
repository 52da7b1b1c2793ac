/*
 * Declares the shared binding shape for the navigation bar layout: fourteen NavigationButton tabs,
 * the ConstraintLayout that holds them and a Guideline. All of these are handed in through the
 * constructor and kept in final fields. Two bindable view-model fields are exposed, and subclasses
 * decide how a details view model is set and bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.details.DetailsViewModel;
import it.dalvara.dea.widget.NavigationButton;

public abstract class NavigationBarBinding extends ViewDataBinding {
    // variables
    @Bindable public DetailsViewModel detailsViewModel;
    /**
     * Unlike detailsViewModel, no abstract setter is declared for this variable here.
     */
    @Bindable public DashboardViewModel dashboardViewModel;
    // buttons
    @NonNull public final NavigationButton homeTab, ordersTab, supportTab, profileTab;
    @NonNull public final NavigationButton menuTab, rechargeTab, walletTab, offersTab;
    @NonNull public final NavigationButton shopTab, helpTab, storeTab;
    @NonNull public final NavigationButton chatTab, notificationsTab, accountTab;
    // views
    @NonNull public final ConstraintLayout navigationBar;
    @NonNull public final Guideline navigationGuideline;

    public NavigationBarBinding(Object obj, View view, int viewCount, NavigationButton homeTab, NavigationButton ordersTab, NavigationButton supportTab,
                         NavigationButton profileTab, ConstraintLayout navigationBar, NavigationButton menuTab, NavigationButton rechargeTab,
                         NavigationButton walletTab, NavigationButton offersTab, Guideline navigationGuideline, NavigationButton shopTab, NavigationButton helpTab,
                         NavigationButton storeTab, NavigationButton chatTab, NavigationButton notificationsTab, NavigationButton accountTab) {
        // viewCount is passed unchanged to ViewDataBinding as its count of observed local fields.
        super(obj, view, viewCount);
        this.homeTab = homeTab;
        this.ordersTab = ordersTab;
        this.supportTab = supportTab;
        this.profileTab = profileTab;
        this.navigationBar = navigationBar;
        this.menuTab = menuTab;
        this.rechargeTab = rechargeTab;
        this.walletTab = walletTab;
        this.offersTab = offersTab;
        this.navigationGuideline = navigationGuideline;
        this.shopTab = shopTab;
        this.helpTab = helpTab;
        this.storeTab = storeTab;
        this.chatTab = chatTab;
        this.notificationsTab = notificationsTab;
        this.accountTab = accountTab;
    }
    
    /**
     * This is the only abstract method declared here; each concrete subclass decides how the new
     * value is stored and rebound.
     */
    public abstract void setDetailsViewModel(@Nullable DetailsViewModel value);
    
}
