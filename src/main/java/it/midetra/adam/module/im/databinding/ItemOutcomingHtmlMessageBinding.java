/*
 * Declares the views and variables of an outgoing HTML message row, plus static entry points that
 * inflate its layout or attach to an already inflated view. The views are final fields set once in
 * the constructor from views already found in the layout. Style, message and payload are @Bindable
 * fields read through getters and changed through the abstract setters, which the implementing
 * class uses to mark views for refresh. Each overload without a binding component passes
 * DataBindingUtil's default component on to a deprecated overload that does the work.
 */
package it.midetra.adam.module.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.domain.HtmlMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemOutcomingHtmlMessageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout bubble;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutStatus;
    @NonNull
    public final android.widget.TextView messageHtml;
    @NonNull
    public final android.widget.ImageView messageStatus;
    @NonNull
    public final android.widget.TextView messageTime;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // variables
    @Bindable
    public MessagesListStyle mStyle;
    @Bindable
    public Message mMessage;
    @Bindable
    public HtmlMessagePayloadModel mPayload;


    /**
     * Takes the views already located in the inflated layout and keeps each in a final field.
     * _localFieldCount is the number of observable fields the subclass watches.
     */
    public ItemOutcomingHtmlMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.flexbox.FlexboxLayout bubble
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutStatus
        , android.widget.TextView messageHtml
        , android.widget.ImageView messageStatus
        , android.widget.TextView messageTime
        , androidx.constraintlayout.widget.ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubble = bubble;
        this.constraintLayoutStatus = constraintLayoutStatus;
        this.messageHtml = messageHtml;
        this.messageStatus = messageStatus;
        this.messageTime = messageTime;
        this.root = root;
    }
    /**
     * The implementation stores the style and schedules a rebind; getStyle only returns the stored
     * field.
     */
    public abstract void setStyle(@Nullable it.midetra.adam.module.im.ui.components.messages.MessagesListStyle Style);
    @Nullable
    public it.midetra.adam.module.im.ui.components.messages.MessagesListStyle getStyle() {
        return mStyle;
    }
    public abstract void setMessage(@Nullable it.midetra.adam.module.im.domain.Message Message);
    @Nullable
    public it.midetra.adam.module.im.domain.Message getMessage() {
        return mMessage;
    }
    public abstract void setPayload(@Nullable it.midetra.adam.module.im.domain.HtmlMessagePayloadModel Payload);
    @Nullable
    public it.midetra.adam.module.im.domain.HtmlMessagePayloadModel getPayload() {
        return mPayload;
    }
    /**
     * Inflates with no parent and no attach, so the caller must add getRoot() to a container
     * itself.
     */
    @NonNull
    public static ItemOutcomingHtmlMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * When root is given, the layout params come from it even if attachToRoot is false.
     */
    @NonNull
    public static ItemOutcomingHtmlMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemOutcomingHtmlMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Both inflate paths use the same layout resource and cast the result to this binding
        // type.
        return (ItemOutcomingHtmlMessageBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_outcoming_html_message, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemOutcomingHtmlMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemOutcomingHtmlMessageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_outcoming_html_message, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static ItemOutcomingHtmlMessageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOutcomingHtmlMessageBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemOutcomingHtmlMessageBinding)bind(bindingComponent, view, R.layout.item_outcoming_html_message);
    }
}
