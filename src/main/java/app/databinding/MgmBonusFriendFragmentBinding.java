/*
 * Declares typed handles for the views of a data-binding layout, plus a bindable view-model slot.
 * A concrete subclass, built with the root and each child view, supplies setViewModel. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * stores each view in its own final field.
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

public abstract class MgmBonusFriendFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  public MgmViewModel mMgmViewModel;

  /**
   * The views are stored exactly as passed in. _localFieldCount tells ViewDataBinding how many
   * observable local field slots to track.
   */
  public MgmBonusFriendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
      RelativeLayout container, TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setViewModel(@Nullable MgmViewModel viewModel);
}
