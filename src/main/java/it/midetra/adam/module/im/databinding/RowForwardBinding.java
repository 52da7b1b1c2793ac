/*
 * Base binding for the row_forward layout. It exposes the root container, the avatar image and the
 * name text as final fields, and keeps two bindable variables: a ForwardData item and a Boolean
 * selected flag. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding, using the default component unless one is passed. The setters are abstract, so
 * a subclass must store the value and schedule the views to update.
 */
package it.midetra.adam.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import it.midetra.adam.module.im.domain.ForwardData;
import it.midetra.adam.very.R;

public abstract class RowForwardBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageViewAvatar;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final TextView messageName;

  @Bindable
  public ForwardData mItem;

  @Bindable
  public Boolean mSelected;

  /**
   * The three views arrive already located in the inflated hierarchy, and _localFieldCount tells
   * the base class how many observable fields it must track.
   */
  public RowForwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageViewAvatar, ConstraintLayout messageContainer, TextView messageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAvatar = imageViewAvatar;
    this.messageContainer = messageContainer;
    this.messageName = messageName;
  }

  public abstract void setItem(@Nullable ForwardData item);

  @Nullable
  public ForwardData getItem() {
    return mItem;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  /**
   * With attachToRoot true the new row is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static RowForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RowForwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowForwardBinding>inflateInternal(inflater, R.layout.row_forward, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated without a container's layout parameters and is
    // not attached.
    return ViewDataBinding.<RowForwardBinding>inflateInternal(inflater, R.layout.row_forward, null, false, component);
  }

  @Deprecated
  public static RowForwardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the view using the row_forward layout id, and the
    // result is cast to this type.
    return (RowForwardBinding)bind(component, view, R.layout.row_forward);
  }
}
