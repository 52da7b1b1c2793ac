/*
 * Binds a pending dialog layout with no bound variables. mapBindings gathers four views: the root
 * RelativeLayout at slot 0 and the title container, title and right button at slots 1 to 3. The
 * constructor passes them to GenericPendingDialogBinding as title, container and button.
 * Afterwards only mDirtyFlags changes, set to 0x1 by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GenericPendingDialogBindingImpl extends it.dalvara.dea.databinding.GenericPendingDialogBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(it.very.mobile.R.id.pending_title_container, 1);
        VIEW_IDS.put(it.very.mobile.R.id.pending_title, 2);
        VIEW_IDS.put(it.very.mobile.R.id.right_button, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout root2;

    public GenericPendingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    public GenericPendingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.root2 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.root2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock keeps hasPendingBindings and invalidateAll consistent with this
        // reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bits of the bindings still to be run; all set before the first pass
    public long mDirtyFlags = 0xffffffffffffffffL;
}
