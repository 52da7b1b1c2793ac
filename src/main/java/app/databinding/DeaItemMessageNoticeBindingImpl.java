/*
 * Concrete notice binding that places the inflated views into slots and shows the payload's text
 * in messageText. setPayload stores the value, sets bit 0 and requests a rebind. executeBindings
 * takes and clears the flags under the lock and, when bit 0 or the invalidation bit 1 is set,
 * writes the text, or null when no payload is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.midetra.adam.module.im.domain.NoticeMessagePayloadModel;
import it.very.mobile.R;

public class DeaItemMessageNoticeBindingImpl extends DeaItemMessageNoticeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two divider views are found by id at indices 2 and 3; container and messageText fill
        // indices 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view1, 2);
        sViewsWithIds.put(R.id.view2, 3);
    }

    public DeaItemMessageNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array length, covering indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DeaItemMessageNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.container.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) stands for a full invalidation; the 0x3 mask below includes it, so
                // the text is written on the first bind.
                mDirtyFlags = 0x2L;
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
        // Only id 36 is accepted and routed to setPayload; any other id returns false, and a
        // wrongly typed value fails the cast.
        if (36 == variableId) {
            setPayload((NoticeMessagePayloadModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayload(@Nullable NoticeMessagePayloadModel Payload) {
        this.mPayload = Payload;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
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
            // Snapshot and clear under the lock, so a set made during binding leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String payloadText = null;
        it.midetra.adam.module.im.domain.NoticeMessagePayloadModel payload = mPayload;

        // 0x3 covers payload (0x1) and invalidation (0x2). Example: after construction the flags
        // are 0x2, so the text is still written, as null if no payload was set yet.
        if ((dirtyFlags & 0x3L) != 0) {



                if (payload != null) {
                    // read payload.text
                    payloadText = payload.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, payloadText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payload
        flag 1 (0x2L): null
    flag mapping end*/
}
