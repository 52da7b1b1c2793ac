/*
 * Abstract binding base for a notification settings screen. It keeps the two separator views and
 * the checkbox from the layout, and holds the NotificationViewModel in mViewModel for the subclass
 * to bind. The root layout, footer container and two text views are taken by the constructor but
 * not stored.
 */
package it.dalvara.dea.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.dalvara.dea.view.notification.NotificationViewModel;

public abstract class NotificationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View firstSeparator;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final MaterialCheckBox notificationSwitch;

  /**
   * Written by the subclass's setViewModel and read on each bind pass.
   */
  @Bindable
  public NotificationViewModel mViewModel;

  public NotificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout footerLayoutConatiner, View firstSeparator,
      View secondSeparator, MaterialCheckBox notificationSwitch, AppCompatTextView text,
      AppCompatTextView textHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSeparator = firstSeparator;
    this.secondSeparator = secondSeparator;
    this.notificationSwitch = notificationSwitch;
  }

  public abstract void setViewModel(@Nullable NotificationViewModel viewModel);
}
