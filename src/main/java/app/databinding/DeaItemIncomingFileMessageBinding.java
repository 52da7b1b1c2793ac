/*
 * Abstract binding for an incoming file message row. It holds final references to the row's views
 * and three bindable variables (style, message and file payload), which a concrete subclass pushes
 * into those views. The constructor only stores the views it is handed, so the caller's argument
 * order decides which inflated view fills each slot. Callers change the variables through the
 * abstract setters. The getters return the last value stored, or null before any set.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import it.midetra.adam.module.im.domain.FileMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;

public abstract class DeaItemIncomingFileMessageBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout bubbleLayout;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final ShapeableImageView fileIcon;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout fileLayout;

  /**
   * Written by the subclass setters, which also mark the row dirty. Assigning this public field
   * directly changes what getStyle returns but schedules no view update.
   */
  @Bindable
  public MessagesListStyle mStyle;

  @Bindable
  public Message mMessage;

  @Bindable
  public FileMessagePayloadModel mPayload;

  /**
   * _localFieldCount goes straight to the base class; the concrete subclass passes 0 because it
   * observes none of the variables.
   */
  public DeaItemIncomingFileMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout contentLayout, ConstraintLayout bubbleLayout,
      TextView fileNameText, ShapeableImageView fileIcon, TextView fileSizeText,
      ProgressBar progressBar, TextView timeText, TextView statusText,
      ConstraintLayout fileLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.bubbleLayout = bubbleLayout;
    this.fileNameText = fileNameText;
    this.fileIcon = fileIcon;
    this.fileSizeText = fileSizeText;
    this.progressBar = progressBar;
    this.timeText = timeText;
    this.statusText = statusText;
    this.fileLayout = fileLayout;
  }

  public abstract void setStyle(@Nullable MessagesListStyle style);

  public abstract void setMessage(@Nullable Message message);

  public abstract void setPayload(@Nullable FileMessagePayloadModel payload);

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
