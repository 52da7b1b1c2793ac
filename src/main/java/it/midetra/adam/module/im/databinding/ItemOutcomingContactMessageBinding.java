/*
 * Binds the outgoing contact message row. It keeps final references to eight views of
 * item_outcoming_contact_message and three bindable variables: the contact payload, the message
 * and the list style. Code gets an instance through inflate, with or without a parent, or through
 * bind on an existing view, and all of these name the same layout resource. Variables are set
 * through abstract setters, so when and how views refresh is left to the concrete subclass; the
 * getters only return the stored fields.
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

import it.midetra.adam.module.im.domain.ContactMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemOutcomingContactMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ConstraintLayout constraintLayoutStatus;

  @NonNull
  public final ImageView messageContact;

  @NonNull
  public final TextView messageName;

  @NonNull
  public final TextView messageNumber;

  @NonNull
  public final ImageView messageStatus;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the last payload handed to setPayload by the subclass; it is null until set.
   */
  @Bindable
  public ContactMessagePayloadModel mPayload;

  @Bindable
  public Message mMessage;

  @Bindable
  public MessagesListStyle mStyle;

  /**
   * The views arrive already resolved and are stored unchanged; the two leading arguments are
   * forwarded to ViewDataBinding.
   */
  public ItemOutcomingContactMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bubble, ConstraintLayout constraintLayoutStatus,
      ImageView messageContact, TextView messageName, TextView messageNumber,
      ImageView messageStatus, TextView messageTime, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.constraintLayoutStatus = constraintLayoutStatus;
    this.messageContact = messageContact;
    this.messageName = messageName;
    this.messageNumber = messageNumber;
    this.messageStatus = messageStatus;
    this.messageTime = messageTime;
    this.root = root;
  }

  public abstract void setPayload(@Nullable ContactMessagePayloadModel payload);

  @Nullable
  public ContactMessagePayloadModel getPayload() {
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

  /**
   * Inflates into root using the default component. With attachToRoot false, the view gets root's
   * layout parameters but is not added to it.
   */
  @NonNull
  public static ItemOutcomingContactMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit component, which
   * ViewDataBinding.inflateInternal receives along with the layout id.
   */
  @Deprecated
  @NonNull
  public static ItemOutcomingContactMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOutcomingContactMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_contact_message, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ItemOutcomingContactMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOutcomingContactMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOutcomingContactMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_contact_message, null, false, component);
  }

  /**
   * Binds an existing view of this layout with the default component instead of inflating a new
   * one.
   */
  public static ItemOutcomingContactMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit component; the result of ViewDataBinding.bind is cast to this
   * type.
   */
  @Deprecated
  public static ItemOutcomingContactMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemOutcomingContactMessageBinding)bind(component, view, R.layout.item_outcoming_contact_message);
  }
}
