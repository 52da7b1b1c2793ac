/*
 * Declares the abstract binding for the enrichment-logout layout. A subclass passes in two text
 * views, two guidelines, an image and a button, which the constructor stores as final fields. The
 * subclass also implements setViewModel to fill the bindable mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;

import it.dalvara.dea.view.enrichmentlogout.EnrichmentLogoutViewModel;

public abstract class EnrichmentLogoutFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatButton confirmButton;

  @Bindable
  public EnrichmentLogoutViewModel mViewModel;

  public EnrichmentLogoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView messageText, Guideline startGuideline,
      Guideline endGuideline, AppCompatImageView logoImage, AppCompatButton confirmButton) {
    // The local field count tells the base class how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.logoImage = logoImage;
    this.confirmButton = confirmButton;
  }

  /**
   * Whether setting the model also marks the binding dirty and requests a rebind is up to the
   * implementing subclass.
   */
  public abstract void setViewModel(@Nullable EnrichmentLogoutViewModel viewModel);
}
