/*
 * Declares the binding surface for an incoming dynamic message row. It holds final references to
 * the bubble, the linear and flexbox containers, the time label, the barrier and the root, plus
 * the bindable payload, message and style with getters and abstract setters. The static inflate
 * and bind methods create an instance for the item_incoming_dynamic_message layout. The overloads
 * without a component argument use the default binding component from DataBindingUtil, and the
 * implementing class supplies the view references and the rebind logic.
 */
package it.midetra.adam.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import it.midetra.adam.module.im.domain.DynamicMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemIncomingDynamicMessageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ConstraintLayout bubble;
    /**
     * This container is where the implementation passes the payload, message ids and style to
     * build the message content.
     */
    @NonNull
    public final LinearLayout messageContainer;
    /**
     * Only exposed as a reference; the binding writes nothing into it.
     */
    @NonNull
    public final FlexboxLayout messageContainerFlexbox;
    @NonNull
    public final TextView messageTime;
    @NonNull
    public final ConstraintLayout root;
    // variables
    @Bindable
    public DynamicMessagePayloadModel mPayload;
    /**
     * The message provides the date, id and conversation id used by the implementation.
     */
    @Bindable
    public Message mMessage;
    /**
     * The style provides the incoming bubble drawable and is also passed to the content builder.
     */
    @Bindable
    public MessagesListStyle mStyle;

    /**
     * The views come from the implementing class already cast, and each is kept as a final field.
     */
    public ItemIncomingDynamicMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier, ConstraintLayout bubble, LinearLayout messageContainer, FlexboxLayout messageContainerFlexbox
        , TextView messageTime, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.bubble = bubble;
        this.messageContainer = messageContainer;
        this.messageContainerFlexbox = messageContainerFlexbox;
        this.messageTime = messageTime;
        this.root = root;
    }

    @Nullable
    public DynamicMessagePayloadModel getPayload() {
        return mPayload;
    }

    /**
     * Implementations mark the payload dirty, which makes the next pass rebuild the container
     * content.
     */
    public abstract void setPayload(@Nullable DynamicMessagePayloadModel Payload);

    @Nullable
    public Message getMessage() {
        return mMessage;
    }

    public abstract void setMessage(@Nullable Message Message);

    @Nullable
    public MessagesListStyle getStyle() {
        return mStyle;
    }

    public abstract void setStyle(@Nullable MessagesListStyle Style);

    /**
     * The parent supplies layout parameters, and attachToRoot decides whether the inflated root is
     * added to it.
     */
    @NonNull
    public static ItemIncomingDynamicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemIncomingDynamicMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated: the caller's component replaces the default one.
     */
    @Deprecated
    @NonNull
    public static ItemIncomingDynamicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemIncomingDynamicMessageBinding>inflateInternal(inflater, R.layout.item_incoming_dynamic_message, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemIncomingDynamicMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemIncomingDynamicMessageBinding>inflateInternal(inflater, R.layout.item_incoming_dynamic_message, root, attachToRoot, component);
    }
    /**
     * Binds to a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemIncomingDynamicMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemIncomingDynamicMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic result of the base bind is cast to this layout's binding type.
        return (ItemIncomingDynamicMessageBinding)bind(component, view, R.layout.item_incoming_dynamic_message);
    }
}
