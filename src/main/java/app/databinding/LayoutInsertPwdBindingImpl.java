/*
 * Builds the password-rules binding from an inflated tree. mapBindings walks the root into an
 * eight-slot array using the id table below, the second constructor hands those slots to the base
 * fields, and invalidateAll schedules a first pass. No expression binds any view, so
 * executeBindings only clears the dirty flags. The model that arrives through setVariable or
 * setViewModel is stored without a rebind being requested.
 */
package app.databinding;

import android.view.View;

import it.very.mobile.R;

public class LayoutInsertPwdBindingImpl extends LayoutInsertPwdBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, and each id here lands in the slot given; for example,
        // img_cap_lock_char ends up in slot 4.
        sViewsWithIds.put(R.id.password_constraints_label, 1);
        sViewsWithIds.put(R.id.img_num_chars, 2);
        sViewsWithIds.put(R.id.txt_num_chars, 3);
        sViewsWithIds.put(R.id.img_cap_lock_char, 4);
        sViewsWithIds.put(R.id.txt_cap_lock_char, 5);
        sViewsWithIds.put(R.id.img_number_char, 6);
        sViewsWithIds.put(R.id.txt_number_char, 7);
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable it.dalvara.dea.view.login.LoginViewModel ViewModel) {
        // Stores the model only: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    public LayoutInsertPwdBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Field names do not follow the ids. firstIcon takes slot 4 (img_cap_lock_char), secondIcon
     * slot 2 (img_num_chars), thirdIcon slot 6, logoText slot 1, and the root in slot 0 becomes
     * headerLayout.
     */
    public LayoutInsertPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Only the root carries a binding tag to clear, because slots 1 to 7 were all found by id.
        this.headerLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this narrows it to 0x2
        // and asks for the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this class sets, so hasPendingBindings reports true until the
            // next executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the variable id of viewModel
        if (49 == variableId) {
            // An object under id 49 that is not a LoginViewModel throws ClassCastException here;
            // null passes the cast and clears the model.
            setViewModel((it.dalvara.dea.view.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
