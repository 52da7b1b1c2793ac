/*
 * Builds the FAQ list screen's binding from its inflated root. mapBindings fills a two-slot array,
 * the constructor takes the root layout from slot 0 and passes the button in slot 1 to the base
 * class, and invalidateAll then schedules a first pass. The dirty flag word ties the pass
 * together: invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it.
 * setVariable sends variable id 49 to setFaqListViewModel, which only stores the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;

/**
 * FAQ list screen with no bound expressions; only the detail button's id is mapped.
 */
public class FaqListFragmentBindingImpl extends FaqListFragmentBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 goes to the detail button and slot 0 holds the root, which is why the size passed
        // to mapBindings is 2.
        sViewsWithIds.put(R.id.detail_faq_button, 1);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FaqListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FaqListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, after both views are assigned, so the first pass is scheduled on a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 only marks a pending pass; executeBindings has nothing to apply.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones start value that is in place before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 49 is accepted. Any other id returns false and leaves the model unchanged.
        if (49 == variableId) {
            setFaqListViewModel((it.dalvara.dea.view.support.faqlist.FaqListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaqListViewModel(@Nullable it.dalvara.dea.view.support.faqlist.FaqListViewModel FaqListViewModel) {
        // The model is only stored. No dirty bit is set and no rebind is requested, so no view
        // changes from here.
        this.mFaqListViewModel = FaqListViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, and after it hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
