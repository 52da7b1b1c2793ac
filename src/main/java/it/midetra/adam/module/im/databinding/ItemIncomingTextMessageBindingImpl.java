/*
 * Binds an incoming text message row by taking a style, a payload and a message and updating the
 * bubble background, the text view and the time view. Each setter stores its value, sets its own
 * bit and requests a rebind, and executeBindings clears the bits and updates only the affected
 * views. The bit order differs from the image and location rows: style is 0x1, payload 0x2 and
 * message 0x4, with 0x8 as a full refresh set by the constructor.
 */
package it.midetra.adam.module.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.BR;

public class ItemIncomingTextMessageBindingImpl extends ItemIncomingTextMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an id without a binding expression, so this map is null and the four-slot array
     * holds only tagged views: root, bubble, text and time.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemIncomingTextMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemIncomingTextMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears each bound view's tag once mapBindings has found it.
        this.bubble.setTag(null);
        this.messageText.setTag(null);
        this.messageTime.setTag(null);
        this.root.setTag(null);
        // Attaches this binding to the root view and schedules a full first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a binding pass is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than style, payload and message return false; a wrongly typed value throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.style == variableId) {
            setStyle((it.midetra.adam.module.im.ui.components.messages.MessagesListStyle) variable);
        }
        else if (BR.payload == variableId) {
            setPayload((it.midetra.adam.module.im.domain.TextMessagePayloadModel) variable);
        }
        else if (BR.message == variableId) {
            setMessage((it.midetra.adam.module.im.domain.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable it.midetra.adam.module.im.domain.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Message uses bit 0x4 here, not 0x2 as in the image and location rows; it feeds mask
            // 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    public void setPayload(@Nullable it.midetra.adam.module.im.domain.TextMessagePayloadModel Payload) {
        this.mPayload = Payload;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.payload);
        super.requestRebind();
    }
    public void setStyle(@Nullable it.midetra.adam.module.im.ui.components.messages.MessagesListStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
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
        synchronized(this) {
            // The flags are read and zeroed under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.midetra.adam.module.im.ui.components.messages.MessagesListStyle style = mStyle;
        long messageDate = 0L;
        java.lang.String payloadText = null;
        it.midetra.adam.module.im.domain.TextMessagePayloadModel payload = mPayload;
        android.graphics.drawable.Drawable styleIncomingBubbleDrawable = null;
        it.midetra.adam.module.im.domain.Message message = mMessage;

        // 0x9 is style plus full refresh, so a null style sets a null background drawable.
        if ((dirtyFlags & 0x9L) != 0) {

                if (style != null) {
                    // read style.incomingBubbleDrawable
                    styleIncomingBubbleDrawable = style.getIncomingBubbleDrawable();
                }
        }
        // 0xa is payload plus full refresh; a null payload sets null text.
        if ((dirtyFlags & 0xaL) != 0) {


                if (payload != null) {
                    // read payload.text
                    payloadText = payload.getText();
                }
        }
        // 0xc is message plus full refresh; a null message leaves messageDate at 0L.
        if ((dirtyFlags & 0xcL) != 0) {


                if (message != null) {
                    // read message.date
                    messageDate = message.getDate();
                }
        }
        // Example: setPayload alone leaves 0x2, which passes only 0xa, so only the text view is
        // rebound.
        if ((dirtyFlags & 0x9L) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setBackgroundDrawable(this.bubble, styleIncomingBubbleDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, payloadText);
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
        flag 3 (0x8L): null
    flag mapping end*/
}
