/*
 * Binds the method-choice info dialog layout. The constructor maps four view slots, passes three
 * of them to the base class and keeps the root layout. No binding expression reads data, so the
 * dirty flags only record whether a pass is pending, and executeBindings just clears them. A view
 * model can be stored, but nothing here reads it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

public class MfaChooseMethodInfoDialogBindingImpl extends MfaChooseMethodInfoDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1–3 come from these ids and slot 0 is the root, which gives the count of 4 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.topIcon, 1);
        sViewsWithIds.put(R.id.dialogMessage, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat dialogLayout;

    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    public MfaChooseMethodInfoDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MfaChooseMethodInfoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            ,(androidx.appcompat.widget.AppCompatButton) bindings[3]
            ,(android.widget.TextView) bindings[2]
            ,(androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.dialogLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.dialogLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag value this binding assigns, and any non-zero value counts
                // as pending.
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
        // Id 49 is the only variable accepted. Other ids return false.
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.mfa.MfaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.dalvara.dea.view.mfa.MfaViewModel ViewModel) {
        // Stores the view model without setting flags or asking for a rebind, since no binding
        // expression reads it.
        this.mViewModel = ViewModel;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. hasPendingBindings then reports false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

}
