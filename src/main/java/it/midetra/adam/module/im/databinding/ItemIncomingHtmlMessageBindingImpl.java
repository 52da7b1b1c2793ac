/*
 * Implements the HTML message row binding with three independent inputs, each owning one dirty
 * bit, plus an invalidate-all bit. Setters store the value, set the bit under the object lock and
 * request a rebind. executeBindings then takes the bits, reads each changed input once and updates
 * only its own view. The style sets the bubble background, the payload HTML goes to the text view
 * through setTextHtml, and the message date is formatted into the time view. Unlike the file row,
 * no view here depends on two inputs.
 */
package it.midetra.adam.module.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.BR;

public class ItemIncomingHtmlMessageBindingImpl extends ItemIncomingHtmlMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every view in this layout is found through its binding tag, so there are no id-only
        // views to map.
        sViewsWithIds = null;
    }

    public ItemIncomingHtmlMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one per tagged view, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemIncomingHtmlMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.flexbox.FlexboxLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Clears the binding tags after lookup so each view's tag is free for other code.
        this.bubble.setTag(null);
        this.messageHtml.setTag(null);
        this.messageTime.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of each mask (0x9, 0xa and 0xc), so every view is rebuilt on the next
            // pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id this layout does not use returns false; a value of the wrong class for a known id
        // fails at the cast.
        if (BR.style == variableId) {
            setStyle((it.midetra.adam.module.im.ui.components.messages.MessagesListStyle) variable);
        } else if (BR.payload == variableId) {
            setPayload((it.midetra.adam.module.im.domain.HtmlMessagePayloadModel) variable);
        } else if (BR.message == variableId) {
            setMessage((it.midetra.adam.module.im.domain.Message) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable it.midetra.adam.module.im.domain.Message Message) {
        this.mMessage = Message;
        synchronized (this) {
            // Message is bit 2 here, not bit 1 as in the file row, so masks cannot be copied
            // between the two classes; this bit feeds only the time view, through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public void setPayload(@Nullable it.midetra.adam.module.im.domain.HtmlMessagePayloadModel Payload) {
        this.mPayload = Payload;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.payload);
        super.requestRebind();
    }

    @Override
    public void setStyle(@Nullable it.midetra.adam.module.im.ui.components.messages.MessagesListStyle Style) {
        this.mStyle = Style;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        // Snapshot and reset happen together, so bits set by a setter during this pass survive to
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.midetra.adam.module.im.ui.components.messages.MessagesListStyle style = mStyle;
        it.midetra.adam.module.im.domain.HtmlMessagePayloadModel payload = mPayload;
        java.lang.String payloadHtml = null;
        it.midetra.adam.module.im.domain.Message message = mMessage;
        long messageDate = 0;
        android.graphics.drawable.Drawable styleIncomingBubbleValue = null;

        // Example: after setPayload alone the flags are 0x2; only 0x2 & 0xa is nonzero, so only
        // the HTML text is reread and set, while the background and time stay as they were.
        if ((dirtyFlags & 0x9L) != 0) {



                if (style != null) {
                    // read style.IncomingBubbleDrawable
                    styleIncomingBubbleValue = style.getIncomingBubbleDrawable();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {


                // A null payload passes null HTML to setTextHtml, just as a null message below
                // passes date 0 to formatDate.
                if (payload != null) {
                    // read payload.html
                    payloadHtml = payload.getHtml();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {


                if (message != null) {
                    // read message.date
                    messageDate = message.getDate();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setBackgroundDrawable(this.bubble, styleIncomingBubbleValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.setTextHtml(this.messageHtml, payloadHtml);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.formatDate(this.messageTime, messageDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): payload
        flag 2 (0x4L): message
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
