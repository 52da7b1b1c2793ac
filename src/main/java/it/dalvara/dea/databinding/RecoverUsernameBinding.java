/*
 * Base binding type for the recover-username layout: it keeps the MSISDN field and the two reset
 * buttons as public views and has no bindable variables.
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

public abstract class RecoverUsernameBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText msisdnEditText;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button resetButtonDisabled;

  public RecoverUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnLoginContainer, Guideline guidelineEnd, Guideline guidelineStart,
      TextInputLayout msisdn, TextInputEditText msisdnEditText, AppCompatTextView recoveryPasswordMessage,
      AppCompatTextView recoveryPasswordTitle, Button resetButton,
      Button resetButtonDisabled) {
    // The container, guidelines, input layout and the two text views are accepted but not stored,
    // so only three views can be reached from the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.msisdnEditText = msisdnEditText;
    this.resetButton = resetButton;
    this.resetButtonDisabled = resetButtonDisabled;
  }
}
