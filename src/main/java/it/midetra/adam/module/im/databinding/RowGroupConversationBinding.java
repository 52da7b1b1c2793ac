/*
 * Base binding for a group conversation row. It holds nine view references found in the
 * row_group_conversation layout and three bindable variables: a BasicConversation item, a Boolean
 * selected flag and a ConversationListStyle. Callers get an instance from the static inflate or
 * bind methods and set the variables through the abstract setters. A subclass implements those
 * setters to store the value and schedule a rebind, and the plain getters read the values back.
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

import com.google.android.material.imageview.ShapeableImageView;

import it.midetra.adam.module.im.domain.BasicConversation;
import it.midetra.adam.module.im.ui.components.conversation.ConversationListStyle;
import it.midetra.adam.very.R;

public abstract class RowGroupConversationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutUnreadMessages;

  @NonNull
  public final ShapeableImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewSelectedImage;

  @NonNull
  public final ImageView imageViewStatusConversation;

  @NonNull
  public final TextView messageName;

  @NonNull
  public final TextView textViewLastMessage;

  @NonNull
  public final TextView textViewLastMessageDate;

  @NonNull
  public final TextView textViewUnreadMessages;

  @NonNull
  public final View viewSeparator;

  @Bindable
  public BasicConversation mItem;

  @Bindable
  public Boolean mSelected;

  @Bindable
  public ConversationListStyle mStyle;

  public RowGroupConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutUnreadMessages, ShapeableImageView imageViewAvatar,
      ImageView imageViewSelectedImage, ImageView imageViewStatusConversation,
      TextView messageName, TextView textViewLastMessage, TextView textViewLastMessageDate,
      TextView textViewUnreadMessages, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutUnreadMessages = constraintLayoutUnreadMessages;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewSelectedImage = imageViewSelectedImage;
    this.imageViewStatusConversation = imageViewStatusConversation;
    this.messageName = messageName;
    this.textViewLastMessage = textViewLastMessage;
    this.textViewLastMessageDate = textViewLastMessageDate;
    this.textViewUnreadMessages = textViewUnreadMessages;
    this.viewSeparator = viewSeparator;
  }

  public abstract void setItem(@Nullable BasicConversation item);

  @Nullable
  public BasicConversation getItem() {
    return mItem;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setStyle(@Nullable ConversationListStyle style);

  @Nullable
  public ConversationListStyle getStyle() {
    return mStyle;
  }

  /**
   * Delegates with the default binding component. With attachToRoot true the row is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static RowGroupConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowGroupConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from row_group_conversation, because the lookup below resolves the binding
   * by that layout id before the result is cast to this type.
   */
  public static RowGroupConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowGroupConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowGroupConversationBinding>inflateInternal(inflater, R.layout.row_group_conversation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowGroupConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the row itself.
    return ViewDataBinding.<RowGroupConversationBinding>inflateInternal(inflater, R.layout.row_group_conversation, null, false, component);
  }

  @Deprecated
  public static RowGroupConversationBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowGroupConversationBinding)bind(component, view, R.layout.row_group_conversation);
  }
}
