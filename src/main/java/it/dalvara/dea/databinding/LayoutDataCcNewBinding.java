/*
 * Declares the three edit fields of a card-form variant and its view model field, and a subclass
 * supplies the binding logic.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel;

public abstract class LayoutDataCcNewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialEditText firstEdit;

  @NonNull
  public final MaterialEditText secondEdit;

  @NonNull
  public final MaterialEditText thirdEdit;

  /**
   * No setter is declared on this type, so assigning the field directly schedules no rebind.
   */
  @Bindable
  public CreditCardPaymentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots passed to ViewDataBinding for this layout.
   */
  public LayoutDataCcNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialEditText firstEdit, MaterialEditText secondEdit, MaterialEditText thirdEdit,
      ImageView cardIcon, LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
  }
}
