/*
 * Holds typed references to the dashboard home views, taken from one flat array that mapBindings
 * fills with 22 slots. The private constructor reads slots 1 to 21 itself and passes the same
 * array to small nested holders, each of which casts its own fixed slots. A slot number in a
 * holder must therefore match the layout's mapping. No expressions are evaluated: the binding
 * callbacks are empty or return false, and the view model is a plain field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.widget.banner.BannerCarouselView;
import it.dalvara.dea.widget.cardslider.CardSliderViewPager;

/**
 * Binding for the dashboard home layout (dashboard_home): the current line header, the offer
 * pager, the banner carousel with the user status card, and the usage, credit and error cards.
 * Nothing is bound by expression; the view model is only held for the fragment.
 */
public class DashboardHomeBinding extends ViewDataBinding {

  /**
   * Reads slots 3 to 5. Like the other holders, it casts without checking, so a slot holding
   * another view type throws ClassCastException during construction.
   */
  public static final class LoaderLine {
    @NonNull public final LinearLayout layoutCurrentLine;
    @NonNull public final TextView multiSimLabel;
    @NonNull public final ImageView profileButton;

    LoaderLine(Object[] b) {
      layoutCurrentLine = (LinearLayout) b[3];
      multiSimLabel = (TextView) b[4];
      profileButton = (ImageView) b[5];
    }
  }

  public static final class UserStatus {
    @NonNull public final View root;
    @NonNull public final TextView tvUserStatusTitle;
    @NonNull public final TextView tvUserStatusSubtitle;
    @NonNull public final TextView tvSeeText;

    UserStatus(Object[] b) {
      root = (View) b[10];
      tvUserStatusTitle = (TextView) b[11];
      tvUserStatusSubtitle = (TextView) b[12];
      tvSeeText = (TextView) b[13];
    }
  }

  /**
   * Slot 9 is the carousel. The user status card in slots 10 to 13 is built from the same array
   * and kept here.
   */
  public static final class Features {
    @NonNull public final BannerCarouselView bannerList;
    @NonNull public final UserStatus userStatus;

    Features(Object[] b) {
      bannerList = (BannerCarouselView) b[9];
      userStatus = new UserStatus(b);
    }
  }

  public static final class UsageCard {
    @NonNull public final ImageView iconInfoUsage;
    @NonNull public final Button rechargeButton;
    @NonNull public final Button restartButton;

    UsageCard(Object[] b) {
      iconInfoUsage = (ImageView) b[14];
      rechargeButton = (Button) b[15];
      restartButton = (Button) b[16];
    }
  }

  public static final class CreditCard {
    @NonNull public final Button addCredit;
    @NonNull public final Button restartButton;

    CreditCard(Object[] b) {
      addCredit = (Button) b[17];
      restartButton = (Button) b[18];
    }
  }

  public static final class ErrorCard {
    @NonNull public final Button refreshButton;
    @NonNull public final Button restartButton;

    ErrorCard(Object[] b) {
      refreshButton = (Button) b[19];
      restartButton = (Button) b[20];
    }
  }

  @NonNull public final SwipeRefreshLayout srlDashboard;
  @NonNull public final LinearLayout dashboardContainer;
  @NonNull public final LoaderLine loaderLine;
  @NonNull public final View hasMultipleOfferIndicator;
  @NonNull public final CardSliderViewPager rvOffer;
  @NonNull public final Features features;
  @NonNull public final UsageCard usageCard;
  @NonNull public final CreditCard creditCard;
  @NonNull public final ErrorCard errorCard;
  /**
   * Slot 21 is a separate view from the restart buttons on the usage, credit and error cards,
   * which are slots 16, 18 and 20.
   */
  @NonNull public final Button restartButton;

  @Nullable private DashboardViewModel mViewModel;

  public DashboardHomeBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
    // mapBindings scans root and returns 22 slots. Slot 0 is not read by the private constructor.
    this(component, root, mapBindings(component, root, 22, null, null));
  }

  private DashboardHomeBinding(androidx.databinding.DataBindingComponent component, View root, Object[] b) {
    super(component, root, 0);
    srlDashboard = (SwipeRefreshLayout) b[1];
    dashboardContainer = (LinearLayout) b[2];
    loaderLine = new LoaderLine(b);
    hasMultipleOfferIndicator = (View) b[6];
    rvOffer = (CardSliderViewPager) b[7];
    features = new Features(b);
    usageCard = new UsageCard(b);
    creditCard = new CreditCard(b);
    errorCard = new ErrorCard(b);
    restartButton = (Button) b[21];
    // Clears the tag on every mapped view except the root. Each non-null slot must be a View, or
    // the cast fails.
    for (Object view : b) {
      if (view != null && view != root) {
        ((View) view).setTag(null);
      }
    }
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
  }

  /**
   * Only stores the reference. No change notification or rebind request follows, which matches the
   * empty executeBindings.
   */
  public void setViewModel(@Nullable DashboardViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Nullable
  public DashboardViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is rejected, so a view model passed through setVariable is ignored and
    // callers must use setViewModel.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super constructor was given zero local fields, so nothing is observed and no change
    // triggers a rebind.
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, so executePendingBindings has no work to do here.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
