/*
 * Holds references to a payment methods screen: two constraint layouts, a ViewPager2, a title, a
 * RecyclerView list, footer text and a divider. It also holds a bindable
 * PaymentMethodsManagementViewModel. The constructor stores the views, and setting the view model
 * is left to a concrete subclass through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagementViewModel;

public abstract class PaymentMethodsBinding extends ViewDataBinding {

    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final ViewPager2 pager;
    @NonNull public final AppCompatTextView titleView;
    @NonNull public final RecyclerView methodsList;
    @NonNull public final AppCompatTextView footerText;
    /**
     * The divider is typed as a plain View, so no widget-specific calls are available on it here.
     */
    @NonNull public final View divider;

    /**
     * This field starts null until a subclass's setViewModel assigns it.
     */
    @Bindable public PaymentMethodsManagementViewModel mViewModel;

    public PaymentMethodsBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout, ConstraintLayout contentLayout, ViewPager2 pager, AppCompatTextView titleView, RecyclerView methodsList,
            AppCompatTextView footerText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.pager = pager;
        this.titleView = titleView;
        this.methodsList = methodsList;
        this.footerText = footerText;
        this.divider = divider;
    }

  /**
   * Implemented by a concrete subclass; the annotation allows a null view model.
   */
  public abstract void setViewModel(@Nullable PaymentMethodsManagementViewModel viewModel);
}
