/*
 * Keeps the views of an outgoing HTML message row in step with a payload, a message and a list
 * style. Setters store a value, set a bit in mDirtyFlags and schedule executeBindings. That method
 * copies and clears the bits under the lock and updates only the views whose inputs changed. Bit
 * 0x1 is payload, 0x2 message, 0x4 style and 0x8 full refresh. The payload's HTML fills the text
 * view, the message supplies status and time, and the style supplies the bubble background and
 * takes part in the status icon.
 */
package it.midetra.adam.module.im.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.module.im.domain.HtmlMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.domain.MessageStatus;
import it.midetra.adam.module.im.ui.DataBindingAdapters;
import it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public class ItemOutcomingHtmlMessageBindingImpl extends ItemOutcomingHtmlMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the status container is found by id; it gets slot 5 after the five tagged views in
        // the 6-slot array.
        sViewsWithIds.put(R.id.constraint_layout_status, 5);
    }

    public ItemOutcomingHtmlMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots, 0 to 4 from the layout's binding tags and 5 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOutcomingHtmlMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.bubble.setTag(null);
        this.messageHtml.setTag(null);
        this.messageStatus.setTag(null);
        this.messageTime.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // The all-ones initial value is replaced here by 0x8, which still passes every mask, so
        // the first pass fills every view.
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
        // Unknown ids return false and change nothing; a value of the wrong type fails at the
        // cast.
        boolean variableSet = true;
        if (BR.payload == variableId) {
            setPayload((it.midetra.adam.module.im.domain.HtmlMessagePayloadModel) variable);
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
    public void setPayload(@Nullable it.midetra.adam.module.im.domain.HtmlMessagePayloadModel Payload) {
        // Only the dirty bit is guarded; the field is copied into a local in executeBindings
        // before use.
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
        // Returns false, because the count of observable fields passed to the constructor is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter that runs during the updates below
        // sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // payload
        HtmlMessagePayloadModel payload = mPayload;
        // message
        Message message = mMessage;
        // style
        MessagesListStyle style = mStyle;
        // message.date
        long messageDate = 0;
        // message.status
        MessageStatus messageStatus = null;
        // style.outcomingBubbleDrawable
        Drawable styleOutcomingBubbleDrawable = null;
        // payload.html
        java.lang.String payloadHtml = null;

        // Mask 0x9 is payload or full refresh. With a null payload the HTML stays null and is
        // still passed to setTextHtml.
        if (((dirtyFlags & 0x9L) != 0) && (payload != null)) {

                    // read payload.html
                    payloadHtml = payload.getHtml();
            }
        // Mask 0xe includes the style bit, so the style read nested here still runs on a
        // style-only change: 0x4 & 0xe and 0x4 & 0xc are both nonzero.
        if ((dirtyFlags & 0xeL) != 0) {
            // With a null message the date stays 0, and 0 is still passed to formatDate.
            if (((dirtyFlags & 0xaL) != 0) && (message != null)) {

                    // read message.date
                    messageDate = message.getDate();
            }

                    // read message.status
                    messageStatus = ((message != null) ? (message.getStatus()) : (null));

            if (((dirtyFlags & 0xcL) != 0) && (style != null)) {

                    // read style.getOutcomingBubbleDrawable()
                    styleOutcomingBubbleDrawable = style.getOutcomingBubbleDrawable();
            }
        }
        // batch finished

        if ((dirtyFlags & 0xcL) != 0) {

            DataBindingAdapters.setBackgroundDrawable(this.bubble, styleOutcomingBubbleDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            MessageDataBindingAdapters.setTextHtml(this.messageHtml, payloadHtml);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Status needs message and style, so changing either re-applies it.
            MessageDataBindingAdapters.setMessageStatus(this.messageStatus, messageStatus, style);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            MessageDataBindingAdapters.formatDate(this.messageTime, messageDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
