/*
 * Abstract base for the traffic detail header binding. It keeps five located views and the
 * bindable view model that a subclass draws into them. The subclass passes in views that are
 * already found and implements setViewModel to store the model and schedule a rebind.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel;

public abstract class TrafficDetailHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView creditText;

  @NonNull
  public final AppCompatTextView typeText;

  @NonNull
  public final TextView valueText;

  /**
   * The subclass reads this on each rebind. It is assigned only through setViewModel, which also
   * sets the dirty mask.
   */
  @Bindable
  public DetailsTrafficViewModel mViewModel;

  public TrafficDetailHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dateText, Guideline guidelineEnd, Guideline guidelineStart,
      ImageView icon, TextView creditText, AppCompatTextView typeText, TextView valueText,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.icon = icon;
    this.creditText = creditText;
    this.typeText = typeText;
    this.valueText = valueText;
  }

  public abstract void setViewModel(@Nullable DetailsTrafficViewModel viewModel);
}
