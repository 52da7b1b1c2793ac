/*
 * Declares the view handles and view-model slot for the traffic details screen. The handles cover
 * a title, the content area with its category list, the paid-traffic switch, and header, error and
 * no-entries nested bindings. The constructor passes the root and observer-slot count to
 * ViewDataBinding and stores each handle. The view model field is filled through the abstract
 * setter.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel;

public abstract class DetailsTrafficFragmentBinding extends ViewDataBinding {

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final RecyclerView categoryList;

  @NonNull public final SwitchCompat paidTrafficSwitch;

  @NonNull public final TrafficDetailHeaderLayoutBinding headerLayout;

  @NonNull public final TrafficDetailsErrorBinding errorLayout;

  @NonNull public final TrafficDetailsNoEntriesBinding noEntriesLayout;

  /**
   * Holds the last view model given to the setter; no getter is declared here.
   */
  @Bindable public DetailsTrafficViewModel mDetailsTrafficViewModel;

  public DetailsTrafficFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, ConstraintLayout contentLayout, RecyclerView categoryList,
      SwitchCompat paidTrafficSwitch, TrafficDetailHeaderLayoutBinding headerLayout,
      TrafficDetailsErrorBinding errorLayout, TrafficDetailsNoEntriesBinding noEntriesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.categoryList = categoryList;
    this.paidTrafficSwitch = paidTrafficSwitch;
    this.headerLayout = headerLayout;
    this.errorLayout = errorLayout;
    this.noEntriesLayout = noEntriesLayout;
  }

  /**
   * The shown subclass stores the model, marks bit 0x80 and schedules a rebind.
   */
  public abstract void setDetailsTrafficViewModel(
      @Nullable DetailsTrafficViewModel detailsTrafficViewModel);
}
