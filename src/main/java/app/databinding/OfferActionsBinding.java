/*
 * Declares the abstract binding for an offer-actions layout. It holds final references to a
 * confirm button, two ConstraintLayout containers and four text views, plus a bindable
 * DashboardOffer. The constructor forwards the component, root and local field count to
 * ViewDataBinding and stores the views in parameter order. No setter is declared, so the offer is
 * reached through the public mViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dashboard2.DashboardOffer;

public abstract class OfferActionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView amountText;

  @Bindable
  public DashboardOffer mViewModel;

  public OfferActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, ConstraintLayout container, AppCompatTextView titleText,
      ConstraintLayout listContainer, TextView messageText, AppCompatTextView subtitleText,
      AppCompatTextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.container = container;
    this.titleText = titleText;
    this.listContainer = listContainer;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
  }
}
