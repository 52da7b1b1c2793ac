/*
 * Binds a ChangeOrderOffer view model to a layout with two ConstraintLayouts, one of which hosts
 * an included layout driven by a SummaryBinding held as headerInclude. Setters record what changed
 * as bits in mDirtyFlags under a lock and request a rebind. executeBindings later reads and clears
 * those bits, then updates the views. A non-null view model shows constraintTop, and the model is
 * passed to the include through setItem. Lifecycle owner and invalidation are forwarded to the
 * include so that parent and child rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.changeorder.ChangeOrderOffer;
import it.very.mobile.R;

public class AddonActivableBinding extends HeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots are reserved: slot 1 (constraintBottom) hosts the
        // addon_security_activable include, and its binding lands in slot 2, where the second
        // constructor reads the SummaryBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1,
                new String[] {"addon_security_activable"},
                new int[] {2},
                new int[] {R.layout.addon_security_activable});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintTop;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintBottom;

    public AddonActivableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AddonActivableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included SummaryBinding,
        // handled in onFieldChange.
        super(bindingComponent, root, 1
                , (app.databinding.SummaryBinding) bindings[2]
        );
        // Registering the include as contained ties its rebind requests to this parent binding.
        setContainedBinding(this.headerInclude);
        this.constraintTop = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintTop.setTag(null);
        this.constraintBottom = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintBottom.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag value with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ChangeOrderOffer viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed; executeBindings tests it through the 0x6
            // mask.
            mDirtyFlags |= 0x2L;
        }
        // 3 is the same variable id that setVariable matches.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x4 alone already forces
                // every view update in executeBindings.
                mDirtyFlags = 0x4L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, since executeBindings runs it
        // through executeBindingsOn.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false so the caller knows the variable is
        // not part of this layout.
        if (3 == variableId) {
            setViewModel((app.changeorder.ChangeOrderOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivableSecurity((app.databinding.SummaryBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeActivableSecurity(app.databinding.SummaryBinding Activable, int fieldId) {
        // Only property id 0 marks the include dirty (0x1); other ids return false and request
        // nothing.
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
            // Flags are copied and cleared under the lock, so changes that arrive during the bind
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.changeorder.ChangeOrderOffer viewModel = mViewModel;
        int dataBindingViewModelNullViewVISIBLEViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNull = false;

        // The mask fires on a view model change (0x2) or a full rebind (0x4). For example,
        // dirtyFlags 0x1 alone gives 0x1 & 0x6 = 0, so the view updates are skipped and only the
        // include's own bindings run.
        if ((dirtyFlags & 0x6L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxViewModelNull = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(viewModel != null));
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelNull) {
                        if((dirtyFlags & 0x6L) != 0) {
                                dirtyFlags |= 0x10L;
                        }
                }
                else {
                        if((dirtyFlags & 0x6L) != 0) {
                                dirtyFlags |= 0x8L;
                        }
                }
            // A null view model gives INVISIBLE, so constraintTop keeps its space in the layout.
            dataBindingViewModelNullViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The include receives the view model even when it is null.
            this.headerInclude.setItem(viewModel);
            this.constraintTop.setVisibility(dataBindingViewModelNullViewVISIBLEViewINVISIBLE);
        }
        // Runs on every pass, whatever bits were set.
        executeBindingsOn(headerInclude);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flags: 0x1 included layout, 0x2 view model, 0x4 full rebind,
       0x8 view model null, 0x10 view model not null */
}
