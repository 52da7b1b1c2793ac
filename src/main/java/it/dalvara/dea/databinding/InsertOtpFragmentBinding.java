/*
 * Declares the views and the LoginViewModel variable of the OTP entry layout binding, leaving the
 * setter and all binding logic to a subclass.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.ixretro.android.view.speedometer.widgets.OtpView;
import it.dalvara.dea.view.login.LoginViewModel;

public abstract class InsertOtpFragmentBinding extends ViewDataBinding {

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final AppCompatTextView secondMessage;

  @NonNull
  public final AppCompatTextView resendMessage;

  @NonNull
  public final OtpView otpView;

  /**
   * Bindable holder of the current view model. It is assigned only by the subclass setter, which
   * also schedules the rebind.
   */
  @Bindable
  public LoginViewModel viewModel;

  /**
   * Of the ten views passed in, five are kept in fields, and the parameter otp is stored as
   * otpView.
   */
  public InsertOtpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, LinearLayout bodyOtp, LinearLayout footerOtp,
      LinearLayout llHeaderOtp, AppCompatTextView firstMessage, AppCompatTextView secondMessage,
      AppCompatTextView resendMessage, OtpView otp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.secondMessage = secondMessage;
    this.resendMessage = resendMessage;
    this.otpView = otp;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
