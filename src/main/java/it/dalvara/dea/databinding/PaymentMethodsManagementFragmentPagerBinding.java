/*
 * Declares the binding for the pager layout of the payment-methods screen: its root, a ViewPager2,
 * a PayPal-unavailable text, an auto top-up section and a RecyclerView, with setViewModel left to
 * subclasses.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagementViewModel;

public abstract class PaymentMethodsManagementFragmentPagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout autotopupInfoSection;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager2 pagerView;

  @NonNull
  public final AppCompatTextView paypalNotAvailableText;

  /**
   * Like every field here, set once in the constructor and never reassigned.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views arrive in parameter order and five of them are stored as fields, so subclasses must pass
   * them in exactly this order.
   */
  public PaymentMethodsManagementFragmentPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout autotopupInfoSection, ConstraintLayout rootLayout,
      ViewPager2 pagerView, AppCompatTextView paypalNotAvailableText, RecyclerView recyclerView,
      AppCompatTextView recyclerTitle, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autotopupInfoSection = autotopupInfoSection;
    this.rootLayout = rootLayout;
    this.pagerView = pagerView;
    this.paypalNotAvailableText = paypalNotAvailableText;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable PaymentMethodsManagementViewModel viewModel);
}
