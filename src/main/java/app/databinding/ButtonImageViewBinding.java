/*
 * Exposes a close button, an image view and an included SpeedometerBinding for a layout whose one
 * bindable variable is a ChangeOrderOffer.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.changeorder.ChangeOrderOffer;

public abstract class ButtonImageViewBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final AppCompatImageView imageView;

  @Bindable
  public ChangeOrderOffer mViewModel;

  @NonNull
  public final SpeedometerBinding layoutContainer;

  public ButtonImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, AppCompatImageView imageView, SpeedometerBinding layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.layoutContainer = layoutContainer;
  }
}
