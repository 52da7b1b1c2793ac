/*
 * Abstract binding base for the OTP entry layout. It holds two buttons, three boxes with their
 * texts, the OtpView and a resend text as final fields set once by the constructor. It also
 * carries a LoginViewModel variable that subclasses set through setViewModel.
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

import it.ixretro.android.view.speedometer.widgets.OtpView;
import it.dalvara.dea.view.login.LoginViewModel;

public abstract class InsertOtpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final LinearLayout firstBox;

  @NonNull
  public final LinearLayout secondBox;

  @NonNull
  public final LinearLayout thirdBox;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final AppCompatTextView resendText;

  @Bindable
  public LoginViewModel mViewModel;

  public InsertOtpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, AppCompatButton secondaryButton, LinearLayout firstBox,
      LinearLayout secondBox, LinearLayout thirdBox, AppCompatTextView firstText,
      AppCompatTextView secondText, AppCompatTextView thirdText, OtpView otpView,
      AppCompatTextView resendText) {
    // The local field count is passed up so ViewDataBinding reserves that many observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstBox = firstBox;
    this.secondBox = secondBox;
    this.thirdBox = thirdBox;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.otpView = otpView;
    this.resendText = resendText;
  }

  /**
   * Subclasses store the model here and decide whether a rebind follows.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
