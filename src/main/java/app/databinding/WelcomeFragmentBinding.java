/*
 * Base class of the welcome screen binding. It stores nine views that a subclass constructor
 * passes in, plus the LoginViewModel variable, and leaves setViewModel abstract. Callers use the
 * public view fields directly. getViewModel returns whatever value the subclass last stored in
 * viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.login.LoginViewModel;

/**
 * Holds the welcome screen's views (welcome_fragment) and the LoginViewModel variable, under the
 * names WelcomeFragment reads. WelcomeFragmentBindingImpl supplies setViewModel and the binding logic.
 */
public abstract class WelcomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final AppCompatButton btnActivate;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout containerBuyNewSim;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final TextView infoPrivacyLabel;

  @NonNull
  public final AppCompatTextView labelAccessEnrichemnt;

  @NonNull
  public final AppCompatTextView labelInfoAccess;

  @NonNull
  public final AppCompatTextView labelInfoEnrichment;

  /**
   * The subclass's setViewModel writes this field, then notifies property id 49 and requests a
   * rebind.
   */
  @Bindable
  public LoginViewModel viewModel;

  /**
   * Views come in the order WelcomeFragmentBindingImpl passes them.
   */
  public WelcomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersionText, AppCompatButton btnActivate, Button btnLogin,
      LinearLayout containerBuyNewSim, AppCompatImageView imageView2, TextView infoPrivacyLabel,
      AppCompatTextView labelAccessEnrichemnt, AppCompatTextView labelInfoAccess,
      AppCompatTextView labelInfoEnrichment) {
    // The count is passed through unchanged. WelcomeFragmentBindingImpl passes 0, so it observes
    // no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersionText = appVersionText;
    this.btnActivate = btnActivate;
    this.btnLogin = btnLogin;
    this.containerBuyNewSim = containerBuyNewSim;
    this.imageView2 = imageView2;
    this.infoPrivacyLabel = infoPrivacyLabel;
    this.labelAccessEnrichemnt = labelAccessEnrichemnt;
    this.labelInfoAccess = labelInfoAccess;
    this.labelInfoEnrichment = labelInfoEnrichment;
  }

  /**
   * Implementations must assign the viewModel field, or getViewModel will not see the new value.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }
}
