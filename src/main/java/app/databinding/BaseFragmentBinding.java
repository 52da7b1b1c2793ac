/*
 * Declares the binding for a screen layout with an icon, a frame, two guidelines, a logo image and
 * a message text, plus one bindable BaseViewModel. The constructor only stores the views it is
 * handed. BaseFragmentBindingImpl supplies them from its bindings array and turns the model's
 * LiveData into view state.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.dalvara.dea.view.base.BaseViewModel;

public abstract class BaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Guideline topGuideline;

  @Bindable
  public BaseViewModel mViewModel;

  /**
   * The views are stored in the order received. The caller passes slots of its bindings array in
   * this order, and several parameters share a type, so two swapped arguments still compile but
   * wire the wrong view.
   */
  public BaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, FrameLayout frameLayout, Guideline topGuideline,
      Guideline bottomGuideline, AppCompatImageView logoImage, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.frameLayout = frameLayout;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.logoImage = logoImage;
    this.messageText = messageText;
  }

  /**
   * Declared abstract so that the implementation can mark its dirty flag and request a rebind when
   * the model is set. getViewModel only returns the stored field.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }
}
