/*
 * Binds one outgoing location message row. The payload's latitude and longitude are turned into
 * strings and passed with the style to the glide adapter for the map image, and the payload text
 * fills the caption. Message date, message status and style drive the time, the status icon and
 * the bubble background. Setters record changes as bits in a locked dirty mask and request a
 * rebind. executeBindings takes and clears that mask and updates only the views whose masks
 * overlap it; bit 0x8 forces every view.
 */
package it.midetra.adam.module.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.very.R;

public class ItemOutcomingLocationMessageBindingImpl extends ItemOutcomingLocationMessageBinding  {

    /**
     * There are no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the status container is found by resource id, into slot 6; slots 0 to 5 come from the
     * layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraint_layout_status, 6);
    }

    public ItemOutcomingLocationMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order must match the base constructor: slot 0 is the row root, slot 1 the bubble and
     * slot 2 the location image; a slot of another view class throws ClassCastException at its
     * cast.
     */
    private ItemOutcomingLocationMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.bubble.setTag(null);
        this.messageCaption.setTag(null);
        this.messageLocation.setTag(null);
        this.messageStatus.setTag(null);
        this.messageTime.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Populates the views once before any variable is set: coordinates, text and status are
        // null and the date is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the full-refresh bit, which every view mask includes.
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
            setPayload((it.midetra.adam.module.im.domain.LocationMessagePayloadModel) variable);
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
    public void setPayload(@Nullable it.midetra.adam.module.im.domain.LocationMessagePayloadModel Payload) {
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
        // Snapshot-and-clear under the lock: changes made during this pass set new bits and cause
        // a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        it.midetra.adam.module.im.domain.LocationMessagePayloadModel payload = mPayload;
        java.lang.String payloadLatitudeToString = null;
        java.lang.String payloadText = null;
        java.lang.Double payloadLatitude = null;
        java.lang.Double payloadLongitude = null;
        java.lang.String payloadLongitudeToString = null;
        it.midetra.adam.module.im.domain.Message message = mMessage;
        long messageDate = 0L;
        it.midetra.adam.module.im.ui.components.messages.MessagesListStyle style = mStyle;
        android.graphics.drawable.Drawable styleOutcomingBubbleDrawable = null;
        it.midetra.adam.module.im.domain.MessageStatus messageStatus = null;

        // Coordinates are read for payload, style or full refresh (0xd), because the glide adapter
        // takes style as well as both coordinates.
        if ((dirtyFlags & 0xdL) != 0) {



                if (payload != null) {
                    // read payload.latitude
                    payloadLatitude = payload.getLatitude();
                    // read payload.longitude
                    payloadLongitude = payload.getLongitude();
                }


                // read payload.latitude.toString()
                payloadLatitudeToString = (payloadLatitude) != null ? payloadLatitude.toString() : null;
                // read payload.longitude.toString()
                payloadLongitudeToString = (payloadLongitude) != null ? payloadLongitude.toString() : null;


                // The text is read only when the payload changed or on full refresh (0x9); a
                // style-only change (0x4) skips it.
                if ((dirtyFlags & 0x9L) != 0) {





                        if (payload != null) {
                            // read payload.text
                            payloadText = payload.getText();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                // A null message leaves the date at 0 and the status null, and both are still
                // passed to their adapters.
                if ((dirtyFlags & 0xaL) != 0) {
                        if (message != null) {
                            // read message.date
                            messageDate = message.getDate();
                        }
                }
                if (message != null) {
                    // read message.status
                    messageStatus = message.getStatus();
                }
        }
        if (((dirtyFlags & 0xfL) != 0)) {
                if ((dirtyFlags & 0xcL) != 0) {
                        if (style != null) {
                            // read style.outcomingBubbleDrawable
                            styleOutcomingBubbleDrawable = style.getOutcomingBubbleDrawable();
                        }
                }
        }
        // Only the caption text is set in this row; nothing here binds the caption's visibility.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageCaption, payloadText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setBackgroundDrawable(this.bubble, styleOutcomingBubbleDrawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both coordinate strings go to the adapter together, so a change to either one, or to
            // style, reloads the map image.
            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.glide(this.messageLocation, payloadLatitudeToString, payloadLongitudeToString, style);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.setMessageStatus(this.messageStatus, messageStatus, style);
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
