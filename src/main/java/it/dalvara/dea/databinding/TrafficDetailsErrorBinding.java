/*
 * Abstract binding for the traffic details error layout. It keeps only the close button as a field
 * and leaves setViewModel to the subclass.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel;

public abstract class TrafficDetailsErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  public TrafficDetailsErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, TextView trafficDetailsErrorMessage,
      TextView trafficDetailsErrorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  /**
   * The subclass decides whether the model is kept.
   */
  public abstract void setViewModel(@Nullable DetailsTrafficViewModel viewModel);
}
