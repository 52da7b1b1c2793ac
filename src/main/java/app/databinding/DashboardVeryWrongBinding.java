/*
 * Abstract binding that holds five views of one layout as final fields, plus a bindable
 * DashboardViewModel slot. DashboardBinding3 casts its include slot 10 to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;

import it.dalvara.dea.view.dashboard.DashboardViewModel;

public abstract class DashboardVeryWrongBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Declared here with no setter, so it stays null unless a subclass assigns it.
   */
  @Bindable
  public DashboardViewModel mViewModel;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * Stores the views passed in as they are. The int goes to ViewDataBinding as the count of
   * observable local fields.
   */
  public DashboardVeryWrongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, TextView titleText, TextView messageText,
      LinearLayout buttonsLayout, AppCompatButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.buttonsLayout = buttonsLayout;
    this.secondaryButton = secondaryButton;
  }
}
