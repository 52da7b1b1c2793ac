/*
 * Binds the add-on deactivation screen through the Android Data Binding library: a root constraint
 * layout, a card, two text views, a button and three frames, each hosting an included child
 * binding. A view model passed through setViewModel or setVariable exposes primaryAddOn LiveData.
 * executeBindings reads that value and pushes it into the three frames' visibility and into each
 * child binding's model. mDirtyFlags, guarded by synchronized(this), records what changed between
 * the setters, the change callbacks and executeBindings. Invalidation, pending checks, lifecycle
 * owner and execution are all forwarded to the three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import it.very.mobile.R;

public class DeactivationAddOnBinding2 extends DeactivationAddOnBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are eleven binding slots. Slots 1 to 3 are the host frames, their includes occupy
        // slots 4 to 6, the view-id table below fills slots 7 to 10, and slot 0 is the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The frame in slot 1 includes addon_recurring into slot 4, which the constructor casts to
        // PlanDetailsBinding; slots 2 and 3 follow the same pattern for slots 5 and 6.
        sIncludes.setIncludes(
                1, new String[]{"addon_recurring"},
                new int[]{4},
                new int[]{R.layout.addon_recurring});
        sIncludes.setIncludes(
                2, new String[]{"addon_standard"},
                new int[]{5},
                new int[]{R.layout.addon_standard});
        sIncludes.setIncludes(
                3, new String[]{"addon_travel"},
                new int[]{6},
                new int[]{R.layout.addon_travel});
        // Views found by resource id, each mapped to the slot index it takes in the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_aggiunta_add_numero, 7);
        sViewsWithIds.put(R.id.cardview_addon, 8);
        sViewsWithIds.put(R.id.tv_description_addon, 9);
        sViewsWithIds.put(R.id.btn_disattiva, 10);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * mapBindings walks the view tree under root and returns an 11-element array indexed by the
     * slot numbers in sIncludes and sViewsWithIds.
     */
    public DeactivationAddOnBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 4 as the local field count, matching local ids 0 to 3 in onFieldChange. After
     * mapping, the tags on the frames and the root are cleared and each included binding is
     * attached as a contained child. invalidateAll then queues the first full bind.
     */
    public DeactivationAddOnBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (app.databinding.PlanDetailsBinding) bindings[4]
                , (app.databinding.SpeedometerDetailBinding) bindings[5]
                , (app.databinding.AddonTravelBinding) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
        this.firstFrame.setTag(null);
        this.secondFrame.setTag(null);
        this.thirdFrame.setTag(null);
        setContainedBinding(this.firstSection);
        setContainedBinding(this.secondSection);
        setContainedBinding(this.thirdSection);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x20 rather than ORing them in. That bit lies inside the 0x32 mask
     * checked by executeBindings, so the next pass re-reads the view model. The children are
     * invalidated too, so they rebind in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        firstSection.invalidateAll();
        secondSection.invalidateAll();
        thirdSection.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any dirty bit or any of the three children reports
     * pending work; the lock is released before the children are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstSection.hasPendingBindings()) {
            return true;
        }
        if (secondSection.hasPendingBindings()) {
            return true;
        }
        if (thirdSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 49 is accepted and routed to setViewModel, and a value of another type
     * there throws ClassCastException. Any other id returns false, so the caller knows nothing was
     * set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.addon.DeactivationAddOnViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x10, notifies observers of property 49 and schedules a rebind. A null view model
     * is allowed; executeBindings then passes null to every target.
     */
    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.addon.DeactivationAddOnViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Forwarded to the children so that LiveData observed inside the included layouts follows the
     * same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstSection.setLifecycleOwner(lifecycleOwner);
        this.secondSection.setLifecycleOwner(lifecycleOwner);
        this.thirdSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from local observable slot 0 to 3 to its handler; slot 1 is the primaryAddOn
     * LiveData registered in executeBindings. An unknown slot returns false, meaning no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStandardBinding((app.databinding.SpeedometerDetailBinding) object, fieldId);
            case 1:
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<app.changeorder.ChangeOrderOffer>) object, fieldId);
            case 2:
                return onChangeRecurringBinding((app.databinding.PlanDetailsBinding) object, fieldId);
            case 3:
                return onChangeTravelBinding((app.databinding.AddonTravelBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler reacts only to fieldId 0 and sets its own bit. Bits 0x1, 0x4 and 0x8 fall
     * outside the 0x32 mask, so they lead only to the executeBindingsOn calls for the children.
     * Bit 0x2, from onChangeViewModelData, makes the next pass re-read the add-on value.
     */
    public final boolean onChangeStandardBinding(app.databinding.SpeedometerDetailBinding StandardBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<app.changeorder.ChangeOrderOffer> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeRecurringBinding(app.databinding.PlanDetailsBinding RecurringBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTravelBinding(app.databinding.AddonTravelBinding TravelBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change arriving while views are updated
     * sets fresh bits and triggers another pass. The mask 0x32 is 0x2 | 0x10 | 0x20: a new
     * LiveData value, a new view model or a full invalidate.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.changeorder.ChangeOrderOffer> viewModelPrimaryAddOn = null;
        app.changeorder.ChangeOrderOffer viewModelPrimaryAddOnGetValue = null;
        it.dalvara.dea.view.addon.DeactivationAddOnViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x32L) != 0) {


            if (viewModel != null) {
                // read viewModel.primaryAddOn
                viewModelPrimaryAddOn = viewModel.getPrimaryAddOn();
            }
            // Re-registers local slot 1 on each qualifying pass, so the observer follows whichever
            // LiveData the current view model returns; null is passed when there is no view model.
            updateLiveDataRegistration(1, viewModelPrimaryAddOn);


            if (viewModelPrimaryAddOn != null) {
                // read viewModel.primaryAddOn.getValue()
                viewModelPrimaryAddOnGetValue = viewModelPrimaryAddOn.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // The same value, possibly null, goes to setAddOnVisibility for all three frames and
            // to each child's setter.
            app.binding.BindingAdapters.setAddOnVisibility(this.firstFrame, viewModelPrimaryAddOnGetValue);
            app.binding.BindingAdapters.setAddOnVisibility(this.secondFrame, viewModelPrimaryAddOnGetValue);
            app.binding.BindingAdapters.setAddOnVisibility(this.thirdFrame, viewModelPrimaryAddOnGetValue);
            this.firstSection.setPlanModel(viewModelPrimaryAddOnGetValue);
            this.secondSection.setConsumptionModel(viewModelPrimaryAddOnGetValue);
            this.thirdSection.setViewModel(viewModelPrimaryAddOnGetValue);
        }
        // Children run their own pending bindings after this one, picking up the models set above.
        executeBindingsOn(firstSection);
        executeBindingsOn(secondSection);
        executeBindingsOn(thirdSection);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): standard
        flag 1 (0x2L): viewModel.primaryAddOn
        flag 2 (0x4L): recurring
        flag 3 (0x8L): travel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag mapping end*/
}
