/*
 * Keeps supportButton's visibility in step with a DetailsViewModel's twoPaneEnabled LiveData. A
 * new view model, a LiveData change or a full invalidation each set a bit in mDirtyFlags under the
 * object lock, and the first two also ask for a rebind. executeBindings later takes and clears
 * those bits in one locked step, re-registers the observer on the current LiveData and writes the
 * visibility. The constructor maps the views before it calls invalidateAll, so the first pass runs
 * with every input marked dirty.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.details.DetailsViewModel;
import it.dalvara.dea.widget.NavigationButton;

/**
 * Binds the menu details layout. Only viewModel.twoPaneEnabled is observed, and it only sets
 * whether supportButton is shown.
 */
public class LayoutMenuDetailsWithoutTalbeBexBindingImpl extends LayoutMenuDetailsWithoutTalbeBexBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 (root layout and
        // supportButton) have no entry here: they are found by tag, and their tags are cleared
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.middle_guide, 2);
        sViewsWithIds.put(R.id.user_offers_button, 3);
        sViewsWithIds.put(R.id.credit_button, 4);
        sViewsWithIds.put(R.id.traffic_button, 5);
        sViewsWithIds.put(R.id.abroad_button, 6);
        sViewsWithIds.put(R.id.sim_puk_button, 7);
        sViewsWithIds.put(R.id.block_button, 8);
    }

    public LayoutMenuDetailsWithoutTalbeBexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array: one slot for each index 0 to 8 used by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutMenuDetailsWithoutTalbeBexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single local field id 0 used by
        // updateLiveDataRegistration and onFieldChange. The casts read array slots by the indices
        // in sViewsWithIds, so slot 6 (abroad_button) is the first NavigationButton passed up.
        super(bindingComponent, root, 1
            , (NavigationButton) bindings[6]
            , (NavigationButton) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (NavigationButton) bindings[4]
            , (Guideline) bindings[2]
            , (NavigationButton) bindings[1]
            , (NavigationButton) bindings[7]
            , (NavigationButton) bindings[5]
            , (NavigationButton) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.supportButton.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Forces a first pass even if no view model is ever set; with none, supportButton ends up
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 is the full-refresh bit and lies inside the 0x7
                // mask tested in executeBindings, so the whole binding step runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, so a new instance reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 33 returns false so the caller knows this layout has no such variable.
        // A value of the wrong type for id 33 fails at the cast with ClassCastException.
        boolean variableSet = true;
        // 33 is the binding id of the viewModel variable
        if (33 == variableId) {
            setViewModel((DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DetailsViewModel ViewModel) {
        // The model is stored before the dirty bit is raised, so the rebind reads the new model. A
        // null model is accepted and leads to GONE.
        this.mDetailsViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        // This only schedules executeBindings; the views do not change until that pass runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the slot under which twoPaneEnabled was registered. Any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTwoPaneEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTwoPaneEnabled(MutableLiveData<Boolean> ViewModelTwoPaneEnabled, int fieldId) {
        // 0 is the id for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    // Only marks the data dirty. Returning true lets ViewDataBinding request the
                    // rebind itself.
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
            // Taking and clearing the bits under the lock means a change that arrives during the
            // pass sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailsViewModel viewModel = mDetailsViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTwoPaneEnabled = false;
        LiveData<Boolean> viewModelTwoPaneEnabled = null;
        Boolean viewModelTwoPaneEnabledGetValue = null;
        int viewModelTwoPaneEnabledViewVISIBLEViewGONE = 0;

        // 0x7 covers a twoPaneEnabled change (0x1), a new model (0x2) and a full refresh (0x4);
        // any one of them recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.twoPaneEnabled
                    viewModelTwoPaneEnabled = viewModel.getTwoPaneEnabled();
                }
                // This runs even when the LiveData is null, so the observer on a previous model's
                // LiveData is dropped. Slot 0 here must match the case in onFieldChange.
                updateLiveDataRegistration(0, viewModelTwoPaneEnabled);

                // A null viewModel, null LiveData or null value all unbox to false, so
                // supportButton becomes GONE.
                if (viewModelTwoPaneEnabled != null) {
                    // read viewModel.twoPaneEnabled.getValue()
                    viewModelTwoPaneEnabledGetValue = viewModelTwoPaneEnabled.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.twoPaneEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTwoPaneEnabled = ViewDataBinding.safeUnbox(viewModelTwoPaneEnabledGetValue);
            // Records the outcome bit from the flag mapping on the local copy only: 0x10 for true,
            // 0x8 for false.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelTwoPaneEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.twoPaneEnabled.getValue()) ? View.VISIBLE : View.GONE
                viewModelTwoPaneEnabledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTwoPaneEnabled) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: a value of Boolean.TRUE gives VISIBLE (0), while FALSE or null gives GONE (8).
        if ((dirtyFlags & 0x7L) != 0) {
            this.supportButton.setVisibility(viewModelTwoPaneEnabledViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.twoPaneEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(viewModel.twoPaneEnabled.getValue()) is false
        flag 4 (0x10L): safeUnbox(viewModel.twoPaneEnabled.getValue()) is true
    flag mapping end*/
}
