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
 * Holds the dashboard views. The two guidelines only position the other views.
 */
public abstract class DashboardBinding5 extends ViewDataBinding {

  @NonNull public final Guideline topGuideline;
  @NonNull public final Guideline bottomGuideline;
  @NonNull public final LinearLayout contentLayout;
  @NonNull public final ObliqueStrikeTextView strikeText;
  @NonNull public final TextView titleText;
  @NonNull public final TextView subtitleText;
  @NonNull public final NoPaddingTextView noPaddingText;
  @Bindable public DashboardViewModel mViewModel;

  /**
   * titleText and subtitleText share a type, as do the two guidelines. A caller that swaps them
   * still compiles but fills the wrong fields.
   */
  public DashboardBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline topGuideline, Guideline bottomGuideline, LinearLayout contentLayout,
      ObliqueStrikeTextView strikeText, TextView titleText, TextView subtitleText,
      NoPaddingTextView noPaddingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.contentLayout = contentLayout;
    this.strikeText = strikeText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.noPaddingText = noPaddingText;
  }

  /**
   * Null is accepted, so an implementation must handle an absent model when binding.
   */
  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);

}
