/*
 * Binds the roaming fragment by passing its view model into an included body binding.
 * Invalidation, the pending-bindings check and the lifecycle owner are all forwarded to that child
 * binding. executeBindings sets the child's model when the view model or the invalidation flag is
 * dirty, then always runs the child's own bindings.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import it.very.mobile.R;

public class DashboardRoamingFragmentBindingImpl extends DashboardRoamingFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A four-slot include table: the dashboard_new_body layout is included at the root and its
        // binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"dashboard_new_body"},
            new int[] {1},
            new int[] {it.very.mobile.R.layout.dashboard_new_body});
        // The bottom guideline and footer have ids but no bound expressions, so they take slots 2
        // and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_bottom, 2);
        sViewsWithIds.put(R.id.footer, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DashboardRoamingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, included body 1, guideline 2, footer 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DashboardRoamingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, watches the included body binding.
        super(bindingComponent, root, 1
            , (it.dalvara.dea.databinding.DashboardNewBodyBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh reaches both layouts.
        bodyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own pending changes also counts, so callers flushing bindings include
        // the body.
        if (bodyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setViewModel((it.dalvara.dea.view.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Only variable id 33 is accepted; any other id returns false.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.dashboard.DashboardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same lifecycle owner to observe LiveData in its own bindings.
        bodyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBodyBindingChanged((it.dalvara.dea.databinding.DashboardNewBodyBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onBodyBindingChanged(it.dalvara.dea.databinding.DashboardNewBodyBinding BodyBinding, int fieldId) {
        // Only fieldId 0 marks the body slot dirty with 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.dalvara.dea.view.dashboard.DashboardViewModel viewModel = mViewModel;
        // Mask 0x6 covers a new view model (0x2) and invalidation (0x4); a null view model is
        // passed on unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            this.bodyBinding.setModel(viewModel);
        }
        // The child's bindings run on every pass, even when no flag here was set.
        executeBindingsOn(bodyBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bodyBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
