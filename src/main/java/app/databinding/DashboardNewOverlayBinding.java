/*
 * Stores three views supplied by a subclass constructor in final fields. It also exposes the
 * dashboard view model as a public bindable field next to an abstract setter for it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;

/**
 * Dashboard overlay binding with a close button, a container and a title. A subclass implements setViewModel.
 */
public abstract class DashboardNewOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  /**
   * Public, so code can assign it directly without going through setViewModel.
   */
  @Bindable
  public DashboardViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding as the number of observed slots.
   */
  public DashboardNewOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, LinearLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
    this.titleText = titleText;
  }

  /**
   * Accepts a null model.
   */
  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);
}
