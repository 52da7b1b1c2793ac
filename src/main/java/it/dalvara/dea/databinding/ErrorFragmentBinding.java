/*
 * Declares the views that an error screen's binding exposes, plus the bindable LoginViewModel it
 * reads. The constructor receives six views from a subclass but keeps only the close button and
 * two text views as fields. The subclass fills viewModel through setViewModel.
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

import it.dalvara.dea.view.login.LoginViewModel;

public abstract class ErrorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button errorCloseButton;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Assigned by the subclass's setViewModel, which also marks the binding dirty and requests a
   * rebind.
   */
  @Bindable
  public LoginViewModel viewModel;

  public ErrorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button errorCloseButton, LinearLayout llBodyError, LinearLayout llHeaderError,
      AppCompatTextView messageError, AppCompatTextView titleText, AppCompatTextView titleError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorCloseButton = errorCloseButton;
    this.messageText = messageError;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
