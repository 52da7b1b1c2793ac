/*
 * Concrete chat binding that finds its views through an id-to-slot map and routes two variable ids
 * into the parent's Boolean fields. Views are resolved once in the constructor. After that, the
 * dirty-flag field tracks pending work, but executeBindings only clears it, because no view is
 * updated from the variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChatBindingImpl extends FragmentChatBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        // Slot numbers index the array that mapBindings returns. Slot 0 is the root, so these four
        // ids fill slots 1 to 4, and the array length passed below is 5.
        VIEW_IDS.put(it.very.mobile.R.id.messages_list, 1);
        VIEW_IDS.put(it.very.mobile.R.id.linear_layout_container_main, 2);
        VIEW_IDS.put(it.very.mobile.R.id.view_line, 3);
        VIEW_IDS.put(it.very.mobile.R.id.input, 4);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a five-entry array, which the second constructor
        // casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    public FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing observable is registered. Slots map as 4 to messageInput,
        // 2 to container, 1 to messagesList and 3 to divider, matching the ids above.
        super(bindingComponent, root, 0
            , (it.midetra.adam.module.im.ui.components.messages.MessageInput) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (it.midetra.adam.module.im.ui.components.messages.MessagesList) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 marks a full rebind; assigning it replaces the all-ones start value.
            mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 writes showInput and id 42 writes loading. Each setter only assigns the field, with
        // no dirty bit and no rebind request. Any other id returns false.
        if (8 == variableId) {
            setSendEnabled((java.lang.Boolean) variable);
        }
        else if (42 == variableId) {
            setReadOnly((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSendEnabled(@Nullable java.lang.Boolean SendEnabled) {
        this.showInput = SendEnabled;
    }
    public void setReadOnly(@Nullable java.lang.Boolean ReadOnly) {
        this.loading = ReadOnly;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bits of the bindings still to be run; all set before the first pass
    public long mDirtyFlags = 0xffffffffffffffffL;
}
