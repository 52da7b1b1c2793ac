/*
 * Abstract data-binding base for the MSISDN login form. A subclass constructor passes in seven
 * views, which are kept in final fields once ViewDataBinding is set up with the observable slot
 * count. The LoginViewModel is exposed as a bindable public field. It is assigned through the
 * abstract setLoginViewModel, whose implementation decides what rebinding follows.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import it.dalvara.dea.view.login.LoginViewModel;

public abstract class InsertMsisdnFragmentBinding extends ViewDataBinding {
  /**
   * Named mLoginViewModel here rather than mViewModel as in the email binding, so callers must use
   * setLoginViewModel, not setViewModel.
   */
  @Bindable
  public LoginViewModel mLoginViewModel;

  @NonNull
  public final MaterialEditText passwordInput;

  @NonNull
  public final LinearLayout socialLayout;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView forgotPasswordText;

  /**
   * Order is loginButton, registerButton, formLayout, socialLayout, forgotPasswordText,
   * passwordInput, errorText. Same-typed neighbours would still compile if swapped and bind the
   * wrong views.
   */
  public InsertMsisdnFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton loginButton, AppCompatButton registerButton, LinearLayout formLayout,
      LinearLayout socialLayout, AppCompatTextView forgotPasswordText,
      MaterialEditText passwordInput, AppCompatTextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.formLayout = formLayout;
    this.socialLayout = socialLayout;
    this.forgotPasswordText = forgotPasswordText;
    this.passwordInput = passwordInput;
    this.errorText = errorText;
  }

  /**
   * Accepts null, so implementations must cope with a cleared view model when they bind.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);
}
