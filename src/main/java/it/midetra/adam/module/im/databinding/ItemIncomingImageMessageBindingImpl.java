/*
 * Binds an incoming image message row by taking a payload, a message and a style and pushing their
 * values into the bubble background, caption, image and time views. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears
 * those bits, then updates only the views whose inputs changed. Bit 0x8 stands for a full refresh
 * and is part of every mask, so the invalidateAll call at the end of the constructor makes the
 * first pass cover every view.
 */
package it.midetra.adam.module.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.very.R;

public class ItemIncomingImageMessageBindingImpl extends ItemIncomingImageMessageBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The barrier has an id but no binding expression, so it is listed here to get slot 5 of the
     * six-slot array; slots 0 to 4 hold the tagged root, bubble, image, caption and time views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barrier, 5);
    }

    public ItemIncomingImageMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemIncomingImageMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag on each bound view once mapBindings has placed it in the bindings array.
        this.bubble.setTag(null);
        this.messageCaption.setTag(null);
        this.messageImage.setTag(null);
        this.messageTime.setTag(null);
        this.root.setTag(null);
        // Records this binding on the root view so it can be looked up from that view;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags, because 0x8 alone already passes every mask in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still due; the lock is the same one the setters and
        // executeBindings take.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare; a value of the wrong type
        // fails the cast with ClassCastException.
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

    public void setPayload(@Nullable it.midetra.adam.module.im.domain.ImageMessagePayloadModel Payload) {
        this.mPayload = Payload;
        synchronized(this) {
            // The payload bit 0x1 feeds mask 0x9 for the caption and 0xd for the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payload);
        super.requestRebind();
    }
    public void setMessage(@Nullable it.midetra.adam.module.im.domain.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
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
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String payloadPath = null;
        it.midetra.adam.module.im.domain.ImageMessagePayloadModel payload = mPayload;
        long messageDate = 0L;
        java.lang.String payloadText = null;
        android.graphics.drawable.Drawable styleIncomingBubbleDrawable = null;
        it.midetra.adam.module.im.domain.Message message = mMessage;
        it.midetra.adam.module.im.ui.components.messages.MessagesListStyle style = mStyle;

        // 0xd is payload 0x1 plus style 0x4 plus full 0x8; the image adapter uses both path and
        // style, so it reruns when either changes. Example: setStyle alone leaves 0x4, which
        // passes 0xd and 0xc but not 0x9 or 0xa, so only the background and image are rebound.
        if ((dirtyFlags & 0xdL) != 0) {

                // A null payload leaves path and text null, and null is what the adapters receive.
                if (payload != null) {
                    // read payload.path
                    payloadPath = payload.getPath();
                }


                // These checks are nested here because 0x9 and 0xc are both subsets of 0xd.
                if (((dirtyFlags & 0x9L) != 0)) {
                        if (payload != null) {
                            // read payload.text
                            payloadText = payload.getText();
                        }
                }
                if (((dirtyFlags & 0xcL) != 0)) {
                        if (style != null) {
                            // read style.incomingBubbleDrawable
                            styleIncomingBubbleDrawable = style.getIncomingBubbleDrawable();
                        }
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // A null message leaves messageDate at 0L, and formatDate still receives that
                // value.
                if (message != null) {
                    // read message.date
                    messageDate = message.getDate();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setBackgroundDrawable(this.bubble, styleIncomingBubbleDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageCaption, payloadText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The style is read from mStyle even when only the payload changed, so the adapter
            // always gets the current style.
            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.setImageUri(this.messageImage, payloadPath, style);
        }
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
