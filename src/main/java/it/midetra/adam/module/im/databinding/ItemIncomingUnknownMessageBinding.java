/*
 * Declares the typed handle for the incoming unknown-message row layout. It exposes the layout's
 * four views as final fields and holds two bindable variables, the message and the list style.
 * Callers get an instance through inflate, which builds the view tree from
 * R.layout.item_incoming_unknown_message, or through bind, which attaches to a view that is
 * already inflated. The concrete subclass implements the two setters and decides how each variable
 * reaches the views. The getters only read back the last stored value, so they return null until a
 * setter has run.
 */
package it.midetra.adam.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemIncomingUnknownMessageBinding extends ViewDataBinding {
    @NonNull
    public final FlexboxLayout bubble;

    @NonNull
    public final TextView messageTime;

    @NonNull
    public final TextView messageUnknown;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Written by the subclass's setMessage and read both by getMessage and while the views are
     * being bound.
     */
    @Bindable
    public Message mMessage;

    @Bindable
    public MessagesListStyle mStyle;

    /**
     * Receives views that the subclass has already located in the inflated tree, in a fixed order.
     * _localFieldCount is passed unchanged to ViewDataBinding.
     */
    public ItemIncomingUnknownMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FlexboxLayout bubble, TextView messageTime, TextView messageUnknown, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubble = bubble;
        this.messageTime = messageTime;
        this.messageUnknown = messageUnknown;
        this.root = root;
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

    /**
     * Delegates to the four-argument form with the default binding component. With attachToRoot
     * true the new tree is added to root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static ItemIncomingUnknownMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy.
     */
    @NonNull
    public static ItemIncomingUnknownMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIncomingUnknownMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemIncomingUnknownMessageBinding>inflateInternal(inflater, R.layout.item_incoming_unknown_message, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemIncomingUnknownMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemIncomingUnknownMessageBinding>inflateInternal(inflater, R.layout.item_incoming_unknown_message, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default binding component.
     */
    public static ItemIncomingUnknownMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIncomingUnknownMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemIncomingUnknownMessageBinding)bind(component, view, R.layout.item_incoming_unknown_message);
    }
}
