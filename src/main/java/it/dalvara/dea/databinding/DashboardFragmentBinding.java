/*
 * Declares the dashboard fragment binding: public handles to its views and to the bindings of six
 * included layouts, plus the @Bindable view model that a subclass fills through setViewModel. The
 * constructor only stores references, and the subclass passes in the views it located and does all
 * observing and updating.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.widget.cardslider.CardSliderIndicator;
import it.dalvara.dea.widget.cardslider.CardSliderViewPager;

public abstract class DashboardFragmentBinding extends ViewDataBinding {

    @NonNull
    public final DashboardBodyDebtBinding bodyDebtBinding;

    @NonNull
    public final Button button;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CardSliderViewPager cardSliderPager;

    @NonNull
    public final DashboardNewFooterBinding footerBinding;

    @NonNull
    public final DashboardNewHeaderBinding headerBinding;

    @NonNull
    public final DashboardNewOverlayBinding overlayBinding;

    @NonNull
    public final DashboardOfferItemBinding offerItemBinding;

    /**
     * setViewModel in the subclass stores the new model here before flagging it dirty and
     * scheduling a rebind.
     */
    @Bindable
    public DashboardViewModel viewModel;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final DashboardVeryWrongBinding veryWrongBinding;

    /**
     * Several parameters fill fields under other names: logoView becomes offerItemBinding,
     * cardsContainer becomes bottomLayout, swipeRefresh becomes refreshLayout and viewPager
     * becomes cardSliderPager.
     */
    public DashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    FrameLayout backgroundContainer, DashboardBodyDebtBinding bodyDebt,
                                    DashboardVeryWrongBinding veryWrong, DashboardNewFooterBinding footer,
                                    DashboardNewHeaderBinding header, DashboardOfferItemBinding logoView,
                                    CardSliderIndicator indicator, Button button, ConstraintLayout contentLayout,
                                    DashboardNewOverlayBinding overlay, ConstraintLayout cardsContainer,
                                    SwipeRefreshLayout swipeRefresh, CardSliderViewPager viewPager) {
        // _localFieldCount sizes the base class's table of observed local fields; the shown
        // subclass passes 11.
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyDebtBinding = bodyDebt;
        this.veryWrongBinding = veryWrong;
        this.footerBinding = footer;
        this.headerBinding = header;
        this.offerItemBinding = logoView;
        this.button = button;
        this.contentLayout = contentLayout;
        this.overlayBinding = overlay;
        this.bottomLayout = cardsContainer;
        this.refreshLayout = swipeRefresh;
        this.cardSliderPager = viewPager;
    }

    /**
     * Assigned in the constructor above from cardsContainer, though declared after it.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

}
