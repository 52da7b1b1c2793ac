/*
 * Binds an incoming location message row by pushing values from a payload, a message and a style
 * into the bubble background, caption, location image and time views. Setters store a value, set
 * one bit in mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits,
 * derives strings from the payload's latitude and longitude, and calls only the adapters whose
 * inputs changed. Bit 0x8 is a full refresh present in every mask, and the constructor sets it
 * last so that the first pass updates every view.
 */
package it.midetra.adam.module.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.very.R;

public class ItemIncomingLocationMessageBindingImpl extends ItemIncomingLocationMessageBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The barrier has an id but no expression, so it gets slot 5 of the six-slot array; slots 0 to
     * 4 are the tagged root, bubble, location image, caption and time views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barrier, 5);
    }

    public ItemIncomingLocationMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemIncomingLocationMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag on each bound view once mapBindings has located it.
        this.bubble.setTag(null);
        this.messageCaption.setTag(null);
        this.messageLocation.setTag(null);
        this.messageTime.setTag(null);
        this.root.setTag(null);
        // Ties this binding to the root view, then schedules a full first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 is enough, since every mask below includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means executeBindings has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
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

    public void setPayload(@Nullable it.midetra.adam.module.im.domain.LocationMessagePayloadModel Payload) {
        this.mPayload = Payload;
        synchronized(this) {
            // The payload bit 0x1 feeds the caption mask 0x9 and the location mask 0xd.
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
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter running during the pass
            // re-marks its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messagePayloadLatitudeToString = null;
        java.lang.String messagePayloadLongitudeToString = null;
        it.midetra.adam.module.im.domain.LocationMessagePayloadModel payload = mPayload;
        java.lang.String messagePayloadText = null;
        android.graphics.drawable.Drawable styleIncomingBubbleDrawable = null;
        long messageDate = 0L;
        it.midetra.adam.module.im.domain.Message message = mMessage;
        java.lang.Double messagePayloadLongitude = null;
        java.lang.Double messagePayloadLatitude = null;
        it.midetra.adam.module.im.ui.components.messages.MessagesListStyle style = mStyle;

        // 0xd covers payload, style and a full refresh, because the location adapter takes both
        // the coordinates and the style.
        if ((dirtyFlags & 0xdL) != 0) {

                // A null payload leaves both coordinates null.
                if (payload != null) {
                    // read payload.longitude
                    messagePayloadLongitude = payload.getLongitude();
                    // read payload.latitude
                    messagePayloadLatitude = payload.getLatitude();
                }


                // read payload.longitude.toString()
                messagePayloadLongitudeToString = messagePayloadLongitude != null ? messagePayloadLongitude.toString() : null;
                // read payload.latitude.toString()
                messagePayloadLatitudeToString = messagePayloadLatitude != null ? messagePayloadLatitude.toString() : null;


                // Nested because 0x9 and 0xc lie inside 0xd; the caption needs only payload or
                // full, the background only style or full.
                if (((dirtyFlags & 0x9L) != 0)) {
                        if (payload != null) {
                            // read payload.text
                            messagePayloadText = payload.getText();
                        }
                }
                if (((dirtyFlags & 0xcL) != 0)) {
                        if (style != null) {
                            // read style.incomingBubbleDrawable
                            styleIncomingBubbleDrawable = style.getIncomingBubbleDrawable();
                        }
                }
        }
        // 0xa is message plus full refresh; a null message leaves messageDate at 0L, which
        // formatDate still receives.
        if ((dirtyFlags & 0xaL) != 0) {



                if (message != null) {
                    // read message.date
                    messageDate = message.getDate();
                }
        }
        // Example: setMessage alone leaves 0x2, which passes only 0xa, so only the time view is
        // rebound.
        if ((dirtyFlags & 0xcL) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setBackgroundDrawable(this.bubble, styleIncomingBubbleDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageCaption, messagePayloadText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Latitude is passed before longitude, with the current style, to
            // MessageDataBindingAdapters.glide.
            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.glide(this.messageLocation, messagePayloadLatitudeToString, messagePayloadLongitudeToString, style);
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
