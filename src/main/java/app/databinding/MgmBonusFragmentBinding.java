/*
 * Abstract base for the Mgm bonus screen. It keeps the button, two images, the container and two
 * texts as final fields, and leaves setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.mgm.MgmViewModel;

public abstract class MgmBonusFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public MgmViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name, so callers must pass the views in
   * this parameter order.
   */
  public MgmBonusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, AppCompatImageView leftImage, AppCompatImageView rightImage,
      RelativeLayout container, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable MgmViewModel viewModel);
}
