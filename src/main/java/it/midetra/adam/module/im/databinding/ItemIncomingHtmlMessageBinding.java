/*
 * Gives typed access to the four views of the incoming HTML message row: a flex bubble, the HTML
 * text, the time text and the root constraint layout. It also holds the row's bindable message,
 * HTML payload and list style. Instances come from inflate or bind, all of which reach
 * ViewDataBinding with R.layout.item_incoming_html_message and
 * DataBindingUtil.getDefaultComponent() unless a component is given. Setters are abstract and left
 * to a subclass that schedules rebinding, while getters return the last stored values, which may
 * be null.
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

import it.midetra.adam.module.im.domain.HtmlMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemIncomingHtmlMessageBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout bubble;

  @NonNull
  public final TextView messageHtml;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ConstraintLayout root;

  @Bindable
  public Message mMessage;

  @Bindable
  public HtmlMessagePayloadModel mPayload;

  @Bindable
  public MessagesListStyle mStyle;

  /**
   * Keeps the views located in the inflated layout in final fields; the first three arguments go
   * to ViewDataBinding unchanged.
   */
  public ItemIncomingHtmlMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout bubble, TextView messageHtml, TextView messageTime, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.messageHtml = messageHtml;
    this.messageTime = messageTime;
    this.root = root;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  public abstract void setPayload(@Nullable HtmlMessagePayloadModel payload);

  @Nullable
  public HtmlMessagePayloadModel getPayload() {
    return mPayload;
  }

  public abstract void setStyle(@Nullable MessagesListStyle style);

  @Nullable
  public MessagesListStyle getStyle() {
    return mStyle;
  }

  @NonNull
  public static ItemIncomingHtmlMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIncomingHtmlMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncomingHtmlMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemIncomingHtmlMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_incoming_html_message, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemIncomingHtmlMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Shared endpoint for every inflate call that has a parent; it uses the same layout id as the
    // null-root variant and bind.
    return (ItemIncomingHtmlMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_incoming_html_message, root, attachToRoot, bindingComponent);
  }

  public static ItemIncomingHtmlMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomingHtmlMessageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds or finds the binding for a view from this layout and casts it to this type.
    return (ItemIncomingHtmlMessageBinding)bind(bindingComponent, view, R.layout.item_incoming_html_message);
  }
}
