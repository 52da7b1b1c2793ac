/*
 * Abstract binding for an outgoing file message row. It holds final references to eleven views and
 * three bindable variables (message, payload and style), which a concrete subclass applies to
 * them. The constructor stores each view exactly as passed, so which inflated view lands in which
 * field is decided entirely by the caller's argument order. The setters are abstract, and the
 * getters return the last value stored, or null before any set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import it.midetra.adam.module.im.domain.FileMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;

public abstract class DeaItemOutcomingFileMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout bubbleLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Written by the subclass setters, which also mark the row dirty. Assigning this public field
   * directly changes what getMessage returns but schedules no view update.
   */
  @Bindable
  public Message mMessage;

  @Bindable
  public FileMessagePayloadModel mPayload;

  @Bindable
  public MessagesListStyle mStyle;

  /**
   * _localFieldCount goes straight to the base class; the concrete subclass passes 0 since it
   * observes none of the variables.
   */
  public DeaItemOutcomingFileMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, ConstraintLayout contentLayout, TextView titleText,
      ShapeableImageView avatarImage, TextView subtitleText, ProgressBar progressBar,
      TextView timeText, ImageView statusIcon, TextView nameText, ConstraintLayout bubbleLayout,
      ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.timeText = timeText;
    this.statusIcon = statusIcon;
    this.nameText = nameText;
    this.bubbleLayout = bubbleLayout;
    this.footerLayout = footerLayout;
  }

  public abstract void setMessage(@Nullable Message message);

  public abstract void setPayload(@Nullable FileMessagePayloadModel payload);

  public abstract void setStyle(@Nullable MessagesListStyle style);

    @Nullable
    public MessagesListStyle getStyle() {
        return mStyle;
    }

    @Nullable
    public Message getMessage() {
        return mMessage;
    }

    @Nullable
    public FileMessagePayloadModel getPayload() {
        return mPayload;
    }
}
