/*
 * Base binding type for the recovery-password layout: it keeps the password field and the two
 * reset buttons as public views and declares no bindable variables.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RecoveryPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button resetButtonDisabled;

  public RecoveryPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnLoginContainer, TextInputLayout password,
      TextInputEditText passwordEditText, Guideline guidelineEnd, Guideline guidelineStart,
      AppCompatTextView recoveryPasswordMessage, Button resetButton,
      Button resetButtonDisabled) {
    // The container, input layout, guidelines and message view are accepted but not stored, so
    // only three views can be reached through the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordEditText = passwordEditText;
    this.resetButton = resetButton;
    this.resetButtonDisabled = resetButtonDisabled;
  }

}
