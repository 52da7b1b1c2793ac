/*
 * Backs an option row whose root ConstraintLayout holds a name TextView and a divider View, both
 * found by id, and accepts a DashboardOffer.PlanOffer as its variable. The offer is only stored.
 * No field is observed and executeBindings only clears the dirty flags, so nothing in the row is
 * written from it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dashboard2.DashboardOffer;
import it.very.mobile.R;

public class OptionRowBindingImpl extends AbstractOptionRowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 and 2 are the two id-mapped views, giving the three slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.optionName, 1);
        sViewsWithIds.put(R.id.divider, 2);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public OptionRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OptionRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields are declared, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout uses variable id 19 rather than the 49 used by the other bindings here. Any
        // other id returns false.
        if (19 == variableId) {
            setViewModel((DashboardOffer.PlanOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the offer only. No dirty bit is set and no rebind is requested.
     */
    public void setViewModel(@Nullable DashboardOffer.PlanOffer ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first. The constructor's invalidateAll narrows the value to 0x2, which
     * executeBindings then clears.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
