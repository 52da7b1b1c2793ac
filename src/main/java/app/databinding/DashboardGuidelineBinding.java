/*
 * Abstract binding that holds an included sub-binding, a title TextView and a Guideline, together
 * with the DashboardViewModel they display. A concrete subclass supplies setViewModel.
 * getViewModel just returns whatever mViewModel holds, which is null until something sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class DashboardGuidelineBinding extends ViewDataBinding {
  @NonNull
  public final DashboardBinding6 includedLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Guideline guideline;

  @Bindable
  public DashboardViewModel mViewModel;

  public DashboardGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DashboardBinding6 includedLayout, TextView titleView, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.titleView = titleView;
    this.guideline = guideline;
  }

  @Nullable
  public DashboardViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);
}
