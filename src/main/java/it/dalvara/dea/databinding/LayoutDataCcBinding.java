/*
 * Declares the payment-card form's edit fields, card icon and view model field. setViewModel is
 * abstract, so each implementation decides how a new view model is tracked and rebound.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel;

public abstract class LayoutDataCcBinding extends ViewDataBinding {
  @NonNull
  public final MaterialEditText holderEdit;

  @NonNull
  public final MaterialEditText numberEdit;

  @NonNull
  public final MaterialEditText expiryEdit;

  @NonNull
  public final MaterialEditText cvvEdit;

  @NonNull
  public final MaterialEditText emailEdit;

  @NonNull
  public final MaterialEditText phoneEdit;

  @NonNull
  public final ImageView cardIcon;

  /**
   * Assigning this field directly does not trigger a rebind, so go through setViewModel.
   */
  @Bindable
  public CreditCardPaymentViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the subclass may register, and
   * LayoutDataCcBindingImpl passes 6, one for each edit field's LiveData.
   */
  public LayoutDataCcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialEditText holderEdit, MaterialEditText numberEdit, MaterialEditText expiryEdit,
      MaterialEditText cvvEdit, MaterialEditText emailEdit, MaterialEditText phoneEdit,
      ImageView cardIcon, FrameLayout scadenzemmLayout, LinearLayout scadenzaLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holderEdit = holderEdit;
    this.numberEdit = numberEdit;
    this.expiryEdit = expiryEdit;
    this.cvvEdit = cvvEdit;
    this.emailEdit = emailEdit;
    this.phoneEdit = phoneEdit;
    this.cardIcon = cardIcon;
  }

  /**
   * The implementation stores the model, flags it dirty and requests a rebind, so that every field
   * re-reads its LiveData.
   */
  public abstract void setViewModel(@Nullable CreditCardPaymentViewModel viewModel);
}
