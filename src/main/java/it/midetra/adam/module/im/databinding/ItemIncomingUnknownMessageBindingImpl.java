/*
 * Implements the unknown-message row binding with a set of dirty bits: setting the style marks
 * 0x1, setting the message marks 0x2, and invalidateAll marks 0x4. Each of these steps then
 * requests a rebind. executeBindings later takes and clears the bits under the object lock. It
 * then refreshes only the views whose inputs changed: the bubble background comes from the style's
 * incoming bubble drawable, and the time label comes from the message date. The messageUnknown
 * text view is located but nothing here writes to it.
 */
package it.midetra.adam.module.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.module.im.domain.Message;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;
import it.midetra.adam.very.R;

public class ItemIncomingUnknownMessageBindingImpl extends ItemIncomingUnknownMessageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // messageUnknown is located by its id and placed in slot 3 of the bindings array; the
        // other views are found through their tags.
        sViewsWithIds.put(R.id.message_unknown, 3);
    }

    public ItemIncomingUnknownMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 bubble, 2 messageTime, 3 messageUnknown, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemIncomingUnknownMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears tags only on the views that were located by tag; messageUnknown, located by id,
        // is not touched.
        this.bubble.setTag(null);
        this.messageTime.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Schedules a first full bind. No variables are set yet, so the adapters receive a null
        // drawable and a date of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x4 alone matches both masks 0x5 and 0x6 in
                // executeBindings, so every bound view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.style == variableId) {
            setStyle((it.midetra.adam.module.im.ui.components.messages.MessagesListStyle) variable);
        }
        else if (BR.message == variableId) {
            setMessage((it.midetra.adam.module.im.domain.Message) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any variable id this layout does not declare. A value of the wrong
            // class fails the cast with ClassCastException.
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // The update is synchronized because executeBindings reads and clears the same field
            // under the same lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable MessagesListStyle Style) {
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
        // Reading and zeroing in one locked step means a setter that runs after this point marks a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.midetra.adam.module.im.ui.components.messages.MessagesListStyle style = mStyle;
        android.graphics.drawable.Drawable styleIncomingBubbleDrawable = null;
        it.midetra.adam.module.im.domain.Message message = mMessage;
        // A null message leaves date at 0, and that 0 is still passed to formatDate.
        long date = 0L;

        // 0x5 means style or full invalidate. Example: after only setMessage, dirtyFlags is 0x2
        // and 0x2 & 0x5 is 0, so this read and the background update are both skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                if (style != null) {
                    // read style.incomingBubbleDrawable
                    styleIncomingBubbleDrawable = style.getIncomingBubbleDrawable();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (message != null) {
                    // read message.date
                    date = message.getDate();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            it.midetra.adam.module.im.ui.DataBindingAdapters.setBackgroundDrawable(this.bubble, styleIncomingBubbleDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            it.midetra.adam.module.im.ui.components.messages.MessageDataBindingAdapters.formatDate(this.messageTime, date);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): message
        flag 2 (0x4L): null
    flag mapping end*/
}
