/*
 * Keeps the summary screen's three layouts, its login button and four text views as final fields,
 * set once by the constructor after the ViewDataBinding setup. It also holds a bindable
 * LoginViewModel in mViewModel. Each subclass implements setViewModel and decides what a new model
 * triggers.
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

import it.dalvara.dea.view.login.LoginViewModel;

/**
 * Abstract holder for the summary screen. The model lives in mViewModel and is changed through
 * setViewModel.
 */
public abstract class SummaryFragmentBinding extends ViewDataBinding {

  @NonNull public final LinearLayout topLayout;
  @NonNull public final LinearLayout middleLayout;
  @NonNull public final LinearLayout bottomLayout;
  @NonNull public final AppCompatButton loginButton;
  @NonNull public final AppCompatTextView firstText;
  @NonNull public final AppCompatTextView secondText;
  @NonNull public final AppCompatTextView thirdText;
  @NonNull public final AppCompatTextView fourthText;
  /**
   * Null until a subclass stores a model; there is no getter here, so readers use the field
   * directly.
   */
  @Bindable public LoginViewModel mViewModel;

  /**
   * Callers must pass the views in this order. Swapping two arguments of the same type still
   * compiles but puts each view in the wrong field.
   */
  public SummaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, LinearLayout middleLayout, LinearLayout bottomLayout,
      AppCompatButton loginButton, AppCompatTextView firstText, AppCompatTextView secondText,
      AppCompatTextView thirdText, AppCompatTextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.loginButton = loginButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  /**
   * Accepts null, as its annotation allows.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

}
