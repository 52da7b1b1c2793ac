/*
 * Declares the view fields and bindable variables of the incoming text message row, along with
 * static ways to obtain an instance for item_incoming_text_message. inflate builds the views from
 * that layout, and bind attaches to views that are already inflated; both hand the layout id to
 * ViewDataBinding. The setters are implemented in ItemIncomingTextMessageBindingImpl, which marks
 * values dirty and schedules updates, while the getters only return what was last set.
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

import com.google.android.flexbox.FlexboxLayout;

import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.domain.TextMessagePayloadModel;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemIncomingTextMessageBinding extends ViewDataBinding {
  /**
   * The bubble is a FlexboxLayout here, unlike the ConstraintLayout bubbles of the image and
   * location rows.
   */
  @NonNull
  public final FlexboxLayout bubble;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ConstraintLayout root;

  /**
   * A direct write to this public field sets no dirty bit; use setMessage so that the time view
   * updates.
   */
  @Bindable
  public Message mMessage;

  @Bindable
  public TextMessagePayloadModel mPayload;

  @Bindable
  public MessagesListStyle mStyle;

  /**
   * The constructor only stores the views, already cast by the subclass from the mapped bindings
   * array.
   */
  public ItemIncomingTextMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout bubble, TextView messageText, TextView messageTime,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.root = root;
  }

  /**
   * The implementation stores the message, marks it dirty and requests a rebind.
   */
  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  public abstract void setPayload(@Nullable TextMessagePayloadModel payload);

  @Nullable
  public TextMessagePayloadModel getPayload() {
    return mPayload;
  }

  public abstract void setStyle(@Nullable MessagesListStyle style);

  @Nullable
  public MessagesListStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static ItemIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIncomingTextMessageBinding>inflateInternal(inflater, R.layout.item_incoming_text_message, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemIncomingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated views are added to root.
    return ViewDataBinding.<ItemIncomingTextMessageBinding>inflateInternal(inflater, R.layout.item_incoming_text_message, root, attachToRoot, component);
  }

  public static ItemIncomingTextMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomingTextMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding creates for the view before the
    // cast.
    return (ItemIncomingTextMessageBinding)bind(component, view, R.layout.item_incoming_text_message);
  }
}
