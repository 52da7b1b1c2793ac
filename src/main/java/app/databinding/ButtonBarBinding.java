/*
 * Abstract binding with final references to an action button, an icon and an included
 * SpeedometerDetailBinding footer, plus a bindable ChangeOrderOffer that no setter here assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.changeorder.ChangeOrderOffer;

public abstract class ButtonBarBinding extends ViewDataBinding {
  @Bindable
  public ChangeOrderOffer mViewModel;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final SpeedometerDetailBinding footerBar;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Arguments arrive in button, icon, footer order, which differs from the field order; each is
   * stored once.
   */
  public ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, AppCompatImageView iconImage, SpeedometerDetailBinding footerBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.footerBar = footerBar;
  }
}
