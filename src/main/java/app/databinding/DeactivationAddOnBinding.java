/*
 * Declares the view references and the bindable view model for generated bindings of an add-on
 * deactivation layout. A concrete subclass supplies setViewModel and the binding logic. The three
 * section fields hold the bindings of included layouts, and each of those has its own views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.addon.DeactivationAddOnViewModel;

public abstract class DeactivationAddOnBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton deactivateButton;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final PlanDetailsBinding firstSection;

  @NonNull
  public final SpeedometerDetailBinding secondSection;

  @NonNull
  public final AddonTravelBinding thirdSection;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @Bindable
  public DeactivationAddOnViewModel mViewModel;

  /**
   * Only stores the references it is given, in parameter order, with no checks. _localFieldCount,
   * passed on to ViewDataBinding, is the number of observable slots a subclass may register.
   */
  public DeactivationAddOnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton deactivateButton, CardView cardContainer, FrameLayout firstFrame,
      FrameLayout secondFrame, FrameLayout thirdFrame, PlanDetailsBinding firstSection,
      SpeedometerDetailBinding secondSection, AddonTravelBinding thirdSection, AppCompatTextView titleText,
      AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deactivateButton = deactivateButton;
    this.cardContainer = cardContainer;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable DeactivationAddOnViewModel viewModel);
}
