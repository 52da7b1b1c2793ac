/*
 * Concrete login-screen binding that locates the layout's views in one pass over the inflated tree
 * and hands them to the abstract parent. It tracks whether a rebind is pending with a dirty-flag
 * word guarded by the object's monitor. setActivity only stores the reference, and executeBindings
 * pushes nothing to the views; it just clears the flags that invalidateAll set.
 */
package it.midetra.adam.module.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.midetra.adam.module.login.BR;
import it.midetra.adam.very.R;

@SuppressWarnings({"unchecked","deprecation"})
public class ActivityBaseLoginBindingImpl extends ActivityBaseLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 left for the root,
        // which has no entry here; for example, R.id.bg_loading goes to 13 and ends up in
        // bgLoading.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 1);
        sViewsWithIds.put(R.id.guideline_bottom, 2);
        sViewsWithIds.put(R.id.guideline_left, 3);
        sViewsWithIds.put(R.id.guideline_right, 4);
        sViewsWithIds.put(R.id.image_view_logo, 5);
        sViewsWithIds.put(R.id.edit_text_username_layout, 6);
        sViewsWithIds.put(R.id.edit_text_username, 7);
        sViewsWithIds.put(R.id.edit_text_password_layout, 8);
        sViewsWithIds.put(R.id.edit_text_password, 9);
        sViewsWithIds.put(R.id.button_login, 10);
        sViewsWithIds.put(R.id.text_view_terms, 11);
        sViewsWithIds.put(R.id.loading, 12);
        sViewsWithIds.put(R.id.bg_loading, 13);
        sViewsWithIds.put(R.id.progress_loading, 14);
    }

    public ActivityBaseLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root at index 0 plus the fourteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBaseLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the root's existing tag, then setRootTag associates this binding with the root
        // view.
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this binding sets; any nonzero value makes
                // hasPendingBindings report true.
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
        // Only BR.activity (1) is accepted; any other id leaves the binding untouched and returns
        // false, so the caller knows the variable does not belong to this layout.
        if (BR.activity == variableId) {
            setActivity((it.midetra.adam.module.login.ui.activity.LoginBaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable it.midetra.adam.module.login.ui.activity.LoginBaseActivity Activity) {
        // No dirty bit is set here, and executeBindings reads nothing from the activity.
        this.mActivity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0, so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // Starts with every bit set; this initializer runs right after super returns, before the
    // constructor's invalidateAll narrows it to 0x2.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
