/*
 * Declares the view fields and bindable variables of the incoming location message row, together
 * with the static entry points that build an instance from item_incoming_location_message. inflate
 * creates the views from that layout, and bind wraps a view that is already inflated; both go
 * through ViewDataBinding with the layout id. ItemIncomingLocationMessageBindingImpl supplies the
 * setters, which mark values dirty and schedule view updates, while the getters here only return
 * the last stored value.
 */
package it.midetra.adam.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.domain.LocationMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemIncomingLocationMessageBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned once in the constructor from the mapped bindings array and is
   * declared non-null.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final TextView messageCaption;

  @NonNull
  public final ImageView messageLocation;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Writing this public field directly sets no dirty bit, so the views change only when setPayload
   * is used.
   */
  @Bindable
  public LocationMessagePayloadModel mPayload;

  @Bindable
  public Message mMessage;

  @Bindable
  public MessagesListStyle mStyle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  public ItemIncomingLocationMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ConstraintLayout bubble, TextView messageCaption,
      ImageView messageLocation, TextView messageTime, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bubble = bubble;
    this.messageCaption = messageCaption;
    this.messageLocation = messageLocation;
    this.messageTime = messageTime;
    this.root = root;
  }

  /**
   * The implementation stores the payload, sets its dirty bit, notifies listeners and requests a
   * rebind.
   */
  public abstract void setPayload(@Nullable LocationMessagePayloadModel payload);

  @Nullable
  public LocationMessagePayloadModel getPayload() {
    return mPayload;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  public abstract void setStyle(@Nullable MessagesListStyle style);

  @Nullable
  public MessagesListStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static ItemIncomingLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIncomingLocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add binding.getRoot() to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncomingLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIncomingLocationMessageBinding>inflateInternal(inflater, R.layout.item_incoming_location_message, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemIncomingLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root; either way the returned
    // binding wraps them.
    return ViewDataBinding.<ItemIncomingLocationMessageBinding>inflateInternal(inflater, R.layout.item_incoming_location_message, root, attachToRoot, component);
  }

  public static ItemIncomingLocationMessageBinding bind(@NonNull View view) {
    // Looks up the binding for a view that already holds this layout, again using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomingLocationMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class ViewDataBinding builds for the view before the
    // cast.
    return (ItemIncomingLocationMessageBinding)bind(component, view, R.layout.item_incoming_location_message);
  }
}
