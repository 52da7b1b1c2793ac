/*
 * Binds the layout that holds a LinearLayout root, two TextViews and a Button to the
 * MnpInProgressFragmentBinding base. No values flow from a view model into the views. The
 * constructors find the views once through mapBindings. The dirty-flag methods only track whether
 * a rebind was asked for: invalidateAll sets the flag, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;
import it.dalvara.dea.view.mnp.MnpViewModel;

public class MnpInProgressFragmentBindingImpl extends MnpInProgressFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id found here maps to its slot in the bindings array, so slots 1 to 3 become the
        // title, the message and the close button passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_mnp_in_progress_title, 1);
        sViewsWithIds.put(R.id.confirm_mnp_in_progress_message, 2);
        sViewsWithIds.put(R.id.close_confirm_mnp_in_progress, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public MnpInProgressFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: slot 0 is the root LinearLayout and slots 1 to 3 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MnpInProgressFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no LiveData is observed and onFieldChange never has a slot to
        // report.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class sets. Assigning instead of OR-ing also
                // replaces the all-ones starting value of mDirtyFlags, since the field initializer
                // runs before the constructor body that calls this.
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
        // Only variable id 33 is accepted; any other id returns false, so the caller knows the
        // layout has no such variable.
        if (33 == variableId) {
            setViewModel((MnpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MnpViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
