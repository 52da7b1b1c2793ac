/*
 * Declares the row_participant layout binding for a participant row: five views plus five bindable
 * variables (a user, a list style and three Boolean flags, removed, imOwner and selected). The
 * getters return the stored fields, and the setters are abstract so that a subclass can track
 * changes and request a rebind. The static inflate and bind overloads first fill in the default
 * component, then hand the row_participant layout id to ViewDataBinding to build or attach the
 * binding.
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

import it.midetra.adam.module.im.domain.User;
import it.midetra.adam.module.im.ui.components.group.ParticipantListStyle;
import it.midetra.adam.very.R;

public abstract class RowParticipantBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewRemove;

  @NonNull
  public final ImageView imageViewSelectedImage;

  @NonNull
  public final TextView textViewOwner;

  @NonNull
  public final TextView userName;

  /**
   * These fields back the getters below. The three Boolean flags may be null until a setter runs.
   */
  @Bindable
  public User mItem;

  @Bindable
  public ParticipantListStyle mStyle;

  @Bindable
  public Boolean mRemoved;

  @Bindable
  public Boolean mImOwner;

  @Bindable
  public Boolean mSelected;

  /**
   * Stores the five view references supplied by a subclass. _localFieldCount is passed on for
   * observable-field tracking.
   */
  public RowParticipantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageViewAvatar, ImageView imageViewRemove,
      ImageView imageViewSelectedImage, TextView textViewOwner, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewRemove = imageViewRemove;
    this.imageViewSelectedImage = imageViewSelectedImage;
    this.textViewOwner = textViewOwner;
    this.userName = userName;
  }

  public abstract void setItem(@Nullable User Item);

  @Nullable
  public User getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable ParticipantListStyle Style);

  @Nullable
  public ParticipantListStyle getStyle() {
    return mStyle;
  }

  /**
   * Abstract so the subclass can mark the removed flag dirty and schedule a rebind.
   */
  public abstract void setRemoved(@Nullable Boolean Removed);

  @Nullable
  public Boolean getRemoved() {
    return mRemoved;
  }

  public abstract void setImOwner(@Nullable Boolean ImOwner);

  @Nullable
  public Boolean getImOwner() {
    return mImOwner;
  }

  public abstract void setSelected(@Nullable Boolean Selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static RowParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_participant under the given parent and attaches it to that parent only when
    // attachToRoot is true.
    return ViewDataBinding.<RowParticipantBinding>inflateInternal(inflater, R.layout.row_participant, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with no parent, which the caller must add to a hierarchy.
    return ViewDataBinding.<RowParticipantBinding>inflateInternal(inflater, R.layout.row_participant, null, false, component);
  }

  public static RowParticipantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowParticipantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from row_participant.
    return (RowParticipantBinding)bind(component, view, R.layout.row_participant);
  }
}
