package app.databinding;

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

/**
 * Holds the offer amount views (offer_amount_layout), named as the offer details screen reads
 * them. The two guidelines only position the other views.
 */
public abstract class DashboardBinding5 extends ViewDataBinding {

  @NonNull public final Guideline topGuideline;
  @NonNull public final Guideline bottomGuideline;
  @NonNull public final LinearLayout contentLayout;
  @NonNull public final ObliqueStrikeTextView offerAmountView;
  @NonNull public final TextView bigPrice;
  @NonNull public final TextView smallPrice;
  @NonNull public final NoPaddingTextView subtextView;
  @Bindable public DashboardViewModel mViewModel;

  /**
   * bigPrice and smallPrice share a type, as do the two guidelines. A caller that swaps them
   * still compiles but fills the wrong fields.
   */
  public DashboardBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline topGuideline, Guideline bottomGuideline, LinearLayout contentLayout,
      ObliqueStrikeTextView offerAmountView, TextView bigPrice, TextView smallPrice,
      NoPaddingTextView subtextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.contentLayout = contentLayout;
    this.offerAmountView = offerAmountView;
    this.bigPrice = bigPrice;
    this.smallPrice = smallPrice;
    this.subtextView = subtextView;
  }

  /**
   * Null is accepted, so an implementation must handle an absent model when binding.
   */
  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

}
