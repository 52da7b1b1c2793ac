/*
 * Gives typed access to the views of the incoming file message row and to its three bindable
 * inputs: the file payload, the message and the list style. Callers get an instance from inflate
 * or bind. Every inflate or bind overload ends in the ViewDataBinding calls that pass
 * R.layout.item_incoming_file_message and a binding component. The shorter overloads fill in that
 * component with DataBindingUtil.getDefaultComponent(). The setters are abstract, so a subclass
 * decides how a new value marks the row for rebinding, while the getters return the last value
 * stored in the m-prefixed fields, null included.
 */
package it.midetra.adam.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import it.midetra.adam.module.im.domain.FileMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemIncomingFileMessageBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ConstraintLayout containerMessageMessageBubble;

  @NonNull
  public final TextView messageFileExtension;

  @NonNull
  public final ShapeableImageView messageFileIcon;

  @NonNull
  public final TextView messageFileName;

  @NonNull
  public final ProgressBar messageFileProgressBar;

  @NonNull
  public final TextView messageFileSize;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the last payload given to setPayload; getPayload reads it back and the subclass reads it
   * when it fills the name, extension, size and download views.
   */
  @Bindable
  public FileMessagePayloadModel mPayload;

  @Bindable
  public Message mMessage;

  @Bindable
  public MessagesListStyle mStyle;

  /**
   * Takes the views already located in the inflated layout and keeps each in a final field, so
   * they stay fixed for the life of the binding; the first three arguments go to ViewDataBinding
   * unchanged.
   */
  public ItemIncomingFileMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout bubble, ConstraintLayout containerMessageMessageBubble,
      TextView messageFileExtension, ShapeableImageView messageFileIcon, TextView messageFileName,
      ProgressBar messageFileProgressBar, TextView messageFileSize, TextView messageTime,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bubble = bubble;
    this.containerMessageMessageBubble = containerMessageMessageBubble;
    this.messageFileExtension = messageFileExtension;
    this.messageFileIcon = messageFileIcon;
    this.messageFileName = messageFileName;
    this.messageFileProgressBar = messageFileProgressBar;
    this.messageFileSize = messageFileSize;
    this.messageTime = messageTime;
    this.root = root;
  }

  public abstract void setPayload(@Nullable FileMessagePayloadModel payload);

  @Nullable
  public FileMessagePayloadModel getPayload() {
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
  public static ItemIncomingFileMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is also added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIncomingFileMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload that inflates with no parent, so the row gets no layout parameters from
    // a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIncomingFileMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemIncomingFileMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_incoming_file_message, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemIncomingFileMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends here or in the null-root variant above, and both use the same layout
    // id as bind below, so a layout change has to touch all three.
    return (ItemIncomingFileMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_incoming_file_message, root, attachToRoot, bindingComponent);
  }

  public static ItemIncomingFileMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomingFileMessageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding to build or find for the view, and the
    // result is cast to this type.
    return (ItemIncomingFileMessageBinding)bind(bindingComponent, view, R.layout.item_incoming_file_message);
  }
}
