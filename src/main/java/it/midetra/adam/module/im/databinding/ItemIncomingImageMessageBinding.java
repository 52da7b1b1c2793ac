/*
 * Gives typed access to the views of the incoming image message row and to its bindable image
 * payload, message and list style. The views are a barrier, the bubble, the caption text, the
 * image, the time text and the root. Callers obtain an instance from inflate or bind, all of which
 * end in ViewDataBinding calls with R.layout.item_incoming_image_message and either a given
 * binding component or DataBindingUtil.getDefaultComponent(). Setters are abstract, so a subclass
 * can flag the row for rebinding, and getters return the last stored value, which may be null.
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

import it.midetra.adam.module.im.domain.ImageMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemIncomingImageMessageBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final TextView messageCaption;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds whatever setPayload last stored, null included; getPayload reads it back.
   */
  @Bindable
  public ImageMessagePayloadModel mPayload;

  @Bindable
  public Message mMessage;

  @Bindable
  public MessagesListStyle mStyle;

  /**
   * Each located view is kept in a final field for the whole life of the binding; the first three
   * arguments go to ViewDataBinding unchanged.
   */
  public ItemIncomingImageMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout bubble, TextView messageCaption, ImageView messageImage,
      TextView messageTime, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bubble = bubble;
    this.messageCaption = messageCaption;
    this.messageImage = messageImage;
    this.messageTime = messageTime;
    this.root = root;
  }

  public abstract void setPayload(@Nullable ImageMessagePayloadModel payload);

  @Nullable
  public ImageMessagePayloadModel getPayload() {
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
  public static ItemIncomingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIncomingImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the row gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncomingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemIncomingImageMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_incoming_image_message, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemIncomingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate overload ends here or in the null-root variant above, and both use the same
    // layout id as bind below.
    return (ItemIncomingImageMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_incoming_image_message, root, attachToRoot, bindingComponent);
  }

  public static ItemIncomingImageMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomingImageMessageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds or finds the binding for a view inflated from this layout and casts the result to
    // this type.
    return (ItemIncomingImageMessageBinding)bind(bindingComponent, view, R.layout.item_incoming_image_message);
  }
}
