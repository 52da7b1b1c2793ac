/*
 * Base binding for the row_p2p_archived_conversation layout. It holds seven view references,
 * including an archived label, and the same three bindable variables as the group row: a
 * BasicConversation item, a Boolean selected flag and a ConversationListStyle. The static inflate
 * and bind methods build or attach an instance through ViewDataBinding, using the default
 * component unless one is given. The setters are abstract, so a subclass decides how a stored
 * value reaches the views.
 */
package it.midetra.adam.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import it.midetra.adam.module.im.domain.BasicConversation;
import it.midetra.adam.module.im.ui.components.conversation.ConversationListStyle;
import it.midetra.adam.very.R;

public abstract class RowP2pArchivedConversationBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewSelectedImage;

  @NonNull
  public final TextView messageName;

  @NonNull
  public final TextView textViewArchived;

  @NonNull
  public final TextView textViewLastMessage;

  @NonNull
  public final TextView textViewLastMessageDate;

  @NonNull
  public final View viewSeparator;

  /**
   * The getters return these fields as last assigned, and the fields stay null until a setter or a
   * direct assignment gives them a value.
   */
  @Bindable
  public BasicConversation mItem;

  @Bindable
  public Boolean mSelected;

  @Bindable
  public ConversationListStyle mStyle;

  /**
   * _localFieldCount sizes the base class's tracking of observable fields, and the seven views are
   * stored unchanged as final fields.
   */
  public RowP2pArchivedConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView imageViewAvatar,
      ImageView imageViewSelectedImage, TextView messageName, TextView textViewArchived,
      TextView textViewLastMessage, TextView textViewLastMessageDate, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewSelectedImage = imageViewSelectedImage;
    this.messageName = messageName;
    this.textViewArchived = textViewArchived;
    this.textViewLastMessage = textViewLastMessage;
    this.textViewLastMessageDate = textViewLastMessageDate;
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
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static RowP2pArchivedConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowP2pArchivedConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RowP2pArchivedConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowP2pArchivedConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding linked to the
    // new view.
    return ViewDataBinding.<RowP2pArchivedConversationBinding>inflateInternal(inflater, R.layout.row_p2p_archived_conversation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowP2pArchivedConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowP2pArchivedConversationBinding>inflateInternal(inflater, R.layout.row_p2p_archived_conversation, null, false, component);
  }

  @Deprecated
  public static RowP2pArchivedConversationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from row_p2p_archived_conversation, the layout id
    // passed to the lookup.
    return (RowP2pArchivedConversationBinding)bind(component, view, R.layout.row_p2p_archived_conversation);
  }
}
