/*
 * Abstract base binding for the payment methods management screen. It holds two nested layout
 * bindings and a bindable view model that a subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagementViewModel;

public abstract class PaymentMethodsManagementBinding extends ViewDataBinding {
  /**
   * Nested bindings, not Views; their own views are reached through their fields.
   */
  @NonNull
  public final PaymentMethodsManagementBinding2 cardsLayout;

  @NonNull
  public final PaymentMethodsBinding footerLayout;

  @Bindable
  public PaymentMethodsManagementViewModel mViewModel;

  public PaymentMethodsManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PaymentMethodsManagementBinding2 cardsLayout,
      PaymentMethodsBinding footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardsLayout = cardsLayout;
    this.footerLayout = footerLayout;
  }

  public abstract void setViewModel(@Nullable PaymentMethodsManagementViewModel viewModel);
}
