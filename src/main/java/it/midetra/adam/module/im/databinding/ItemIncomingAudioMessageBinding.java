/*
 * Holds the views of the incoming audio message row and the three variables its binding
 * expressions read. The constructor stores each view reference once, and the final fields keep
 * them for the binding's whole life. The setters are abstract, while the getters only return the
 * protected fields, so a getter shows whatever a subclass has written there. Until then it shows
 * null.
 */
package it.midetra.adam.module.im.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.domain.AudioMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;

/** Views and variables of item_incoming_audio_message; ItemIncomingAudioMessageBindingImpl binds them. */
public abstract class ItemIncomingAudioMessageBinding extends ViewDataBinding {
  @NonNull public final Barrier barrier;
  @NonNull public final ConstraintLayout bubble;
  @NonNull public final ConstraintLayout containerMessage;
  @NonNull public final ProgressBar messageAudioProgressBar;
  @NonNull public final TextView messageDuration;
  @NonNull public final ImageView messagePlay;
  @NonNull public final SeekBar messageSeekBar;
  @NonNull public final TextView messageTime;
  @NonNull public final ConstraintLayout root;

  /**
   * Protected so a subclass setter can store the value; the matching getter reads it back and
   * returns null while nothing has been stored.
   */
  @Bindable protected AudioMessagePayloadModel mPayload;
  @Bindable protected Message mMessage;
  @Bindable protected MessagesListStyle mStyle;

  /**
   * _localFieldCount goes straight to ViewDataBinding together with the binding component and root
   * view; each view argument that follows is assigned to the field of the same name.
   */
  protected ItemIncomingAudioMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout bubble, ConstraintLayout containerMessage,
      ProgressBar messageAudioProgressBar, TextView messageDuration, ImageView messagePlay,
      SeekBar messageSeekBar, TextView messageTime, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bubble = bubble;
    this.containerMessage = containerMessage;
    this.messageAudioProgressBar = messageAudioProgressBar;
    this.messageDuration = messageDuration;
    this.messagePlay = messagePlay;
    this.messageSeekBar = messageSeekBar;
    this.messageTime = messageTime;
    this.root = root;
  }

  /**
   * Takes null, like the other two setters; what is stored and when the views change is left to
   * the subclass.
   */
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
}
