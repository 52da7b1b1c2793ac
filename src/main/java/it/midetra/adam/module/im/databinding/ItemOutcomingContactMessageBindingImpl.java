/*
 * Binds a contact-card message bubble: a payload's name and number, a message's date and status,
 * and a style's bubble drawable are pushed into the views of one inflated row. Each setter stores
 * its variable, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears the bits under the instance lock and runs only the view updates whose inputs changed. Bit
 * 0x1 is payload, 0x2 message, 0x4 style and 0x8 a full invalidation. Every mask tested in
 * executeBindings includes 0x8, so a full invalidation refreshes every bound view.
 */
package it.midetra.adam.module.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.very.R;

public class ItemOutcomingContactMessageBindingImpl extends ItemOutcomingContactMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views that executeBindings never updates are found by ID and placed at slots 6
        // and 7 of the eight-slot bindings array; the constructor reads the bound views from slots
        // 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_contact, 6);
        sViewsWithIds.put(R.id.constraint_layout_status, 7);
    }
    // bits of the bindings that still have to be executed; all set at first
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOutcomingContactMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemOutcomingContactMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are watched, matching onFieldChange,
        // which always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag of each view that executeBindings later updates, plus the root, once the
        // bindings array has been built.
        this.bubble.setTag(null);
        this.messageName.setTag(null);
        this.messageNumber.setTag(null);
        this.messageStatus.setTag(null);
        this.messageTime.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 set, so the first executeBindings fills every bound view even if no
        // variable has been set, using nulls and a zero date.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending variable bits; that is harmless
                // because 0x8 is in every mask and so covers them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x8 set by the constructor until the first
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing; a known id with a value of the wrong
        // type fails with a ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.payload == variableId) {
            setPayload((it.midetra.adam.module.im.domain.ContactMessagePayloadModel) variable);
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
    public void setPayload(@Nullable it.midetra.adam.module.im.domain.ContactMessagePayloadModel Payload) {
        // Store, mark bit 0x1, notify observers of BR.payload, then schedule a rebind; only the
        // name and number updates test bit 0x1.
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
        // Copying and zeroing in one locked step means a setter called while bindings run sets its
        // bit again and is picked up by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.midetra.adam.module.im.domain.ContactMessagePayloadModel payload = mPayload;
        long messageDate = 0;
        java.lang.String payloadNumber = null;
        java.lang.String payloadName = null;
        it.midetra.adam.module.im.domain.MessageStatus messageStatus = null;
        it.midetra.adam.module.im.domain.Message message = mMessage;
        it.midetra.adam.module.im.ui.components.messages.MessagesListStyle style = mStyle;
        android.graphics.drawable.Drawable styleOutcomingBubbleDrawable = null;

        // 0x9 is payload or full invalidation. A null payload leaves name and number null, and
        // those nulls are still passed to setText.
        if ((dirtyFlags & 0x9L) != 0) {



                if (payload != null) {
                    // read payload.number
                    payloadNumber = payload.getNumber();
                    // read payload.name
                    payloadName = payload.getName();
                }
        }
        // 0xe is message, style or full invalidation; status is read even when only style changed
        // because setMessageStatus takes both. Example: setStyle alone gives 0x4, and 0x4 & 0xe =
        // 0x4, so status is re-read; 0x4 & 0xa = 0, so the date is skipped.
        if ((dirtyFlags & 0xeL) != 0) {


                if ((dirtyFlags & 0xaL) != 0) {

                        if (message != null) {
                            // read message.date
                            messageDate = message.getDate();
                        }
                }


                    // read message.status
                    messageStatus = message != null ? message.getStatus() : null;
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null style leaves the drawable null, and that null still reaches
                // setBackgroundDrawable.
                if (style != null) {
                    // read style.getOutcomingBubbleDrawable()
                    styleOutcomingBubbleDrawable = style.getOutcomingBubbleDrawable();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setBackgroundDrawable(this.bubble, styleOutcomingBubbleDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageName, payloadName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageNumber, payloadNumber);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // style is passed as read and may be null here.
            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.setMessageStatus(this.messageStatus, messageStatus, style);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.formatDate(this.messageTime, messageDate);
        }
    }
}
