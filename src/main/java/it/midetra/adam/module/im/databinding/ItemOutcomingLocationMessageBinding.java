/*
 * Declares the view references and bound variables of an outgoing location message row, plus
 * static helpers that inflate or bind the item_outcoming_location_message layout. The helpers
 * without a component argument pass DataBindingUtil's default component. All of them go through
 * ViewDataBinding, which supplies the concrete subclass. That subclass implements the three
 * setters, which write the @Bindable fields that the getters read back.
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

import it.midetra.adam.module.im.domain.LocationMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemOutcomingLocationMessageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bubble;
    @NonNull
    public final ConstraintLayout constraintLayoutStatus;
    @NonNull
    public final TextView messageCaption;
    @NonNull
    public final ImageView messageLocation;
    @NonNull
    public final ImageView messageStatus;
    @NonNull
    public final TextView messageTime;
    @NonNull
    public final ConstraintLayout root;
    /**
     * The bound variables are written by the subclass setters; they stay null until set, and the
     * getters return whatever was last set, null included.
     */
    @Bindable
    public LocationMessagePayloadModel mPayload;
    @Bindable
    public Message mMessage;
    @Bindable
    public MessagesListStyle mStyle;

    /**
     * Receives views already located and cast by the subclass; _localFieldCount is how many
     * observable fields the binding tracks.
     */
    public ItemOutcomingLocationMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bubble, ConstraintLayout constraintLayoutStatus, TextView messageCaption, ImageView messageLocation, ImageView messageStatus, TextView messageTime, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubble = bubble;
        this.constraintLayoutStatus = constraintLayoutStatus;
        this.messageCaption = messageCaption;
        this.messageLocation = messageLocation;
        this.messageStatus = messageStatus;
        this.messageTime = messageTime;
        this.root = root;
    }

    public abstract void setPayload(@Nullable LocationMessagePayloadModel payload);

    @Nullable
    public LocationMessagePayloadModel getPayload() {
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
    public static ItemOutcomingLocationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; root and attachToRoot keep their usual LayoutInflater
        // meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOutcomingLocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view instead of inflating one; the layout id passed along ties it
     * to this layout.
     */
    public static ItemOutcomingLocationMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOutcomingLocationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOutcomingLocationMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_location_message, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemOutcomingLocationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root element's layout parameters
        // are not resolved against a parent here.
        return ViewDataBinding.<ItemOutcomingLocationMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_location_message, null, false, component);
    }

    @Deprecated
    public static ItemOutcomingLocationMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOutcomingLocationMessageBinding)bind(component, view, R.layout.item_outcoming_location_message);
    }
}
