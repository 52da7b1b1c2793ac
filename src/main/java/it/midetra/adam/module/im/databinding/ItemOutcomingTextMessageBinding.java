/*
 * Declares the view references and bound variables of an outgoing text message row, plus static
 * helpers that inflate or bind the item_outcoming_text_message layout. The helpers without a
 * component argument use DataBindingUtil's default component, and every helper goes through
 * ViewDataBinding. The payload, message and style setters are abstract and must write the
 * @Bindable fields that the getters return.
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

import com.google.android.flexbox.FlexboxLayout;

import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.domain.TextMessagePayloadModel;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemOutcomingTextMessageBinding extends ViewDataBinding {
    /**
     * The bubble here is a FlexboxLayout, unlike the ConstraintLayout bubble in the other outgoing
     * rows, so code that treats bubbles alike must not assume the layout type.
     */
    @NonNull
    public final FlexboxLayout bubble;
    @NonNull
    public final ConstraintLayout constraintLayoutStatus;
    @NonNull
    public final ImageView messageStatus;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView messageTime;
    @NonNull
    public final ConstraintLayout root;
    /**
     * These stay null until the matching setter runs; the getters return them unchanged.
     */
    @Bindable
    public TextMessagePayloadModel mPayload;
    @Bindable
    public Message mMessage;
    @Bindable
    public MessagesListStyle mStyle;

    /**
     * Views arrive already located and cast by the subclass; the base stores them, and
     * _localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    public ItemOutcomingTextMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, FlexboxLayout bubble, ConstraintLayout constraintLayoutStatus, ImageView messageStatus, TextView messageText, TextView messageTime, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubble = bubble;
        this.constraintLayoutStatus = constraintLayoutStatus;
        this.messageStatus = messageStatus;
        this.messageText = messageText;
        this.messageTime = messageTime;
        this.root = root;
    }

    public abstract void setPayload(@Nullable TextMessagePayloadModel payload);

    @Nullable
    public TextMessagePayloadModel getPayload() {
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
    public static ItemOutcomingTextMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot follow LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOutcomingTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view of this layout instead of inflating a new one.
     */
    public static ItemOutcomingTextMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOutcomingTextMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOutcomingTextMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_text_message, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemOutcomingTextMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller adds the row to its container
        // later.
        return ViewDataBinding.<ItemOutcomingTextMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_text_message, null, false, component);
    }

    @Deprecated
    public static ItemOutcomingTextMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOutcomingTextMessageBinding)bind(component, view, R.layout.item_outcoming_text_message);
    }
}
