/*
 * Declares the holder for a contact row. It has final references to the avatar, status icon, name
 * and status text views, a bindable User item, and static factories that inflate the row_contact
 * layout or attach to an existing view. setItem is abstract; RowContactBindingImpl stores the user
 * and refreshes all four views together.
 */
package it.midetra.adam.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import it.midetra.adam.very.R;

public abstract class RowContactBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewStatusContact;

  @NonNull
  public final TextView messageName;

  @NonNull
  public final TextView textViewStatus;

  /**
   * Public, but only setItem marks the binding dirty; assigning this field directly schedules no
   * update.
   */
  @Bindable
  public it.midetra.adam.module.im.domain.User mItem;

  /**
   * Views arrive in this order from the subclass, which casts them from its bindings array.
   */
  public RowContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageViewAvatar, ImageView imageViewStatusContact, TextView messageName,
      TextView textViewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewStatusContact = imageViewStatusContact;
    this.messageName = messageName;
    this.textViewStatus = textViewStatus;
  }

  public abstract void setItem(@Nullable it.midetra.adam.module.im.domain.User Item);

  @Nullable
  public it.midetra.adam.module.im.domain.User getItem() {
    return mItem;
  }

  @NonNull
  public static RowContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot are forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the row_contact layout id along with the given component to the base class inflation.
    return ViewDataBinding.<RowContactBinding>inflateInternal(inflater, R.layout.row_contact, root, attachToRoot, component);
  }

  @NonNull
  public static RowContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false.
    return ViewDataBinding.<RowContactBinding>inflateInternal(inflater, R.layout.row_contact, null, false, component);
  }

  public static RowContactBinding bind(@NonNull View view) {
    // Wraps a view already inflated from row_contact instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_contact.
    return (RowContactBinding)bind(component, view, R.layout.row_contact);
  }
}
