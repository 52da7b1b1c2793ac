/*
 * Declares the row_p2p_conversation layout binding: it holds nine views of the row and three
 * bindable variables (a conversation item, a list style and a selected flag). The getters return
 * the stored fields, while the setters are abstract so that a subclass can record dirty state and
 * request a rebind. The static inflate and bind factories either build the view tree from the
 * layout or attach to an existing one, and all of them lead to ViewDataBinding with this layout
 * id.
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

public abstract class RowP2pConversationBinding extends ViewDataBinding {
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

  /**
   * The getters read these fields directly, so a value is only visible after the subclass setter
   * has stored it.
   */
  @Bindable
  public BasicConversation mItem;

  @Bindable
  public ConversationListStyle mStyle;

  @Bindable
  public Boolean mSelected;

  /**
   * Only stores the view references supplied by a subclass. _localFieldCount is passed on so the
   * base class knows how many observable fields to track.
   */
  public RowP2pConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutUnreadMessages, ShapeableImageView imageViewAvatar,
      ImageView imageViewSelectedImage, ImageView imageViewStatusConversation, TextView messageName,
      TextView textViewLastMessage, TextView textViewLastMessageDate,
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

  /**
   * Left abstract so the subclass can flag the item as dirty and schedule a rebind, not just store
   * it.
   */
  public abstract void setItem(@Nullable BasicConversation Item);

  @Nullable
  public BasicConversation getItem() {
    return mItem;
  }

  public abstract void setStyle(@Nullable ConversationListStyle Style);

  @Nullable
  public ConversationListStyle getStyle() {
    return mStyle;
  }

  public abstract void setSelected(@Nullable Boolean Selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static RowP2pConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowP2pConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowP2pConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_p2p_conversation under the given parent. attachToRoot decides whether the new
    // view is added to that parent right away.
    return ViewDataBinding.<RowP2pConversationBinding>inflateInternal(inflater, R.layout.row_p2p_conversation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowP2pConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<RowP2pConversationBinding>inflateInternal(inflater, R.layout.row_p2p_conversation, null, false, component);
  }

  public static RowP2pConversationBinding bind(@NonNull View view) {
    // Binds to a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowP2pConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from row_p2p_conversation, the layout id
    // passed alongside it.
    return (RowP2pConversationBinding)bind(component, view, R.layout.row_p2p_conversation);
  }
}
