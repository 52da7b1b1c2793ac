/*
 * Holds the favourite-line row views, for a subclass that finds them and passes them in. Also
 * keeps the DashboardViewModel that the subclass's setViewModel stores and reads when it sets the
 * check box and the visibilities.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class LayoutSwitchFavoriteLineBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox selectionCheckBox;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Null until setViewModel runs. The subclass's binding pass then reads every Boolean as false.
   */
  @Bindable
  public DashboardViewModel mDashboardViewModel;

  public LayoutSwitchFavoriteLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox selectionCheckBox, CardView cardView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectionCheckBox = selectionCheckBox;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable DashboardViewModel viewModel);
}
