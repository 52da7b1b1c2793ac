/*
 * Binds a card with three frames, each hosting an included layout, to a view model whose selected
 * add-on is observed as LiveData. Setting the view model, or a change in that LiveData, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then reads the selected option's item,
 * sets each frame's visibility from it and passes it to the three included bindings. Invalidation,
 * pending checks and the lifecycle owner are all forwarded to the includes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

public class TalbeBexBinding9 extends TalbeBexCardBinding {

    /**
     * Maps the 11 binding slots to includes: slots 1, 2 and 3 are frames whose included layouts
     * are bound at slots 4, 5 and 6.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"addon_recurring_activable"},
            new int[] {4},
            new int[] {R.layout.addon_recurring_activable});
        sIncludes.setIncludes(2, 
            new String[] {"addon_standard"},
            new int[] {5},
            new int[] {R.layout.addon_standard});
        sIncludes.setIncludes(3, 
            new String[] {"addon_travel_activable"},
            new int[] {6},
            new int[] {R.layout.addon_travel_activable});
        // Views that have ids but no binding expression go to slots 7 to 10, so the constructor
        // can cast them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_aggiunta_add_numero, 7);
        sViewsWithIds.put(R.id.cardview_addon, 8);
        sViewsWithIds.put(R.id.tv_description_addon, 9);
        sViewsWithIds.put(R.id.btn_attiva, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TalbeBexBinding9(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 11-element array using the include and id
        // tables above. The second constructor then casts that array's entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public TalbeBexBinding9(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local field ids, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (SpeedometerBinding) bindings[4]
            , (SpeedometerDetailBinding) bindings[5]
            , (PriceSummaryBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.firstFrame.setTag(null);
        this.secondFrame.setTag(null);
        this.thirdFrame.setTag(null);
        setContainedBinding(this.firstInclude);
        setContainedBinding(this.secondInclude);
        setContainedBinding(this.thirdInclude);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit and lies inside the 0x32 mask in executeBindings, so a
                // full invalidation re-reads the view model.
                mDirtyFlags = 0x20L;
        }
        firstInclude.invalidateAll();
        secondInclude.invalidateAll();
        thirdInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts, because executeBindings also runs the includes.
        if (firstInclude.hasPendingBindings()) {
            return true;
        }
        if (secondInclude.hasPendingBindings()) {
            return true;
        }
        if (thirdInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 49 is handled. Any other id returns false, so a caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.offer.change.TalbeBexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.offer.change.TalbeBexViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls inside the 0x32 mask, so the next executeBindings re-reads the
            // selected add-on from the new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so the LiveData they observe follows this binding's
        // lifecycle.
        firstInclude.setLifecycleOwner(lifecycleOwner);
        secondInclude.setLifecycleOwner(lifecycleOwner);
        thirdInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 1 is the LiveData registered in executeBindings. An unknown id returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onAddonStandardChange((SpeedometerDetailBinding) object, fieldId);
            case 1 :
                return onStateChange((androidx.lifecycle.MutableLiveData<it.dalvara.dea.view.offer.change.TalbeBexViewModel.SelectedOption>) object, fieldId);
            case 2 :
                return onAddonRecurringChange((SpeedometerBinding) object, fieldId);
            case 3 :
                return onAddonTravelChange((PriceSummaryBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onAddonStandardChange(SpeedometerDetailBinding AddonStandard, int fieldId) {
        // Field id 0 signals a change to the whole observed object, and other field ids are
        // ignored. Bit 0x1 lies outside the 0x32 mask, so it only leads to the include pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateChange(androidx.lifecycle.MutableLiveData<it.dalvara.dea.view.offer.change.TalbeBexViewModel.SelectedOption> State, int fieldId) {
        // Bit 0x2 is inside the 0x32 mask, so a new LiveData value makes executeBindings re-read
        // the item and update all three frames.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAddonRecurringChange(SpeedometerBinding AddonRecurring, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAddonTravelChange(PriceSummaryBinding AddonTravel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<it.dalvara.dea.view.offer.change.TalbeBexViewModel.SelectedOption> State = null;
        it.dalvara.dea.view.offer.change.TalbeBexViewModel.SelectedOption stateGetValue = null;
        app.changeorder.ChangeOrderOffer stateGetValueItem = null;
        it.dalvara.dea.view.offer.change.TalbeBexViewModel viewModel = mViewModel;

        // 0x32 combines the catch-all 0x20, view model 0x10 and state 0x2 bits. For example, after
        // invalidateAll the flags are 0x20, and 0x20 & 0x32 is nonzero, so this branch runs.
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedAddOn
                    State = viewModel.getSelectedAddOn();
                }
                // Registers State under local field id 1 so its changes reach onStateChange. With
                // a null view model, State is null and no LiveData stays observed.
                updateLiveDataRegistration(1, State);


                // A null view model, LiveData or value leaves the item null, and that null is then
                // passed to the frames and includes.
                if (State != null) {
                    // read viewModel.selectedAddOn.getValue()
                    stateGetValue = State.getValue();
                }


                if (stateGetValue != null) {
                    // read viewModel.selectedAddOn.getValue().getItem()
                    stateGetValueItem = stateGetValue.getItem();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            app.binding.BindingAdapters.setAddOnVisibility(this.firstFrame, stateGetValueItem);
            app.binding.BindingAdapters.setAddOnVisibility(this.secondFrame, stateGetValueItem);
            app.binding.BindingAdapters.setAddOnVisibility(this.thirdFrame, stateGetValueItem);
            this.firstInclude.setViewModel(stateGetValueItem);
            this.secondInclude.setConsumptionModel(stateGetValueItem);
            this.thirdInclude.setViewModel(stateGetValueItem);
        }
        // The includes are executed on every pass, even when only their own bits (0x1, 0x4 or 0x8)
        // were dirty.
        executeBindingsOn(firstInclude);
        executeBindingsOn(secondInclude);
        executeBindingsOn(thirdInclude);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addonStandard
        flag 1 (0x2L): state
        flag 2 (0x4L): addonRecurring
        flag 3 (0x8L): addonTravel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
