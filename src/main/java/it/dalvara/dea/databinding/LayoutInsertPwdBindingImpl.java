/*
 * Binds the password-rules panel without any data expressions. The constructor locates the views
 * and hands them to the superclass, and the lifecycle methods only track a single full-rebind bit.
 * A LoginViewModel can be passed in through setVariable, but executeBindings reads nothing from it
 * and only clears the flags.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;

public class LayoutInsertPwdBindingImpl extends LayoutInsertPwdBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // All seven child views are looked up by id into slots 1 to 7. Slot 0 is the tagged root,
        // which is the LinearLayout.
        sViewsWithIds.put(R.id.password_constraints_label, 1);
        sViewsWithIds.put(R.id.img_num_chars, 2);
        sViewsWithIds.put(R.id.txt_num_chars, 3);
        sViewsWithIds.put(R.id.img_cap_lock_char, 4);
        sViewsWithIds.put(R.id.txt_cap_lock_char, 5);
        sViewsWithIds.put(R.id.img_number_char, 6);
        sViewsWithIds.put(R.id.txt_number_char, 7);
    }
    public LayoutInsertPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are needed: the root plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutInsertPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because no LiveData or observable is registered here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.passwordConstraintsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses. It keeps hasPendingBindings true until
                // the first executeBindings.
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
        // Id 33 is reported as handled; any other id returns false.
        if (33 == variableId) {
            setViewModel((it.dalvara.dea.view.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.login.LoginViewModel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings turns false without any
            // view being touched.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
