/*
 * Declares the views and the LoginViewModel variable of the password entry layout binding,
 * including the binding of an included layout, and leaves all binding logic to a subclass.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import it.dalvara.dea.view.login.LoginViewModel;

public abstract class InsertPwdFragmentBinding extends ViewDataBinding {

  /**
   * Binding of the included layout. The subclass passes it the view model, the lifecycle owner and
   * invalidations.
   */
  @NonNull
  public final LayoutInsertPwdBinding layoutPwdBinding;

  @NonNull
  public final ImageView confirmEyeIcon;

  @NonNull
  public final ImageView pwdEyeIcon;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final com.rengwuxian.materialedittext.MaterialEditText pwdEditText;

  @NonNull
  public final com.rengwuxian.materialedittext.MaterialEditText confirmPwdEditText;

  /**
   * Bindable view model, assigned only through the subclass setter.
   */
  @Bindable
  public LoginViewModel viewModel;

  /**
   * The parameter names differ from the field names: offEye is stored as confirmEyeIcon, onEye as
   * pwdEyeIcon, buttonContainer as actionsLayout, pwdInsert as pwdEditText and pwdConfirm as
   * confirmPwdEditText. The two frame layouts and llCenter are not kept.
   */
  public InsertPwdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutInsertPwdBinding inInsertPwd, FrameLayout flConfirmPwd, FrameLayout flInsertPwd,
      ImageView offEye, ImageView onEye, Button backButton, Button nextButton,
      LinearLayout llCenter, LinearLayout buttonContainer, MaterialEditText pwdConfirm,
      MaterialEditText pwdInsert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPwdBinding = inInsertPwd;
    this.confirmEyeIcon = offEye;
    this.pwdEyeIcon = onEye;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.actionsLayout = buttonContainer;
    this.pwdEditText = pwdInsert;
    this.confirmPwdEditText = pwdConfirm;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
