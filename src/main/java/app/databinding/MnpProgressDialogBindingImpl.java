/*
 * Binds a progress dialog layout that has a title, a message and a close button but no data
 * expressions. It therefore observes nothing, and executeBindings only clears the pending flag.
 * The one dirty bit, 0x2, comes from invalidateAll; setting the view model stores it without
 * marking anything dirty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

public class MnpProgressDialogBindingImpl extends MnpBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 to 3 follow the root, which sits at index 0 of the bindings array.
        sViewsWithIds.put(R.id.confirm_mnp_in_progress_title, 1);
        sViewsWithIds.put(R.id.confirm_mnp_in_progress_message, 2);
        sViewsWithIds.put(R.id.close_confirm_mnp_in_progress, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout dialogLayout;

    /**
     * The value -1 makes hasPendingBindings true until the constructor's invalidateAll sets 0x2
     * and the first executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public MnpProgressDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MnpProgressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An observed-field count of 0 matches onFieldChange, which ignores every callback.
        super(bindingComponent, root, 0
            ,(androidx.appcompat.widget.AppCompatButton) bindings[3]
            ,(android.widget.TextView) bindings[2]
            ,(android.widget.TextView) bindings[1]
            );
        this.dialogLayout = (android.widget.LinearLayout) bindings[0];
        this.dialogLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 is accepted; any other id returns false.
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.mnp.MnpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.mnp.MnpViewModel ViewModel) {
        // No rebind is requested, because executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; after it, hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

}
