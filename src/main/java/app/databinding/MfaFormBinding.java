/*
 * Exposes the views of a form as typed final fields: three text inputs, a help icon and the layout
 * that holds the inputs. It also keeps a slot for a statement view model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.statement.StatementViewModel;

import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class MfaFormBinding extends ViewDataBinding {
  @NonNull
  public final MaterialEditText firstInput;

  @NonNull
  public final MaterialEditText secondInput;

  @NonNull
  public final MaterialEditText thirdInput;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final LinearLayout inputsLayout;

  @Bindable
  public StatementViewModel viewModel;

  public MfaFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialEditText firstInput, MaterialEditText secondInput, MaterialEditText thirdInput,
      AppCompatImageView helpIcon, LinearLayout inputsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.helpIcon = helpIcon;
    this.inputsLayout = inputsLayout;
  }
}
