/*
 * Declares the holder for an outgoing video-message row. It has final references to the row's
 * eight views and the three bindable inputs: message, video payload and style. Its static
 * factories inflate the item_outcoming_video_message layout or attach to an existing view. The
 * setters are abstract; ItemOutcomingVideoMessageBindingImpl supplies them and does the view
 * updates, while the getters here return the last stored value.
 */
package it.midetra.adam.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemOutcomingVideoMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ConstraintLayout constraintLayoutStatus;

  @NonNull
  public final TextView messageCaption;

  @NonNull
  public final ImageView messagePlay;

  @NonNull
  public final ImageView messageStatus;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ImageView messageVideo;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Written by the subclass setters. Assigning it directly sets no dirty bit, so no rebind
   * follows.
   */
  @Bindable
  public it.midetra.adam.module.im.domain.Message mMessage;

  @Bindable
  public it.midetra.adam.module.im.domain.VideoMessagePayloadModel mPayload;

  @Bindable
  public MessagesListStyle mStyle;

  /**
   * The argument order is the contract with the subclass, which passes views cast from its
   * bindings array in exactly this order; _localFieldCount is the number of observable fields the
   * base class tracks.
   */
  public ItemOutcomingVideoMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bubble, ConstraintLayout constraintLayoutStatus,
      TextView messageCaption, ImageView messagePlay, ImageView messageStatus,
      TextView messageTime, ImageView messageVideo, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.constraintLayoutStatus = constraintLayoutStatus;
    this.messageCaption = messageCaption;
    this.messagePlay = messagePlay;
    this.messageStatus = messageStatus;
    this.messageTime = messageTime;
    this.messageVideo = messageVideo;
    this.root = root;
  }

  /**
   * Implementations mark the message as changed and schedule a rebind rather than updating views
   * at once.
   */
  public abstract void setMessage(@Nullable it.midetra.adam.module.im.domain.Message Message);

  @Nullable
  public it.midetra.adam.module.im.domain.Message getMessage() {
    return mMessage;
  }

  public abstract void setPayload(@Nullable it.midetra.adam.module.im.domain.VideoMessagePayloadModel Payload);

  @Nullable
  public it.midetra.adam.module.im.domain.VideoMessagePayloadModel getPayload() {
    return mPayload;
  }

  public abstract void setStyle(@Nullable MessagesListStyle Style);

  @Nullable
  public MessagesListStyle getStyle() {
    return mStyle;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemOutcomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOutcomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOutcomingVideoMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_video_message, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row is not attached and its root gets no parent layout
   * parameters.
   */
  @NonNull
  public static ItemOutcomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOutcomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOutcomingVideoMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_video_message, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemOutcomingVideoMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutcomingVideoMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_outcoming_video_message; the layout id is what the
    // base class uses to choose the binding.
    return (ItemOutcomingVideoMessageBinding)bind(component, view, R.layout.item_outcoming_video_message);
  }
}
