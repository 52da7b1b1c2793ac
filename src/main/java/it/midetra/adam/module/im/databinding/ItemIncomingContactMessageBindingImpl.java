/*
 * Fills an incoming contact message row from three variables: the contact payload gives name and
 * number, the message gives the date, and the style gives the bubble background. Each setter ORs
 * its bit into a dirty mask and requests a rebind, and invalidateAll replaces the mask with a
 * full-refresh bit. executeBindings snapshots and clears the mask under the lock, reads only the
 * fields whose variable changed, and then pushes those values to the matching views. Because every
 * mask includes the full-refresh bit, the pass scheduled by the constructor writes all four bound
 * views.
 */
package it.midetra.adam.module.im.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.module.im.domain.ContactMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.DataBindingAdapters;
import it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public class ItemIncomingContactMessageBindingImpl extends ItemIncomingContactMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the barrier and the contact image are found by id, in slots 5 and 6. Slots 0 to 4
        // are the tagged root, bubble, name, number and time views.
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.message_contact, 6);
    }

    public ItemIncomingContactMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 6, matching the casts in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemIncomingContactMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the layout tags that were used to locate the bound views.
        this.bubble.setTag(null);
        this.messageName.setTag(null);
        this.messageNumber.setTag(null);
        this.messageTime.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Sets the mask to the full-refresh bit 0x8, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void setPayload(@Nullable ContactMessagePayloadModel Payload) {
        this.mPayload = Payload;
        synchronized(this) {
            // Bit 0x1 marks the payload. Only the 0x9 mask checks it, so the name and number are
            // refreshed and the date and bubble are not.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payload);
        super.requestRebind();
    }

    /**
     * Bits: 0x1 payload, 0x2 message, 0x4 style, 0x8 full refresh. The -1 start value is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment discards pending single bits, since 0x8 already selects every update.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a lone full-refresh bit, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id to the typed setter. Unknown ids return false, and nothing is stored
        // for them.
        if (BR.payload == variableId) {
            setPayload((ContactMessagePayloadModel) variable);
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
            // Bit 0x2 marks the message, selected only through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable MessagesListStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x4 marks the style, selected only through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no observable field is tracked, so field changes never mark
        // anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the mask inside the lock lets setters that run during this pass queue their
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // messageContact.number
        String messageContactNumber = null;
        // message
        Message message = mMessage;
        // style
        MessagesListStyle style = mStyle;
        // messageContact.name
        String messageContactName = null;
        // message.date
        long messageDate = 0;
        // style.incomingBubbleDrawable
        Drawable styleIncomingBubbleDrawable = null;
        // messageContact
        ContactMessagePayloadModel messageContact = mPayload;

        // 0x9 is payload or full refresh. For example, after setPayload alone the flags are 0x1,
        // which passes this check but fails 0xa and 0xc.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null payload leaves name and number null, so both labels are set with null.
            if (messageContact != null) {
                // read messageContact.number
                messageContactNumber = messageContact.getNumber();
                // read messageContact.name
                messageContactName = messageContact.getName();
            }
        }
        // A null message leaves the date at 0, and formatDate is still called with that 0.
        if ((dirtyFlags & 0xaL) != 0) {
            if (message != null) {
                // read message.date
                messageDate = message.getDate();
            }
        }
        // A null style passes a null drawable to the background adapter.
        if ((dirtyFlags & 0xcL) != 0) {

                if (style != null) {
                    // read style.incomingBubbleDrawable
                    styleIncomingBubbleDrawable = style.getIncomingBubbleDrawable();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // All reads finish before any view is written, so every write uses values from the
            // same snapshot.
            DataBindingAdapters.setBackgroundDrawable(this.bubble, styleIncomingBubbleDrawable);
        }
        // Name and number share one check because both come from the payload.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.messageName, messageContactName);
            TextViewBindingAdapter.setText(this.messageNumber, messageContactNumber);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The date is formatted by the shared message adapter, which receives the epoch value
            // from getDate.
            MessageDataBindingAdapters.formatDate(this.messageTime, messageDate);
        }
    }
}
