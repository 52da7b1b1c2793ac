/*
 * Declares the typed view handle for the login screen layout, exposing its fifteen views as final
 * fields and holding a bindable reference to the owning LoginBaseActivity. The static inflate and
 * bind factories all resolve to the activity_base_login layout resource. Without a component
 * argument, they fill in DataBindingUtil's default component. The concrete object, such as
 * ActivityBaseLoginBindingImpl, finds the views and passes them to this constructor.
 */
package it.midetra.adam.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.midetra.adam.module.login.ui.activity.LoginBaseActivity;
import it.midetra.adam.very.R;

/**
 * Abstract so that the implementation supplies setActivity and the binding logic, while this class
 * holds only view references and the activity field.
 */
public abstract class ActivityBaseLoginBinding extends ViewDataBinding {

  @NonNull
  public final View bgLoading;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final TextInputLayout editTextPasswordLayout;

  @NonNull
  public final TextInputEditText editTextUsername;

  @NonNull
  public final TextInputLayout editTextUsernameLayout;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * A ConstraintLayout Group, so its visibility applies to each view it references in the layout.
   */
  @NonNull
  public final Group loading;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView textViewTerms;

  /**
   * Read back by getActivity; the field is public, so writes that bypass setActivity skip whatever
   * the implementation does there.
   */
  @Bindable
  public LoginBaseActivity mActivity;

  /**
   * Receives views already found in the inflated hierarchy and only stores them, so the caller
   * decides which object lands in which field and must pass them in exactly this parameter order.
   */
  public ActivityBaseLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgLoading, MaterialButton buttonLogin, ConstraintLayout container,
      TextInputEditText editTextPassword, TextInputLayout editTextPasswordLayout,
      TextInputEditText editTextUsername, TextInputLayout editTextUsernameLayout,
      Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight,
      Guideline guidelineTop, ImageView imageViewLogo, Group loading, ProgressBar progressLoading,
      TextView textViewTerms) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLoading = bgLoading;
    this.buttonLogin = buttonLogin;
    this.container = container;
    this.editTextPassword = editTextPassword;
    this.editTextPasswordLayout = editTextPasswordLayout;
    this.editTextUsername = editTextUsername;
    this.editTextUsernameLayout = editTextUsernameLayout;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imageViewLogo = imageViewLogo;
    this.loading = loading;
    this.progressLoading = progressLoading;
    this.textViewTerms = textViewTerms;
  }

  public abstract void setActivity(@Nullable LoginBaseActivity activity);

  @Nullable
  public LoginBaseActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityBaseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which passes a null root and false for attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes inflateInternal returns the binding made for activity_base_login; with
    // attachToRoot true the inflated view is added to root.
    return (ActivityBaseLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_base_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBaseLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_base_login, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_base_login instead of inflating a new one.
   */
  public static ActivityBaseLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseLoginBinding)bind(component, view, R.layout.activity_base_login);
  }
}
