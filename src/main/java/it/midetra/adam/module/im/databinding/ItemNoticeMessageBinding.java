/*
 * Exposes the views of the notice-message item layout and its two bindable variables, payload and
 * style, to code that builds list rows. Callers get an instance through one of the inflate
 * overloads, or through bind on a view that is already inflated. They then assign variables
 * through setters whose behaviour a subclass supplies. The getters only read back the stored
 * fields.
 */
package it.midetra.adam.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.domain.NoticeMessagePayloadModel;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemNoticeMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutParent;

  @NonNull
  public final AppCompatTextView messageNotice;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Written by the subclass in setPayload and read back by getPayload; it is null until a payload
   * is assigned.
   */
  @Bindable
  public NoticeMessagePayloadModel mPayload;

  @Bindable
  public MessagesListStyle mStyle;

  /**
   * Receives views already located in the inflated hierarchy and keeps them in final fields;
   * _bindingComponent and _localFieldCount go to ViewDataBinding unchanged.
   */
  public ItemNoticeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutParent, AppCompatTextView messageNotice, View view1,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutParent = constraintLayoutParent;
    this.messageNotice = messageNotice;
    this.view1 = view1;
    this.view2 = view2;
  }

  public abstract void setPayload(@Nullable NoticeMessagePayloadModel payload);

  @Nullable
  public NoticeMessagePayloadModel getPayload() {
    return mPayload;
  }

  public abstract void setStyle(@Nullable MessagesListStyle style);

  @Nullable
  public MessagesListStyle getStyle() {
    return mStyle;
  }

  /**
   * Inflates R.layout.item_notice_message under root with the default binding component. With
   * attachToRoot false, root only supplies layout parameters and the returned root view is not
   * added to it.
   */
  @NonNull
  public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNoticeMessageBinding>inflateInternal(inflater, R.layout.item_notice_message, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container until
   * it is added somewhere.
   */
  @NonNull
  public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNoticeMessageBinding>inflateInternal(inflater, R.layout.item_notice_message, null, false, component);
  }

  /**
   * Gets the binding for a view already inflated from item_notice_message, using the default
   * component instead of inflating a new one.
   */
  public static ItemNoticeMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoticeMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemNoticeMessageBinding)bind(component, view, R.layout.item_notice_message);
  }
}
