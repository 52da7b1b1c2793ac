/*
 * Binds an incoming audio message row: it holds the message, style and payload set on it and
 * records which of them changed in a bit mask. On executeBindings it copies the style's incoming
 * bubble drawable onto the bubble and the formatted message date onto the time label. The message
 * and style setters set a bit and request a rebind, and invalidateAll sets the full-refresh bit.
 * executeBindings takes and clears the mask under the lock, then updates only the views whose
 * inputs changed. The progress bar, play image, duration text and seek bar are only passed on as
 * references and are never written here.
 */
package it.midetra.adam.module.im.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.module.im.domain.AudioMessagePayloadModel;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.DataBindingAdapters;
import it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public class ItemIncomingAudioMessageBindingImpl extends ItemIncomingAudioMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id go in slots 3 to 8 of the bindings array. Slots 0 to 2 (root, bubble,
        // time label) are found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 3);
        sViewsWithIds.put(R.id.container_message, 4);
        sViewsWithIds.put(R.id.message_audio_progress_bar, 5);
        sViewsWithIds.put(R.id.message_play, 6);
        sViewsWithIds.put(R.id.message_duration, 7);
        sViewsWithIds.put(R.id.message_seek_bar, 8);
    }

    public ItemIncomingAudioMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one per view that the constructor below casts and hands to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemIncomingAudioMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (Barrier) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (SeekBar) bindings[8]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // The tags used to locate these views during mapping are cleared, so they no longer hold
        // binding markers once the views are found.
        this.bubble.setTag(null);
        this.messageTime.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // This replaces the -1 field initial value with just the full-refresh bit, so the first
        // executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void setPayload(@Nullable AudioMessagePayloadModel Payload) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings reads no payload value.
        this.mPayload = Payload;
    }

    /**
     * Bit layout: 0x1 payload, 0x2 message, 0x4 style, 0x8 full refresh. The executeBindings masks
     * combine one variable bit with 0x8.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops any single-variable bits. 0x8 alone already
            // matches every mask in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell this layout declares no such variable.
        if (BR.payload == variableId) {
            setPayload((AudioMessagePayloadModel) variable);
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
            // Marks the message as changed, so the next pass reformats the date. The rebind
            // request schedules that pass rather than running it here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable MessagesListStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Marks the style as changed, so the next pass resets only the bubble background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed inside the lock, so a setter running during binding sets
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // message
        Message message = mMessage;
        // style
        MessagesListStyle style = mStyle;
        // message != null
        boolean messageJavaLangObjectNull = false;
        // message.date
        long messageDate = 0;
        // style.incomingBubbleDrawable
        Drawable styleIncomingBubbleDrawable = null;

        // 0xa is message or full refresh. For example, after setMessage alone the flags are 0x2:
        // 0x2 & 0xa is non-zero, so the date is read, while 0x2 & 0xc is zero, so the bubble is
        // left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            messageJavaLangObjectNull = (message) != (null);
            if (messageJavaLangObjectNull) {
                // With a null message the date stays 0, and formatDate still receives that 0.
                messageDate = message.getDate();
            }
        }
        // 0xc is style or full refresh. A null style leaves the drawable null, and that null is
        // still passed to the adapter.
        if ((dirtyFlags & 0xcL) != 0) {
            if (style != null) {
                styleIncomingBubbleDrawable = style.getIncomingBubbleDrawable();
            }
        }
        // batch finished

        if ((dirtyFlags & 0xcL) != 0) {
            // The view writes come after all reads from the snapshot variables, so the views only
            // see values taken in this pass.
            DataBindingAdapters.setBackgroundDrawable(this.bubble, styleIncomingBubbleDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Only the date is shown; none of the message's other fields are bound in this row.
            MessageDataBindingAdapters.formatDate(this.messageTime, messageDate);
        }
    }
}
