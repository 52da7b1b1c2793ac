/*
 * Declares the views and variables of an outgoing image message row, plus static methods that
 * inflate its layout or attach to an already inflated view. The constructor stores each view once
 * in a final field. Message, style and image payload are @Bindable fields with getters, changed
 * through abstract setters that the implementing class fills in to mark views for refresh.
 * Overloads without a binding component pass DataBindingUtil's default component to a deprecated
 * overload, which loads the layout and casts the result to this type.
 */
package it.midetra.adam.module.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.very.R;

public abstract class ItemOutcomingImageMessageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bubble;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutStatus;
    @NonNull
    public final android.widget.TextView messageCaption;
    @NonNull
    public final android.widget.ImageView messageImage;
    @NonNull
    public final android.widget.ImageView messageStatus;
    @NonNull
    public final android.widget.TextView messageTime;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // variables
    @Bindable
    public it.midetra.adam.module.im.domain.Message mMessage;
    @Bindable
    public it.midetra.adam.module.im.ui.components.messages.MessagesListStyle mStyle;
    @Bindable
    public it.midetra.adam.module.im.domain.ImageMessagePayloadModel mPayload;


    /**
     * Receives the views already located in the layout, and the count of observable fields the
     * subclass watches, and passes that count and the root on to ViewDataBinding.
     */
    public ItemOutcomingImageMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bubble
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutStatus
        , android.widget.TextView messageCaption
        , android.widget.ImageView messageImage
        , android.widget.ImageView messageStatus
        , android.widget.TextView messageTime
        , androidx.constraintlayout.widget.ConstraintLayout root
    ) {
        // Must run first, as Java requires; the final view fields are assigned only afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.bubble = bubble;
        this.constraintLayoutStatus = constraintLayoutStatus;
        this.messageCaption = messageCaption;
        this.messageImage = messageImage;
        this.messageStatus = messageStatus;
        this.messageTime = messageTime;
        this.root = root;
    }
    /**
     * An implementation is expected to store the message and schedule a rebind; getMessage only
     * returns the stored field.
     */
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
    public abstract void setPayload(@Nullable it.midetra.adam.module.im.domain.ImageMessagePayloadModel Payload);
    @Nullable
    public it.midetra.adam.module.im.domain.ImageMessagePayloadModel getPayload() {
        return mPayload;
    }
    @NonNull
    public static ItemOutcomingImageMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Creates the row detached, with no parent, so the caller adds getRoot() to a container
        // itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOutcomingImageMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passing a parent supplies the layout params even when attachToRoot is false; with true
        // the new root is added to that parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemOutcomingImageMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemOutcomingImageMessageBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_outcoming_image_message, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemOutcomingImageMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here with the same layout resource, and the result is cast
        // to this binding type.
        return (ItemOutcomingImageMessageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_outcoming_image_message, root, attachToRoot, bindingComponent);
    }
    public static ItemOutcomingImageMessageBinding bind(@NonNull android.view.View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOutcomingImageMessageBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for the given view against this layout and casts the
        // result to this type.
        return (ItemOutcomingImageMessageBinding)bind(bindingComponent, view, R.layout.item_outcoming_image_message);
    }
}
