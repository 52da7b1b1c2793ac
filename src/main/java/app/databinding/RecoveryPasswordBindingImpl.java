/*
 * Ties the recovery-password layout's views to fields and runs the ViewDataBinding rebind cycle
 * without reading any variable. mapBindings fills an array using the id map in the static block.
 * The second constructor casts slots 1 to 8 into the base class's fields and keeps slot 0 as the
 * root, then invalidateAll sets a dirty bit and schedules a rebind. executeBindings only clears
 * the bits, so this binding writes no view after inflation, and hasPendingBindings turns false
 * once it has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

public class RecoveryPasswordBindingImpl extends RecoveryPasswordBinding {


    /**
     * Null because the layout declares no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Slots 1 to 8 here, plus slot 0 for the root, make up the 9 slots asked of mapBindings; a
        // new id needs a free slot and a larger count there.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.guideline_start, 1);
        sViewsWithIds.put(R.id.guideline_end, 2);
        sViewsWithIds.put(R.id.recovery_password_message, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.email_edittext, 5);
        sViewsWithIds.put(R.id.btn_login_container, 6);
        sViewsWithIds.put(R.id.reset_button, 7);
        sViewsWithIds.put(R.id.reset_button_disabled, 8);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1L, with all bits set, so the binding counts as pending even before invalidateAll
     * replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;


    public RecoveryPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    public RecoveryPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own order, not slot order: the button container
        // from slot 6 comes first and the disabled reset button from slot 8 comes last. The 0 is
        // the count of observed fields.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's marker tag on the root; setRootTag then tags the root view with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set before requestRebind so that the scheduled executeBindings finds work
        // pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
