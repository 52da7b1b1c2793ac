/*
 * Implements the video row binding with four dirty bits: payload 0x1, message 0x2, style 0x4 and
 * full invalidate 0x8. Each setter stores its value, sets its bit under the object lock, notifies
 * observers and asks for a rebind. executeBindings then swaps the bits out and tests combined
 * masks, so each view is rewritten only when one of its inputs changed. The caption takes its text
 * from the payload and its colour from the message status. The time comes from the message date,
 * the bubble background from the style, and the video thumbnail from both payload and style.
 */
package it.midetra.adam.module.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.domain.MessageStatus;
import it.midetra.adam.module.im.domain.VideoMessagePayloadModel;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public class ItemIncomingVideoMessageBindingImpl extends ItemIncomingVideoMessageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // barrier and messagePlay are located by id into slots 5 and 6; the remaining views are
        // located by tag.
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.message_play, 6);
    }

    public ItemIncomingVideoMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 bubble, 2 messageVideo, 3 messageCaption, 4 messageTime, 5
        // barrier, 6 messagePlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemIncomingVideoMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears tags only on the views located by tag; barrier and messagePlay are not touched.
        this.bubble.setTag(null);
        this.messageCaption.setTag(null);
        this.messageTime.setTag(null);
        this.messageVideo.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask used in executeBindings (0xd, 0x9, 0xa, 0xc), so a
                // full invalidate refreshes all bound views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.payload == variableId) {
            setPayload((it.midetra.adam.module.im.domain.VideoMessagePayloadModel) variable);
        }
        else if (BR.message == variableId) {
            setMessage((it.midetra.adam.module.im.domain.Message) variable);
        }
        else if (BR.style == variableId) {
            setStyle((it.midetra.adam.module.im.ui.components.messages.MessagesListStyle) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for unknown ids. A value of the wrong class throws ClassCastException
            // from the cast.
            return variableSet;
    }

    @Override
    public void setPayload(@Nullable VideoMessagePayloadModel Payload) {
        this.mPayload = Payload;
        synchronized(this) {
            // Bit 0x1 feeds both the caption text (mask 0x9) and the thumbnail (mask 0xd).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payload);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable MessagesListStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x4 feeds the bubble background (mask 0xc) and also the thumbnail (mask 0xd),
            // because setBase64Preview receives the style too.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter called during this pass
        // leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.midetra.adam.module.im.domain.VideoMessagePayloadModel payload = mPayload;
        java.lang.String payloadBase64Thumbnail = null;
        it.midetra.adam.module.im.domain.Message message = mMessage;
        // When the owning variable is null, these locals keep their null or 0 defaults, and those
        // defaults are what the adapters receive.
        MessageStatus messageStatus = null;
        java.lang.String payloadText = null;
        it.midetra.adam.module.im.ui.components.messages.MessagesListStyle style = mStyle;
        long messageDate = 0L;
        android.graphics.drawable.Drawable styleIncomingBubbleDrawable = null;

        // 0xd means payload, style or full invalidate. Example: after only setStyle, dirtyFlags is
        // 0x4, so the thumbnail string is read here. The nested 0x9 check then fails, and the
        // caption text is left alone.
        if ((dirtyFlags & 0xdL) != 0) {



                if (payload != null) {
                    // read payload.base64Thumbnail
                    payloadBase64Thumbnail = payload.getBase64Thumbnail();
                }
                // Nested because 0x9 is a subset of 0xd, so payload.text is only needed when the
                // outer block already runs.
                if ((dirtyFlags & 0x9L) != 0) {



                        if (payload != null) {
                            // read payload.text
                            payloadText = payload.getText();
                        }
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // Status and date are read together because both adapters that use them run under
                // the same mask, 0xa.
                if (message != null) {
                    // read message.status
                    messageStatus = message.getStatus();
                    // read message.date
                    messageDate = message.getDate();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (style != null) {
                    // read style.incomingBubbleDrawable
                    styleIncomingBubbleDrawable = style.getIncomingBubbleDrawable();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setBackgroundDrawable(this.bubble, styleIncomingBubbleDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageCaption, payloadText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setMessageTextColor(this.messageCaption, messageStatus);
            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.formatDate(this.messageTime, messageDate);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the style variable itself, which may be null. Runs whenever either the
            // payload or the style changed.
            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.setBase64Preview(this.messageVideo, payloadBase64Thumbnail, style);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payload
        flag 1 (0x2L): message
        flag 2 (0x4L): style
        flag 3 (0x8L): null
    flag mapping end*/
}
