/*
 * Binds an outgoing dynamic-message row. The style supplies the bubble background, and the
 * message's date and status fill the time and status views. The payload, together with the
 * message's conversation and message ids and the style, is handed to inflateDynamicMessage, which
 * works on the container and the root. Setters record bits 0x1 payload, 0x2 message and 0x4 style,
 * and invalidateAll sets 0x8. executeBindings clears the bits under the lock and runs each adapter
 * only when its mask overlaps them, so the first pass after construction runs all four adapters.
 */
package it.midetra.adam.module.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.very.R;

public class ItemOutcomingDynamicMessageBindingImpl extends ItemOutcomingDynamicMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the status container is found by ID, at slot 5 of the six-slot array; slots 0 to 4
        // hold the views that executeBindings updates.
        sViewsWithIds.put(R.id.constraint_layout_status, 5);
    }
    // bits of the bindings that still have to be executed; all set at first
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOutcomingDynamicMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOutcomingDynamicMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.bubble.setTag(null);
        this.messageContainer.setTag(null);
        this.messageStatus.setTag(null);
        this.messageTime.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 set, so the first pass binds all views, with null variables if none
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than OR-ing them; 0x8 alone is enough because it is in
                // every mask.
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
            setPayload((it.midetra.adam.module.im.domain.DynamicMessagePayloadModel) variable);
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
    public void setPayload(@Nullable it.midetra.adam.module.im.domain.DynamicMessagePayloadModel Payload) {
        this.mPayload = Payload;
        // Bit 0x1 is tested only by the 0xf mask, so a payload change reruns inflateDynamicMessage
        // and nothing else.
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
        // Taking and clearing the bits in one locked step lets a setter that runs during binding
        // set its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.midetra.adam.module.im.domain.DynamicMessagePayloadModel payload = mPayload;
        long messageDate = 0;
        java.lang.String messageConversationId = null;
        java.lang.String messageId = null;
        it.midetra.adam.module.im.domain.Message message = mMessage;
        it.midetra.adam.module.im.ui.components.messages.MessagesListStyle style = mStyle;
        android.graphics.drawable.Drawable styleOutcomingBubbleDrawable = null;
        it.midetra.adam.module.im.domain.MessageStatus messageStatus = null;

        // 0xf covers every bit, so this block runs on any change; the reads inside are narrowed by
        // the inner masks.
        if ((dirtyFlags & 0xfL) != 0) {





                if ((dirtyFlags & 0xaL) != 0) {

                        if (message != null) {
                            // read message.date
                            messageDate = message.getDate();
                        }
                }


                // conversationId and id are read on any change, because inflateDynamicMessage runs
                // under the same 0xf mask and needs them each time; with a null message both stay
                // null.
                if (message != null) {
                    // read message.conversationId
                    messageConversationId = message.getConversationId();
                    // read message.id
                    messageId = message.getId();
                }


                // 0xe is message, style or full invalidation; status is re-read when only the
                // style changes, because setMessageStatus takes both.
                if ((dirtyFlags & 0xeL) != 0) {

                    if (message != null) {
                        // read message.status
                        messageStatus = message.getStatus();
                    }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (style != null) {
                    // read style.getOutcomingBubbleDrawable()
                    styleOutcomingBubbleDrawable = style.getOutcomingBubbleDrawable();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setBackgroundDrawable(this.bubble, styleOutcomingBubbleDrawable);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Worked case: setPayload alone gives dirty 0x1, and 0x1 & 0xf = 1 runs this call; 0x1
            // & 0xc, 0x1 & 0xe and 0x1 & 0xa are all 0, so background, status and date are left as
            // they were.
            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.inflateDynamicMessage(this.messageContainer, this.root, payload, messageConversationId, messageId, style);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.setMessageStatus(this.messageStatus, messageStatus, style);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // messageDate stays 0 when message is null.
            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.formatDate(this.messageTime, messageDate);
        }
    }
}
