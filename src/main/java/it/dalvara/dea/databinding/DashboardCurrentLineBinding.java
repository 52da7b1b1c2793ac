/*
 * Declares the binding for a current-line row: it keeps the label and value text views and a
 * bindable DashboardViewModel. The icon view is accepted by the constructor but not stored as a
 * field.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class DashboardCurrentLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentLineLabel;

  @NonNull
  public final TextView currentLineValue;

  @Bindable
  public DashboardViewModel viewModel;

  public DashboardCurrentLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentLineLabel, ImageView icon, TextView currentLineValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentLineLabel = currentLineLabel;
    this.currentLineValue = currentLineValue;
  }
}
