/*
 * Declares what the payment-methods screen's binding exposes: the two included layout bindings and
 * a bindable view model, with setViewModel left for a subclass to implement.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagementViewModel;

public abstract class PaymentMethodsManagementFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included empty-state layout, set once in the constructor.
   */
  @NonNull
  public final PaymentMethodsManagementFragmentEmptyBinding emptyBinding;

  @NonNull
  public final PaymentMethodsManagementFragmentPagerBinding pagerBinding;

  @Bindable
  public PaymentMethodsManagementViewModel mViewModel;

  public PaymentMethodsManagementFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PaymentMethodsManagementFragmentEmptyBinding emptyBinding,
      PaymentMethodsManagementFragmentPagerBinding pagerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyBinding = emptyBinding;
    this.pagerBinding = pagerBinding;
  }

  public abstract void setViewModel(@Nullable PaymentMethodsManagementViewModel viewModel);
}
