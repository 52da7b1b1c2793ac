/*
 * Abstract binding for the no-entries traffic details layout. It keeps the message view and the
 * bindable view model that the subclass reads when it rebinds.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel;

public abstract class TrafficDetailsNoEntriesBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  /**
   * Assigned by the subclass's setViewModel, which also flags the rebind that reads it.
   */
  @Bindable
  public DetailsTrafficViewModel mViewModel;

  public TrafficDetailsNoEntriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable DetailsTrafficViewModel viewModel);
}
