/*
 * Implements the group-info row binding, which drives a single view by writing the payload text
 * into messageInfoGroup. Dirty bit 0x2 marks a new payload and 0x4 marks a full invalidate.
 * executeBindings consumes both bits under the object lock and rewrites the text whenever either
 * one is set. Bit 0x1 is never assigned to any variable, so the style takes no part in the
 * dirty-bit tracking.
 */
package it.midetra.adam.module.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.midetra.adam.module.im.BR;
import it.midetra.adam.module.im.domain.InfoGroupMessagePayloadModel;
import it.midetra.adam.module.im.ui.components.messages.MessagesListStyle;

public class ItemInfoGroupMessageBindingImpl extends ItemInfoGroupMessageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because every view in this layout is located by tag; nothing is looked up by id
        // alone.
        sViewsWithIds = null;
    }

    public ItemInfoGroupMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 constraintLayoutParent, which is the root, and 1 messageInfoGroup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemInfoGroupMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.constraintLayoutParent.setTag(null);
        this.messageInfoGroup.setTag(null);
        setRootTag(root);
        // Queues the first bind. The payload is still null at this point, so setText receives
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of mask 0x6, so this bit alone is enough to rewrite the text.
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
        else if (BR.payload == variableId) {
            setPayload((it.midetra.adam.module.im.domain.InfoGroupMessagePayloadModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for unknown ids. Style ids are still accepted and routed, even though
            // they change no view. A value of the wrong class throws ClassCastException.
            return variableSet;
    }

    @Override
    public void setPayload(@Nullable InfoGroupMessagePayloadModel Payload) {
        this.mPayload = Payload;
        synchronized(this) {
            // Locked because executeBindings reads and clears mDirtyFlags under the same monitor.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.payload);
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
            dirtyFlags = mDirtyFlags;
            // A setPayload that runs after this point sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        it.midetra.adam.module.im.domain.InfoGroupMessagePayloadModel payload = mPayload;
        java.lang.String payloadText = null;

        // 0x6 means payload or full invalidate. Example: setPayload leaves 0x2, and 0x2 & 0x6 =
        // 0x2, so the text is read and written.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null payload leaves payloadText null, and that null is passed to setText.
                if (payload != null) {
                    // read payload.text
                    payloadText = payload.getText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageInfoGroup, payloadText);
        }
    }

    // style is not used by this layout, so it is stored without a rebind
    @Override
    public void setStyle(@Nullable MessagesListStyle Style) {
        this.mStyle = Style;
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): payload
        flag 2 (0x4L): null
    flag mapping end*/
}
