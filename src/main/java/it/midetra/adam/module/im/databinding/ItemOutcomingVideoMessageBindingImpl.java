/*
 * Binds one outgoing video-message row. The bubble background follows the style, the caption, its
 * colour and the time follow the payload and message, and the status icon and the thumbnail
 * preview each combine one of those with the style. Setters store a value, set one dirty bit and
 * request a rebind. executeBindings takes and clears the bits under the lock, reads only the
 * inputs a set bit can affect, then updates the matching views. The constructor ends with
 * invalidateAll, whose bit 0x8 is in every mask, so the first pass fills every view.
 */
package it.midetra.adam.module.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.very.R;

public class ItemOutcomingVideoMessageBindingImpl extends ItemOutcomingVideoMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The play icon and the status container are found by id into slots 6 and 7 of the
        // eight-slot array; slots 0 to 5 come from binding tags. Neither is bound to data, so
        // neither gets setTag(null) below.
        sViewsWithIds.put(R.id.message_play, 6);
        sViewsWithIds.put(R.id.constraint_layout_status, 7);
    }

    public ItemOutcomingVideoMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemOutcomingVideoMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the abstract class constructor: bubble 1, status container 7, caption
        // 3, play 6, status 5, time 4, video 2, root 0. A change to the layout's ids or tags needs
        // this list changed to match.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.bubble.setTag(null);
        this.messageCaption.setTag(null);
        this.messageStatus.setTag(null);
        this.messageTime.setTag(null);
        this.messageVideo.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-refresh bit alone.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set since the last executeBindings took the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a payload that is not a VideoMessagePayloadModel fails the
        // cast.
        boolean variableSet = true;
        if (BR.payload == variableId) {
            setPayload((it.midetra.adam.module.im.domain.VideoMessagePayloadModel) variable);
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
    public void setPayload(@Nullable it.midetra.adam.module.im.domain.VideoMessagePayloadModel Payload) {
        // Bit 0x1 feeds the caption text and, together with style, the thumbnail preview.
        this.mPayload = Payload;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payload);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable it.midetra.adam.module.im.domain.Message Message) {
        // Bit 0x2 feeds the caption colour, the time and, together with style, the status icon.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable it.midetra.adam.module.im.ui.components.messages.MessagesListStyle Style) {
        // Bit 0x4 feeds the bubble background, the status icon and the thumbnail preview.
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
        // Snapshot and reset in one locked step; a setter called after it sets its bit again for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.midetra.adam.module.im.domain.VideoMessagePayloadModel payload = mPayload;
        java.lang.String payloadText = null;
        it.midetra.adam.module.im.domain.Message message = mMessage;
        java.lang.String payloadBase64Thumbnail = null;
        it.midetra.adam.module.im.domain.MessageStatus messageStatus = null;
        long messageDate = 0L;
        android.graphics.drawable.Drawable boundViewRootAndroidDrawableOutcomingBubbleDrawable = null;
        it.midetra.adam.module.im.ui.components.messages.MessagesListStyle style = mStyle;

        // 0xd is payload, style or full refresh, matching the preview update, so a new style also
        // reloads the thumbnail from the same string. A null payload passes a null string to
        // setBase64Preview.
        if ((dirtyFlags & 0xdL) != 0) {



                if (payload != null) {
                    // read payload.base64Thumbnail
                    payloadBase64Thumbnail = payload.getBase64Thumbnail();
                }
        }
        // Status is read for message or style changes because the status icon uses both; the
        // caption colour reuses it under the narrower 0xa mask.
        if ((dirtyFlags & 0xeL) != 0) {



                if (message != null) {
                    // read message.status
                    messageStatus = message.getStatus();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {



                if (payload != null) {
                    // read payload.text
                    payloadText = payload.getText();
                }
        }
        // A null message leaves messageDate at 0L, which formatDate then receives.
        if ((dirtyFlags & 0xaL) != 0) {



                if (message != null) {
                    // read message.date
                    messageDate = message.getDate();
                }
        }
        // 0xf matches any bit, so only the inner 0xc test actually limits the drawable read to
        // style changes and full refreshes.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xcL) != 0) {



                        if (style != null) {
                            // read style.outcomingBubbleDrawable
                            boundViewRootAndroidDrawableOutcomingBubbleDrawable = style.getOutcomingBubbleDrawable();
                        }
                }
        }
        // Each update runs under the mask of its own inputs. Example: setMessage alone gives
        // dirtyFlags 0x2. Masks 0xa and 0xe match, so caption colour, time and status icon
        // refresh. Masks 0x9, 0xc and 0xd fail, so caption text, bubble and preview are left as
        // they were.
        if ((dirtyFlags & 0xcL) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setBackgroundDrawable(this.bubble, boundViewRootAndroidDrawableOutcomingBubbleDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageCaption, payloadText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Colour is chosen from the message status alone, so a style change does not rerun
            // this step.
            it.midetra.adam.module.im.ui.DataBindingAdapters.setMessageTextColor(this.messageCaption, messageStatus);
            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.formatDate(this.messageTime, messageDate);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.setMessageStatus(this.messageStatus, messageStatus, style);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.setBase64Preview(this.messageVideo, payloadBase64Thumbnail, style);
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
