/*
 * Holds the views of a dashboard item, namely an action button, two guidelines, title and value
 * texts, an icon and a divider, together with a @Bindable DashboardViewModel. No setter is
 * declared for the model, so it is written to the public field directly or by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class DashboardBinding11 extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final View divider;

  /**
   * The field is public and mutable, and this class never reads it; any use of it happens outside
   * this type.
   */
  @Bindable
  public DashboardViewModel mViewModel;

  public DashboardBinding11(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, Guideline startGuideline, Guideline endGuideline,
      TextView titleText, TextView valueText, AppCompatImageView iconView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.titleText = titleText;
    this.valueText = valueText;
    this.iconView = iconView;
    this.divider = divider;
  }
}
