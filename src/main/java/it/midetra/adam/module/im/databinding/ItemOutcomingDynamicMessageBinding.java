/*
 * Declares the view references and bindable variables for the outgoing dynamic-message row, plus
 * static factories that inflate or bind R.layout.item_outcoming_dynamic_message. The three setters
 * are abstract, so a subclass decides how each change is recorded and applied to the views; the
 * getters only return the last stored field. The short factories pass DataBindingUtil's default
 * component to the deprecated overloads that take an explicit component.
 */
package it.midetra.adam.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.domain.DynamicMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemOutcomingDynamicMessageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bubble;
    @NonNull
    public final ConstraintLayout constraintLayoutStatus;
    @NonNull
    public final LinearLayout messageContainer;
    @NonNull
    public final ImageView messageStatus;
    @NonNull
    public final TextView messageTime;
    @NonNull
    public final ConstraintLayout root;
    /**
     * The three variables start null, and each getter returns null until its setter has been
     * called.
     */
    @Bindable
    public DynamicMessagePayloadModel mPayload;
    @Bindable
    public Message mMessage;
    @Bindable
    public MessagesListStyle mStyle;

    /**
     * Each view argument is stored unchanged; _localFieldCount goes to the base class as the
     * number of observable fields it tracks.
     */
    public ItemOutcomingDynamicMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bubble, ConstraintLayout constraintLayoutStatus, LinearLayout messageContainer, ImageView messageStatus, TextView messageTime, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubble = bubble;
        this.constraintLayoutStatus = constraintLayoutStatus;
        this.messageContainer = messageContainer;
        this.messageStatus = messageStatus;
        this.messageTime = messageTime;
        this.root = root;
    }

    public abstract void setPayload(@Nullable it.midetra.adam.module.im.domain.DynamicMessagePayloadModel Payload);

    @Nullable
    public it.midetra.adam.module.im.domain.DynamicMessagePayloadModel getPayload() {
        return mPayload;
    }

    public abstract void setMessage(@Nullable it.midetra.adam.module.im.domain.Message Message);

    @Nullable
    public it.midetra.adam.module.im.domain.Message getMessage() {
        return mMessage;
    }

    public abstract void setStyle(@Nullable it.midetra.adam.module.im.ui.components.messages.MessagesListStyle Style);

    @Nullable
    public it.midetra.adam.module.im.ui.components.messages.MessagesListStyle getStyle() {
        return mStyle;
    }

    @NonNull
    public static ItemOutcomingDynamicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOutcomingDynamicMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a view group itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOutcomingDynamicMessageBinding bind(@NonNull View view) {
        // The view must be the root of an inflated item_outcoming_dynamic_message layout, since
        // bind is given that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOutcomingDynamicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOutcomingDynamicMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_dynamic_message, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemOutcomingDynamicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOutcomingDynamicMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_dynamic_message, null, false, component);
    }

    @Deprecated
    public static ItemOutcomingDynamicMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is called with this layout's id, and its result is cast to this type.
        return (ItemOutcomingDynamicMessageBinding)bind(component, view, R.layout.item_outcoming_dynamic_message);
    }
}
