/*
 * Holds the views of the MNP form (the confirm and cancel buttons, two columns and the message
 * texts) and the @Bindable MnpViewModel that drives them. A concrete subclass implements
 * setViewModel, which is how callers attach the view model before the layout binds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.mnp.MnpViewModel;

public abstract class MnpBinding8 extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView helpText;

  /**
   * setViewModel stores the view model here, and the subclass's binding pass reads it.
   */
  @Bindable
  public MnpViewModel mViewModel;

  public MnpBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, TextView titleText, ConstraintLayout formLayout,
      LinearLayout leftColumn, LinearLayout rightColumn, AppCompatButton cancelButton,
      TextView messageText, TextView helpText) {
    // _localFieldCount sets how many observable fields a subclass can watch through the
    // ViewDataBinding base.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.formLayout = formLayout;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
    this.helpText = helpText;
  }

  /**
   * Subclasses store the model, mark it dirty and request a rebind. A null value is allowed by the
   * annotation.
   */
  public abstract void setViewModel(@Nullable MnpViewModel viewModel);
}
