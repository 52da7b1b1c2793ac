/*
 * Base binding type for a layout with exit and login buttons and an email text view, plus a
 * bindable LoginViewModel that the subclass sets.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.login.LoginViewModel;

public abstract class RecoverUsernameExistingEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AppCompatTextView emailText;

  @Bindable
  public LoginViewModel mViewModel;

  public RecoverUsernameExistingEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnExit, Button btnLogin, AppCompatTextView emailText) {
    // Exactly the three views passed in are stored; the number of observed fields comes from the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnLogin = btnLogin;
    this.emailText = emailText;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
