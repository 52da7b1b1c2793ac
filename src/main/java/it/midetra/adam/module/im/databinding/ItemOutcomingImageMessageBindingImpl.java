/*
 * Binds one outgoing image message row. It keeps the payload, message and style variables and
 * records which of them changed as bits in one dirty mask. On each binding pass it pushes only the
 * affected values into the caption, image, bubble background, status icon and time views. Setters
 * and invalidateAll set bits under a lock and request a rebind; executeBindings takes and clears
 * the mask, reads the needed getters once, then calls each adapter whose mask overlaps it. Bit 0x8
 * means full refresh and is part of every view mask, so the first pass after construction writes
 * every view.
 */
package it.midetra.adam.module.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.very.R;

public class ItemOutcomingImageMessageBindingImpl extends ItemOutcomingImageMessageBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives no include information.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the status container is looked up by resource id, into slot 6; slots 0 to 5 are filled
     * from the layout's own binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraint_layout_status, 6);
    }

    public ItemOutcomingImageMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each mapped slot to its view type in the order the base constructor expects, so slot 1
     * is the bubble and slot 0 the row root; a slot holding a different view class throws
     * ClassCastException here.
     */
    private ItemOutcomingImageMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that were used for mapping; setRootTag then stores this binding on the
        // root view so it can be found again from that view.
        this.bubble.setTag(null);
        this.messageCaption.setTag(null);
        this.messageImage.setTag(null);
        this.messageStatus.setTag(null);
        this.messageTime.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit, so views are populated before any variable is set:
        // null variables give null text and path, null status and a date of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.payload == variableId) {
            setPayload((it.midetra.adam.module.im.domain.ImageMessagePayloadModel) variable);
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
            return variableSet;
    }

    @Override
    public void setPayload(@Nullable it.midetra.adam.module.im.domain.ImageMessagePayloadModel Payload) {
        this.mPayload = Payload;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payload);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable it.midetra.adam.module.im.domain.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable it.midetra.adam.module.im.ui.components.messages.MessagesListStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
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
        // Takes and zeroes the mask in one locked step; a setter running during this pass sets
        // fresh bits and so schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        it.midetra.adam.module.im.domain.ImageMessagePayloadModel payload = mPayload;
        java.lang.String payloadText = null;
        java.lang.String payloadPath = null;
        it.midetra.adam.module.im.domain.Message message = mMessage;
        long messageDate = 0L;
        it.midetra.adam.module.im.ui.components.messages.MessagesListStyle style = mStyle;
        android.graphics.drawable.Drawable styleOutcomingBubbleDrawable = null;
        it.midetra.adam.module.im.domain.MessageStatus messageStatus = null;

        // Mask 0xd is payload, style or full refresh; the path is read for all three because the
        // image adapter also takes style. Example: after only setStyle the mask is 0x4, so 0x4 &
        // 0xd is nonzero and the path is reread, but 0x4 & 0x9 is zero and the caption is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (payload != null) {
                    // read payload.path
                    payloadPath = payload.getPath();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                        if (payload != null) {
                            // read payload.text
                            payloadText = payload.getText();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                // The date matters only for message changes (0xa), while the status in the
                // enclosing 0xe block also reacts to style, because its adapter takes style.
                if ((dirtyFlags & 0xaL) != 0) {
                        if (message != null) {
                            // read message.date
                            messageDate = message.getDate();
                        }
                }
                if (message != null) {
                    // read message.status
                    messageStatus = message.getStatus();
                }
        }
        if (((dirtyFlags & 0xfL) != 0)) {
                if ((dirtyFlags & 0xcL) != 0) {
                        if (style != null) {
                            // read style.outcomingBubbleDrawable
                            styleOutcomingBubbleDrawable = style.getOutcomingBubbleDrawable();
                        }
                }
        }
        // Caption text and caption visibility are both driven by the same value; a null payload
        // passes null to both.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageCaption, payloadText);
            it.midetra.adam.module.im.ui.DataBindingAdapters.setTextToVisibility(this.messageCaption, payloadText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setBackgroundDrawable(this.bubble, styleOutcomingBubbleDrawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.setImageUri(this.messageImage, payloadPath, style);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.setMessageStatus(this.messageStatus, messageStatus, style);
        }
        // A null message leaves messageDate at 0, and formatDate receives that 0.
        if ((dirtyFlags & 0xaL) != 0) {

            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.formatDate(this.messageTime, messageDate);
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
