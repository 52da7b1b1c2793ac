/*
 * Declares the binding for the empty-state layout: its constructor receives the layout's text,
 * container and icon views and keeps the container as rootLayout, and subclasses supply
 * setViewModel.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagementViewModel;

public abstract class PaymentMethodsManagementFragmentEmptyBinding extends ViewDataBinding {
  /**
   * Container of the empty-state layout, set once in the constructor.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public PaymentMethodsManagementFragmentEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView emptyMessage, ConstraintLayout rootLayout,
      AppCompatTextView emptyTitle, ImageView iconEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable PaymentMethodsManagementViewModel viewModel);
}
