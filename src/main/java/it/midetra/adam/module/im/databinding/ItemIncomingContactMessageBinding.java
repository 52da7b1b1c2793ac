/*
 * Declares the binding surface for an incoming contact message row. It holds final references to
 * the row's views and the three bindable variables (contact payload, message and list style), with
 * getters and abstract setters that the implementing class fills in. The static inflate and bind
 * methods build an instance from the item_incoming_contact_message layout, either by inflating it
 * or by attaching to an already inflated view. The overloads without a component argument fall
 * back to the default binding component from DataBindingUtil.
 */
package it.midetra.adam.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.domain.ContactMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemIncomingContactMessageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Barrier barrier;
    /**
     * The bubble receives the style's incoming bubble drawable as its background.
     */
    @NonNull
    public final ConstraintLayout bubble;
    @NonNull
    public final ImageView messageContact;
    @NonNull
    public final TextView messageName;
    @NonNull
    public final TextView messageNumber;
    @NonNull
    public final TextView messageTime;
    @NonNull
    public final ConstraintLayout root;
    // variables
    @Bindable
    public ContactMessagePayloadModel mPayload;
    /**
     * The message supplies the date shown in messageTime.
     */
    @Bindable
    public Message mMessage;
    /**
     * The style supplies the incoming bubble drawable.
     */
    @Bindable
    public MessagesListStyle mStyle;

    /**
     * The view arguments come from the implementing class's bindings array, already cast to these
     * types, and are kept as final fields.
     */
    public ItemIncomingContactMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier, ConstraintLayout bubble, ImageView messageContact, TextView messageName
        , TextView messageNumber, TextView messageTime, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.bubble = bubble;
        this.messageContact = messageContact;
        this.messageName = messageName;
        this.messageNumber = messageNumber;
        this.messageTime = messageTime;
        this.root = root;
    }

    @Nullable
    public ContactMessagePayloadModel getPayload() {
        return mPayload;
    }

    /**
     * Implementations set the payload dirty bit and request a rebind, which refreshes the name and
     * number labels.
     */
    public abstract void setPayload(@Nullable ContactMessagePayloadModel Payload);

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
     * The parent is used for layout parameters, and attachToRoot decides whether the inflated root
     * is added to it.
     */
    @NonNull
    public static ItemIncomingContactMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemIncomingContactMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated: a caller-supplied component replaces the default one used by the
     * overloads above.
     */
    @Deprecated
    @NonNull
    public static ItemIncomingContactMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemIncomingContactMessageBinding>inflateInternal(inflater, R.layout.item_incoming_contact_message, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemIncomingContactMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemIncomingContactMessageBinding>inflateInternal(inflater, R.layout.item_incoming_contact_message, root, attachToRoot, component);
    }
    /**
     * Attaches to a view that was already inflated from this layout rather than inflating a new
     * one.
     */
    public static ItemIncomingContactMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemIncomingContactMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so the result is cast to this layout's
        // type.
        return (ItemIncomingContactMessageBinding)bind(component, view, R.layout.item_incoming_contact_message);
    }
}
