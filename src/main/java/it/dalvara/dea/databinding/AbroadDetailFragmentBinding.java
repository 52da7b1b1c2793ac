/*
 * Declares the data-binding base for the abroad detail screen, holding the bindable
 * AbroadDetailViewModel and leaving view-model assignment and rebinding to the generated subclass.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.abroad.detail.AbroadDetailViewModel;

public abstract class AbroadDetailFragmentBinding extends ViewDataBinding {
  @Bindable
  public AbroadDetailViewModel mViewModel;

  /**
   * The superclass receives the binding component, root view and count of observed local fields;
   * the subclass below passes 1 for the single loading LiveData it watches.
   */
  public AbroadDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clickDuration, LinearLayout fromAbroadContainer, LinearLayout fromItalyContainer,
      ImageView icoCall, ImageView icoCall2, TextView incomingCallData,
      TextView incomingCallReceived, TextView incomingCallSms, TextView initialClickPrice,
      TextView prefixFromItalyValue, TextView prefixItalyValue, TextView prefixValue,
      TextView priceToMobileValue, TextView receivedCall, LinearLayout zoneContainer,
      TextView zoneId) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AbroadDetailViewModel viewModel);
}
