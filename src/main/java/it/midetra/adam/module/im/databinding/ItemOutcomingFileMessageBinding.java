/*
 * Holds the eleven view references and the payload, message and style variables for the outgoing
 * file-message row, and offers static factories that inflate or bind
 * R.layout.item_outcoming_file_message. The setters are abstract, so a subclass stores each
 * variable and updates the views; the getters return the stored fields, which are null until set.
 * The non-deprecated factories pass DataBindingUtil's default component to the overloads that take
 * a component explicitly.
 */
package it.midetra.adam.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import it.midetra.adam.module.im.domain.FileMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemOutcomingFileMessageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bubble;
    @NonNull
    public final ConstraintLayout containerMessageBubble;
    @NonNull
    public final TextView messageFileExtension;
    @NonNull
    public final ShapeableImageView messageFileIcon;
    @NonNull
    public final TextView messageFileName;
    @NonNull
    public final ProgressBar messageFileProgressBar;
    @NonNull
    public final TextView messageFileSize;
    @NonNull
    public final ImageView messageStatus;
    @NonNull
    public final TextView messageTime;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout statusContainer;
    /**
     * Public, so subclass setters assign them directly; getPayload, getMessage and getStyle return
     * these same references.
     */
    @Bindable
    public FileMessagePayloadModel mPayload;
    @Bindable
    public Message mMessage;
    @Bindable
    public MessagesListStyle mStyle;

    /**
     * The eleven view arguments come in the same order as the fields; callers must keep that
     * order, because several share a type and a swap would still compile.
     */
    public ItemOutcomingFileMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bubble, ConstraintLayout containerMessageBubble, TextView messageFileExtension, ShapeableImageView messageFileIcon, TextView messageFileName, ProgressBar messageFileProgressBar, TextView messageFileSize, ImageView messageStatus, TextView messageTime, ConstraintLayout root, ConstraintLayout statusContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubble = bubble;
        this.containerMessageBubble = containerMessageBubble;
        this.messageFileExtension = messageFileExtension;
        this.messageFileIcon = messageFileIcon;
        this.messageFileName = messageFileName;
        this.messageFileProgressBar = messageFileProgressBar;
        this.messageFileSize = messageFileSize;
        this.messageStatus = messageStatus;
        this.messageTime = messageTime;
        this.root = root;
        this.statusContainer = statusContainer;
    }

    /**
     * Abstract: the subclass decides how a new payload is recorded and when the views are
     * refreshed.
     */
    public abstract void setPayload(@Nullable it.midetra.adam.module.im.domain.FileMessagePayloadModel Payload);

    @Nullable
    public it.midetra.adam.module.im.domain.FileMessagePayloadModel getPayload() {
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
    public static ItemOutcomingFileMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOutcomingFileMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the returned root view to a view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOutcomingFileMessageBinding bind(@NonNull View view) {
        // Expects the root view of an inflated item_outcoming_file_message layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOutcomingFileMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns its binding, typed to this
        // class by the explicit type argument.
        return ViewDataBinding.<ItemOutcomingFileMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_file_message, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemOutcomingFileMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOutcomingFileMessageBinding>inflateInternal(inflater, R.layout.item_outcoming_file_message, null, false, component);
    }

    @Deprecated
    public static ItemOutcomingFileMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the base bind with this layout's id and casts the result to this type.
        return (ItemOutcomingFileMessageBinding)bind(component, view, R.layout.item_outcoming_file_message);
    }
}
