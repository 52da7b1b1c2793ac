/*
 * Concrete binding for a welcome layout with no data variables: it maps five id-tagged child views
 * plus the root into a six-slot array, passes them to the TellevanWelcomeBinding constructor and
 * tags the root. invalidateAll, hasPendingBindings and executeBindings share the dirty-flag state;
 * since nothing is bound, executeBindings only clears it.
 */
package app.databinding;

import android.view.View;

import it.very.mobile.R;

public class TellevanWelcomeBindingImpl extends TellevanWelcomeBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Each id maps to its slot in the array mapBindings fills; slot 0 holds the root, which is
        // why the constructor requests 6 slots and these indices run from 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_tellevan, 2);
        sViewsWithIds.put(R.id.tv_title_gigagreeqn, 3);
        sViewsWithIds.put(R.id.tv_body_tellevan, 4);
        sViewsWithIds.put(R.id.btn_scopri, 5);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables or expressions, a binding pass only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    public TellevanWelcomeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TellevanWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange never tracking anything; slots are passed
        // in the superclass's parameter order, so slot 5 (btn_scopri) comes first and slot 4
        // precedes slot 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, but invalidateAll narrows the flags to
        // one bit and requests a rebind, so hasPendingBindings stays true until executeBindings
        // zeroes them.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field change needs a rebind; with a local field
        // count of 0 there are no observed fields.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}
