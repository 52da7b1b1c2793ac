/*
 * Describes the outgoing audio message row. It holds final references to ten views found in the
 * item_outcoming_audio_message layout, plus four bindable variables: the payload, the message, the
 * list style and a selection flag. Instances come from the static inflate or bind methods, which
 * name the layout resource and delegate to ViewDataBinding. The setters are abstract, so a
 * subclass decides which of them trigger a view refresh. Each getter returns whatever its field
 * last received, or null until it is set.
 */
package it.midetra.adam.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.domain.AudioMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemOutcomingAudioMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ConstraintLayout constraintLayoutStatus;

  @NonNull
  public final ConstraintLayout containerMessageBubble;

  @NonNull
  public final ProgressBar messageAudioProgressBar;

  @NonNull
  public final TextView messageDuration;

  @NonNull
  public final ImageView messagePlay;

  @NonNull
  public final SeekBar messageSeekBar;

  @NonNull
  public final ImageView messageStatus;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Stored by the subclass setter and read back by getPayload; it is null until a payload is
   * assigned.
   */
  @Bindable
  public AudioMessagePayloadModel mPayload;

  @Bindable
  public Message mMessage;

  @Bindable
  public MessagesListStyle mStyle;

  /**
   * A boxed Boolean, so it can be null as well as true or false; nothing shown here gives a null
   * value any meaning.
   */
  @Bindable
  public Boolean mSelected;

  /**
   * Each view argument is stored as given; _bindingComponent and _localFieldCount are forwarded to
   * ViewDataBinding unchanged.
   */
  public ItemOutcomingAudioMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bubble, ConstraintLayout constraintLayoutStatus,
      ConstraintLayout containerMessageBubble, ProgressBar messageAudioProgressBar,
      TextView messageDuration, ImageView messagePlay, SeekBar messageSeekBar,
      ImageView messageStatus, TextView messageTime, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubble = bubble;
    this.constraintLayoutStatus = constraintLayoutStatus;
    this.containerMessageBubble = containerMessageBubble;
    this.messageAudioProgressBar = messageAudioProgressBar;
    this.messageDuration = messageDuration;
    this.messagePlay = messagePlay;
    this.messageSeekBar = messageSeekBar;
    this.messageStatus = messageStatus;
    this.messageTime = messageTime;
    this.root = root;
  }

  public abstract void setPayload(@Nullable AudioMessagePayloadModel payload);

  @Nullable
  public AudioMessagePayloadModel getPayload() {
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

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  /**
   * Inflates the layout into root with the default component. Passing attachToRoot false leaves
   * adding the view to the caller, while root still supplies layout parameters.
   */
  @NonNull
  public static ItemOutcomingAudioMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit component, which inflateInternal receives
   * along with the layout id.
   */
  @Deprecated
  @NonNull
  public static ItemOutcomingAudioMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOutcomingAudioMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_audio_message, root, attachToRoot, component);
  }

  /**
   * Parentless variant, equivalent to passing a null root and false.
   */
  @NonNull
  public static ItemOutcomingAudioMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOutcomingAudioMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOutcomingAudioMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_audio_message, null, false, component);
  }

  /**
   * Returns the binding tied to a view already inflated from this layout, using the default
   * component.
   */
  public static ItemOutcomingAudioMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit component; the result of ViewDataBinding.bind is cast to this
   * type.
   */
  @Deprecated
  public static ItemOutcomingAudioMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemOutcomingAudioMessageBinding)bind(component, view, R.layout.item_outcoming_audio_message);
  }
}
