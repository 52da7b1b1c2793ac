/*
 * Holds the view handles of a saved credit card row (title, card view, expiry, holder, brand icon,
 * remove label and digits) plus three bindable variables: the CreditCard to show and the edit and
 * remove click handlers. The constructor only stores the views it receives from the inflated
 * layout. Nothing in this class reads the bindable fields.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.profile.paymentmethods.EditItemClickHandler;
import it.dalvara.dea.view.profile.paymentmethods.RemoveItemClickHandler;
import it.dalvara.windmanager.model.topup.CreditCard;

public abstract class PaymentMethodCcCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cardExpiry;

  @NonNull
  public final TextView cardHolder;

  @NonNull
  public final ImageView cardBrandIcon;

  @NonNull
  public final TextView removeLabel;

  @NonNull
  public final TextView cardDigits;

  /**
   * The three Bindable fields are public and have no setters in this class; each starts null.
   */
  @Bindable
  public EditItemClickHandler editItemHandler;

  @Bindable
  public RemoveItemClickHandler removeItemHandler;

  @Bindable
  public CreditCard creditCard;

  public PaymentMethodCcCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardTitle, CardView cardView, TextView cardExpiry, TextView cardHolder,
      ImageView cardBrandIcon, TextView removeLabel, TextView cardDigits) {
    // _localFieldCount sizes the base class's table of observed fields; the views arrive already
    // resolved from the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTitle = cardTitle;
    this.cardView = cardView;
    this.cardExpiry = cardExpiry;
    this.cardHolder = cardHolder;
    this.cardBrandIcon = cardBrandIcon;
    this.removeLabel = removeLabel;
    this.cardDigits = cardDigits;
  }
}
