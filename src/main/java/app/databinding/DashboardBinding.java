/*
 * Declares an abstract data binding for a dashboard screen that holds the screen's views as final
 * fields, plus two bindable view model slots. A concrete subclass passes the views into the
 * constructor and implements the two abstract setters. The setters fill mDashboardViewModel and
 * mTalbeBexViewModel, and the layout's expressions read those values.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;
import it.dalvara.dea.widget.cardslider.CardSliderIndicator;
import it.dalvara.dea.widget.cardslider.CardSliderViewPager;

public abstract class DashboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Unlike the other fields, this holds another binding object rather than a view, so the views
   * inside it are reached through header.
   */
  @NonNull
  public final TalbeBexBinding8 header;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final CardSliderIndicator sliderIndicator;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RecyclerView offersList;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final CardSliderViewPager sliderPager;

  @NonNull
  public final View divider;

  /**
   * Set through setDashboardViewModel and read back through getDashboardViewModel; null until a
   * view model is supplied.
   */
  @Bindable
  public DashboardViewModel mDashboardViewModel;

  /**
   * Set through setTalbeBexViewModel; this class declares no getter for it.
   */
  @Bindable
  public TalbeBexViewModel mTalbeBexViewModel;

  public DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView subtitleText,
      TalbeBexBinding8 header, AppCompatTextView emptyText, FrameLayout containerFrame,
      CardSliderIndicator sliderIndicator, AppCompatImageView backImage, TextView footerText,
      LinearLayout buttonsLayout, RecyclerView offersList, TextView priceText,
      CardSliderViewPager sliderPager, View divider) {
    // ViewDataBinding receives the binding component, the root view and how many observable local
    // fields it must track before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.header = header;
    this.emptyText = emptyText;
    this.containerFrame = containerFrame;
    this.sliderIndicator = sliderIndicator;
    this.backImage = backImage;
    this.footerText = footerText;
    this.buttonsLayout = buttonsLayout;
    this.offersList = offersList;
    this.priceText = priceText;
    this.sliderPager = sliderPager;
    this.divider = divider;
  }

  /**
   * Abstract so the concrete binding can store the value and schedule its own rebinding; null is
   * accepted.
   */
  public abstract void setDashboardViewModel(@Nullable DashboardViewModel dashboardViewModel);

  @Nullable
  public DashboardViewModel getDashboardViewModel() {
    return mDashboardViewModel;
  }

  public abstract void setTalbeBexViewModel(
      @Nullable TalbeBexViewModel talbeBexViewModel);
}
