/*
 * Binds the PUK entry layout, which has no views driven by data: the view model can be stored but
 * nothing reads it, no field is observed, and each pass only clears the dirty bits. The three ids
 * in VIEW_IDS fill slots 1 to 3 of the bindings array and the root layout fills slot 0. The
 * superclass receives them as the button, the text field and the tip image.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InsertPukFragmentBindingImpl extends InsertPukFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(it.very.mobile.R.id.edit_puk, 1);
        VIEW_IDS.put(it.very.mobile.R.id.puk_tip, 2);
        VIEW_IDS.put(it.very.mobile.R.id.btnContinue, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public InsertPukFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size, covering the root at slot 0 and the three slots from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    public InsertPukFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // The field root shadows the constructor parameter: this.root is the ConstraintLayout from
        // slot 0, while setRootTag below receives the View argument.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.login.LoginViewModel ViewModel) {
        // Only stores the model, with no dirty bit, no property notification and no rebind, which
        // matches executeBindings reading nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to run, clearing the bits is all that stops hasPendingBindings
            // from reporting true.
            mDirtyFlags = 0;
        }
    }
    // bits of the bindings still to be run; all set before the first pass
    public long mDirtyFlags = 0xffffffffffffffffL;
}
