/*
 * Abstract binding base for the cash recharge top-up fragment layout. It keeps references to the
 * timeline view, three buttons, two images, a title text and the included current-line binding,
 * and declares the bindable TopUpViewModel that setViewModel writes.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.ixretro.android.view.speedometer.TimelineView;
import it.dalvara.dea.view.topup.TopUpViewModel;

public abstract class CashRechargeTopUpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TimelineView timelineView;
  @NonNull
  public final Button firstButton;
  @NonNull
  public final Button secondButton;
  @NonNull
  public final ImageView firstImage;
  @NonNull
  public final ImageView secondImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final LayoutToopupCurrentLineBinding currentLineBinding;
  @NonNull
  public final Button thirdButton;

  @Bindable
  public TopUpViewModel viewModel;

  /**
   * Arguments are stored under new names: tagliMinus becomes firstImage, tagliPlus secondImage,
   * textCashRechargeLink titleText, currentLine1 currentLineBinding and topupGenerateBarcodeButton
   * thirdButton.
   */
  public CashRechargeTopUpFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TimelineView timelineView, Button firstButton, TextView currentLine,
      LinearLayout footer, Button secondButton, ImageView imgAutorecharge,
      LinearLayout llSmartActivate, TextView manageAutotopup, ImageView tagliMinus,
      ImageView tagliPlus, TextView textCashRechargeLink,
      LayoutToopupCurrentLineBinding currentLine1, Button topupGenerateBarcodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timelineView = timelineView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstImage = tagliMinus;
    this.secondImage = tagliPlus;
    this.titleText = textCashRechargeLink;
    this.currentLineBinding = currentLine1;
    this.thirdButton = topupGenerateBarcodeButton;
  }

  /**
   * Declared here so callers can set the model through this base type; the Impl stores it and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable TopUpViewModel viewModel);
}
