/*
 * Binds the bonus-credit info layout: two text views found by id and a NestedScrollView root. It
 * also holds a TopUpViewModel variable that is stored but never read during a pass.
 * executeBindings only clears the dirty flags, so nothing on screen depends on the variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import it.very.mobile.R;
import it.dalvara.dea.view.topup.TopUpViewModel;

public class FragmentInfoBonusCreditBindingImpl extends FragmentInfoBonusCreditBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_info and tv_terms fill slots 1 and 2. Slot 0 is the root, hence a three-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_info, 1);
        sViewsWithIds.put(R.id.tv_terms, 2);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView root;
    /**
     * All bits are set until invalidateAll narrows them to 0x2 during construction.
     */
    public long dirtyFlags = -1L;
    public FragmentInfoBonusCreditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentInfoBonusCreditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // this.root is the NestedScrollView field. The bare root below is the constructor
        // parameter, which the field name hides.
        this.root = (androidx.core.widget.NestedScrollView) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (49 == variableId) {
            // Id 49 routes to setViewModel, which only assigns; no flag is set and no rebind is
            // requested.
            setViewModel((TopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TopUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
