/*
 * Abstract binding for a pull-to-refresh dashboard screen. It holds final references to plain
 * views (frame and constraint containers, a card slider pager with its indicator, an action button
 * and the refresh layout). It also holds six included-layout bindings for the banner, balance,
 * body, offers, promo and everywhere sections, plus a bindable DashboardViewModel. A concrete
 * subclass supplies every reference through the constructor and implements setViewModel, so this
 * class only stores and exposes them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.widget.cardslider.CardSliderIndicator;
import it.dalvara.dea.widget.cardslider.CardSliderViewPager;

public abstract class DashboardBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final DashboardHeaderBinding bannerView;

  @NonNull
  public final BalanceSectionBinding balanceSection;

  @NonNull
  public final DashboardBodyBinding bodySection;

  @NonNull
  public final DashboardOffersBinding offersSection;

  @NonNull
  public final ContainerCardPromoBinding promoSection;

  @NonNull
  public final CardSliderIndicator cardSliderIndicator;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final EveryWhereNoWaveBinding everywhereSection;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CardSliderViewPager cardSliderPager;

  /**
   * Null until set from outside this class; setViewModel is the only declared way to supply it.
   */
  @Bindable
  public DashboardViewModel mViewModel;

  /**
   * Parameters follow the field order and are stored one to one. The binding component, root and
   * local field count go unchanged to ViewDataBinding.
   */
  public DashboardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, DashboardHeaderBinding bannerView,
      BalanceSectionBinding balanceSection, DashboardBodyBinding bodySection,
      DashboardOffersBinding offersSection, ContainerCardPromoBinding promoSection,
      CardSliderIndicator cardSliderIndicator, AppCompatButton actionButton,
      ConstraintLayout footerLayout, EveryWhereNoWaveBinding everywhereSection,
      FrameLayout bottomLayout, ConstraintLayout contentLayout, SwipeRefreshLayout refreshLayout,
      CardSliderViewPager cardSliderPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.bannerView = bannerView;
    this.balanceSection = balanceSection;
    this.bodySection = bodySection;
    this.offersSection = offersSection;
    this.promoSection = promoSection;
    this.cardSliderIndicator = cardSliderIndicator;
    this.actionButton = actionButton;
    this.footerLayout = footerLayout;
    this.everywhereSection = everywhereSection;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.cardSliderPager = cardSliderPager;
  }

  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);
}
