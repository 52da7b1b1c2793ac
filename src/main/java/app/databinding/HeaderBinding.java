/*
 * Holds the nested summary binding of an included header layout and declares a ChangeOrderOffer
 * variable whose setter subclasses must supply; the constructor only stores the nested binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.changeorder.ChangeOrderOffer;

public abstract class HeaderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final SummaryBinding headerInclude;

  @Bindable
  public ChangeOrderOffer mViewModel;

  public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SummaryBinding headerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
  }

  public abstract void setViewModel(@Nullable ChangeOrderOffer viewModel);
}
