/*
 * Fills an incoming dynamic message row: the style sets the bubble background, the message date
 * goes to the time label, and the payload is handed to a shared adapter that builds the message
 * content inside the container. Each setter ORs its bit into a dirty mask and requests a rebind,
 * and invalidateAll sets a full-refresh bit. executeBindings snapshots and clears the mask under
 * the lock, then reads and writes only what the set bits select. The content builder's mask covers
 * all four bits, so any change to payload, message or style rebuilds the content.
 */
package it.midetra.adam.module.im.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.module.im.domain.DynamicMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.DataBindingAdapters;
import it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public class ItemIncomingDynamicMessageBindingImpl extends ItemIncomingDynamicMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Barrier and flexbox are found by id in slots 4 and 5. Slots 0 to 3 are the tagged root,
        // bubble, container and time views.
        sViewsWithIds.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.message_container_flexbox, 5);
    }

    public ItemIncomingDynamicMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, matching the constructor's casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemIncomingDynamicMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (FlexboxLayout) bindings[5]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        this.bubble.setTag(null);
        // Clears the tags used to find the bound views during mapping.
        this.messageContainer.setTag(null);
        this.messageTime.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPayload(@Nullable DynamicMessagePayloadModel Payload) {
        // Bit 0x1 is checked only by the 0xf mask, so a new payload rebuilds the content but
        // leaves the date and background alone.
        this.mPayload = Payload;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payload);
        super.requestRebind();
    }

    /**
     * Bits: 0x1 payload, 0x2 message, 0x4 style, 0x8 full refresh. The constructor's invalidateAll
     * overwrites the -1.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the mask with 0x8 still selects every update, because each mask below
            // includes that bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false and leave the binding unchanged.
        if (BR.payload == variableId) {
            setPayload((DynamicMessagePayloadModel) variable);
        }
        else if (BR.message == variableId) {
            setMessage((Message) variable);
        }
        else if (BR.style == variableId) {
            setStyle((MessagesListStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps setter bits raised during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // style
        MessagesListStyle style = mStyle;
        // message
        Message message = mMessage;
        // message.date
        long messageDate = 0;
        // message
        Message message1 = mMessage;
        // payload
        DynamicMessagePayloadModel payload = mPayload;
        // message.id
        String messageId = null;
        // message.conversationId
        String messageConversationId = null;
        // style.incomingBubbleDrawable
        Drawable styleIncomingBubbleDrawable = null;

        // 0xa is message or full refresh. A null message leaves the date at 0, and the time label
        // is still formatted with that 0.
        if ((dirtyFlags & 0xaL) != 0) {
            if (message != null) {
                // read message.date
                messageDate = message.getDate();
            }
        }
        // 0xf matches any bit. For example, after setStyle alone the flags are 0x4: the bubble and
        // the content are redone, but 0x4 & 0xa is zero, so the date is not.
        if ((dirtyFlags & 0xfL) != 0) {
            // A null message leaves both ids null, and they are passed on as null.
            if (message1 != null) {
                // read message.id
                messageId = message1.getId();
                // read message.conversationId
                messageConversationId = message1.getConversationId();
            }
        }
        // 0xc is style or full refresh. A null style gives a null drawable.
        if ((dirtyFlags & 0xcL) != 0) {

                if (style != null) {
                    // read style.incomingBubbleDrawable
                    styleIncomingBubbleDrawable = style.getIncomingBubbleDrawable();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // All reads finish before any view is touched, so each write uses values from one
            // snapshot.
            DataBindingAdapters.setBackgroundDrawable(this.bubble, styleIncomingBubbleDrawable);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The root is passed along with the container, and the payload and style go in as read
            // from the fields, even when null.
            MessageDataBindingAdapters.inflateDynamicMessage(this.messageContainer, this.root, payload, messageConversationId, messageId, style);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The date is formatted through the same adapter used by the other message rows.
            MessageDataBindingAdapters.formatDate(this.messageTime, messageDate);
        }
    }
}
