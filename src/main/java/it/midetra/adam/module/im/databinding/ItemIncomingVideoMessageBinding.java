/*
 * Declares the typed handle for the incoming video-message row. Seven views from
 * R.layout.item_incoming_video_message are exposed as final fields, and three bindable variables
 * carry the message, its video payload and the list style. inflate builds a new view tree and bind
 * wraps an existing one; both go through ViewDataBinding, which supplies the concrete subclass
 * that implements the three setters. Each getter returns whatever the matching setter last stored,
 * or null before the first call.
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

import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.domain.VideoMessagePayloadModel;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public abstract class ItemIncomingVideoMessageBinding extends ViewDataBinding {
    /**
     * The barrier and messagePlay are exposed to callers, but no variable drives either of them in
     * this layout's binding.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout bubble;

    @NonNull
    public final TextView messageCaption;

    @NonNull
    public final ImageView messagePlay;

    @NonNull
    public final TextView messageTime;

    @NonNull
    public final ImageView messageVideo;

    @NonNull
    public final ConstraintLayout root;

    @Bindable
    public Message mMessage;

    /**
     * Has its own dirty bit in the subclass, so changing it rebinds the caption text and thumbnail
     * without touching the time label.
     */
    @Bindable
    public VideoMessagePayloadModel mPayload;

    @Bindable
    public MessagesListStyle mStyle;

    /**
     * _localFieldCount is forwarded unchanged. The view arguments arrive in a fixed order that the
     * subclass's casts must match.
     */
    public ItemIncomingVideoMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, ConstraintLayout bubble, TextView messageCaption, ImageView messagePlay,
        TextView messageTime, ImageView messageVideo, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.bubble = bubble;
        this.messageCaption = messageCaption;
        this.messagePlay = messagePlay;
        this.messageTime = messageTime;
        this.messageVideo = messageVideo;
        this.root = root;
    }

    public abstract void setMessage(@Nullable Message message);

    @Nullable
    public Message getMessage() {
        return mMessage;
    }

    public abstract void setPayload(@Nullable VideoMessagePayloadModel payload);

    @Nullable
    public VideoMessagePayloadModel getPayload() {
        return mPayload;
    }

    public abstract void setStyle(@Nullable MessagesListStyle style);

    @Nullable
    public MessagesListStyle getStyle() {
        return mStyle;
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the new tree is added to
     * root or root only supplies layout parameters.
     */
    @NonNull
    public static ItemIncomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached and with no parent; the caller must add the returned root view to a
     * hierarchy.
     */
    @NonNull
    public static ItemIncomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIncomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemIncomingVideoMessageBinding>inflateInternal(inflater, R.layout.item_incoming_video_message, root, attachToRoot, component);
    }

    /**
     * Passes null and false, so the root view's layout parameters are not resolved against any
     * parent.
     */
    @NonNull
    @Deprecated
    public static ItemIncomingVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemIncomingVideoMessageBinding>inflateInternal(inflater, R.layout.item_incoming_video_message, null, false, component);
    }

    /**
     * Wraps an existing view tree inflated from this layout, using the default binding component.
     */
    public static ItemIncomingVideoMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIncomingVideoMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemIncomingVideoMessageBinding)bind(component, view, R.layout.item_incoming_video_message);
    }
}
