/*
 * Abstract binding base for an offer amount layout. It keeps an ObliqueStrikeTextView price view,
 * amount and unit text views and a NoPaddingTextView, and holds a DashboardViewModel in mViewModel
 * for the concrete binding to read. The two guidelines and the amount container are constructor
 * parameters only and are not kept as fields.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.ixretro.android.view.speedometer.widgets.NoPaddingTextView;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.widget.ObliqueStrikeTextView;

public abstract class OfferAmountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ObliqueStrikeTextView obliquePriceView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final NoPaddingTextView noPaddingView;

  /**
   * Written by the subclass's setViewModel.
   */
  @Bindable
  public DashboardViewModel mViewModel;

  public OfferAmountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline fGuide, Guideline sGuide, LinearLayout layoutAmount,
      ObliqueStrikeTextView obliquePriceView, TextView amountView, TextView unitView,
      NoPaddingTextView noPaddingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.obliquePriceView = obliquePriceView;
    this.amountView = amountView;
    this.unitView = unitView;
    this.noPaddingView = noPaddingView;
  }

  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);
}
