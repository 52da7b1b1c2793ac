/*
 * Abstract data-binding base for an email entry screen. Its constructor sets up ViewDataBinding
 * with the observable slot count, then keeps the given button and input views in final fields. A
 * subclass decides how the LoginViewModel held in mViewModel is stored and applied.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import it.dalvara.dea.view.login.LoginViewModel;

/**
 * Holds the login button and the MaterialEditText input. The view model is supplied through the
 * abstract setViewModel.
 */
public abstract class InsertEmailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final MaterialEditText inputField;

  /**
   * Public and mutable, so it can be assigned directly without going through setViewModel.
   */
  @Bindable
  public LoginViewModel mViewModel;

  public InsertEmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton loginButton, MaterialEditText inputField) {
    // Java requires this call to come first; _localFieldCount is the number of observable slots
    // the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.inputField = inputField;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
