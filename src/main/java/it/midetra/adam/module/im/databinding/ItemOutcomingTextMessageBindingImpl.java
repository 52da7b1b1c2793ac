/*
 * Binds one outgoing text-message row. It finds the row's views once and keeps a payload, a
 * message and a style, whose values it pushes into those views. Each setter stores its value, sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object lock and refreshes only the views whose inputs changed. Bit 0x8 means a full
 * refresh, so invalidateAll, which the constructor calls, makes the first pass update every bound
 * view.
 */
package it.midetra.adam.module.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.very.R;

public class ItemOutcomingTextMessageBindingImpl extends ItemOutcomingTextMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The status container has an id rather than a binding tag, so this entry tells
        // mapBindings to put it in slot 5 of the six-slot array; slots 0 to 4 come from the
        // layout's own tags.
        sViewsWithIds.put(R.id.constraint_layout_status, 5);
    }

    public ItemOutcomingTextMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOutcomingTextMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor: slot 0 is the root, and slot 5 is
        // the id-mapped status container; a layout change that moves a view means changing these
        // indices to match.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that were used to place views in the bindings array; the id-mapped
        // container at slot 5 had no such tag and is not touched.
        this.bubble.setTag(null);
        this.messageStatus.setTag(null);
        this.messageText.setTag(null);
        this.messageTime.setTag(null);
        this.root.setTag(null);
        // Ties this binding to its root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x8 is in every mask used by
                // executeBindings, so this bit alone refreshes all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a setter or invalidateAll has run since the last
            // executeBindings took the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is never a field change
        // to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. An unknown id returns false and changes nothing, while a known
        // id with an object of the wrong type fails on the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.payload == variableId) {
            setPayload((it.midetra.adam.module.im.domain.TextMessagePayloadModel) variable);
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
    public void setPayload(@Nullable it.midetra.adam.module.im.domain.TextMessagePayloadModel Payload) {
        // Stores the value, then marks bit 0x1 so the next pass refreshes the message text;
        // notifyPropertyChanged tells listeners of the payload property.
        this.mPayload = Payload;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payload);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable it.midetra.adam.module.im.domain.Message Message) {
        // Bit 0x2 drives the time and, together with style, the status icon.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable it.midetra.adam.module.im.ui.components.messages.MessagesListStyle Style) {
        // Bit 0x4 drives the bubble background and the status icon.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them in one locked step, so a setter that runs after this
        // point sets its bit again and its change is applied on a later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.midetra.adam.module.im.domain.TextMessagePayloadModel payload = mPayload;
        long messageDate = 0L;
        it.midetra.adam.module.im.domain.Message message = mMessage;
        android.graphics.drawable.Drawable boundViewRootAndroidDrawableOutcomingBubbleDrawable = null;
        java.lang.String payloadTextMessageText = null;
        it.midetra.adam.module.im.ui.components.messages.MessagesListStyle style = mStyle;
        it.midetra.adam.module.im.domain.MessageStatus messageStatus = null;

        // 0x9 means payload or full refresh. A null payload leaves the text null, and that null is
        // what the text view receives.
        if ((dirtyFlags & 0x9L) != 0) {



                if (payload != null) {
                    // read payload.text
                    payloadTextMessageText = payload.getText();
                }
        }
        // 0xe covers message, style or full refresh. Example: after only setStyle, dirtyFlags is
        // 0x4. This block runs, the date read under 0xa is skipped, and the status and the bubble
        // drawable are read. Afterwards only the bubble background and the status icon are
        // updated.
        if ((dirtyFlags & 0xeL) != 0) {



                if ((dirtyFlags & 0xaL) != 0) {



                        // With a null message the date stays 0L, and formatDate receives that 0.
                        if (message != null) {
                            // read message.date
                            messageDate = message.getDate();
                        }
                }


                if (message != null) {
                    // read message.status
                    messageStatus = message.getStatus();
                }


                if ((dirtyFlags & 0xcL) != 0) {



                        if (style != null) {
                            // read style.outcomingBubbleDrawable
                            boundViewRootAndroidDrawableOutcomingBubbleDrawable = style.getOutcomingBubbleDrawable();
                        }
                }
        }
        // Each update uses the same mask as the read that fed it, so a view is touched only when
        // one of its own inputs changed.
        if ((dirtyFlags & 0xcL) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setBackgroundDrawable(this.bubble, boundViewRootAndroidDrawableOutcomingBubbleDrawable);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The style is passed as well, which is why a style change alone redraws the status
            // icon.
            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.setMessageStatus(this.messageStatus, messageStatus, style);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, payloadTextMessageText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.formatDate(this.messageTime, messageDate);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payload
        flag 1 (0x2L): message
        flag 2 (0x4L): style
        flag 3 (0x8L): null
    flag mapping end*/
}
