/*
 * Binds the add-on deactivation fragment. setViewModel stores the view model and raises bit 0x10;
 * executeBindings then reads the view model's ChangeOrderOffer LiveData, observes it as local
 * field 1, and pushes its current value to three frames and three included add-on bindings.
 * Changes from the LiveData and from the child bindings (local fields 0, 2 and 3) enter through
 * onFieldChange and set bits 0x1 to 0x8. Every read and write of mDirtyFlags in the methods
 * happens inside synchronized(this), and each included binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;

public class DeactivationAddonFragmentBindingImpl extends DeactivationAddonFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots in all. Each setIncludes call places one add-on layout inside frame slot 1, 2
        // or 3 and puts its binding in slot 4, 5 or 6, matching the casts in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"addon_recurring"},
            new int[] {4},
            new int[] {R.layout.addon_recurring});
        sIncludes.setIncludes(2, 
            new String[] {"addon_standard"},
            new int[] {5},
            new int[] {R.layout.addon_standard});
        sIncludes.setIncludes(3, 
            new String[] {"addon_travel"},
            new int[] {6},
            new int[] {R.layout.addon_travel});
        // Slots 7 to 10 are found by resource id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_aggiunta_add_numero, 7);
        sViewsWithIds.put(R.id.cardview_addon, 8);
        sViewsWithIds.put(R.id.tv_description_addon, 9);
        sViewsWithIds.put(R.id.btn_disattiva, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeactivationAddonFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DeactivationAddonFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields: 0 is the standard add-on, 1 the ChangeOrderOffer LiveData, 2
        // the recurring add-on and 3 the travel add-on, as dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (it.dalvara.dea.databinding.AddonRecurringBinding) bindings[4]
            , (it.dalvara.dea.databinding.AddonStandardBinding) bindings[5]
            , (it.dalvara.dea.databinding.AddonTravelBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.firstFrame.setTag(null);
        this.secondFrame.setTag(null);
        this.thirdFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and lies in the 0x32 mask, so the next pass rebinds
                // everything; the three children are invalidated too because they keep their own
                // flags.
                mDirtyFlags = 0x20L;
        }
        recurringAddon.invalidateAll();
        standardAddon.invalidateAll();
        travelAddon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole fragment binding pending.
        if (recurringAddon.hasPendingBindings()) {
            return true;
        }
        if (standardAddon.hasPendingBindings()) {
            return true;
        }
        if (travelAddon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For any id other than 33 nothing is stored and false is returned.
        if (33 == variableId) {
            setViewModel((it.dalvara.dea.view.addon.DeactivationAddOnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.addon.DeactivationAddOnViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in the 0x32 mask, so the offer is re-read from the new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding receives the same owner, so its LiveData observation follows the
        // fragment's lifecycle.
        this.recurringAddon.setLifecycleOwner(lifecycleOwner);
        this.standardAddon.setLifecycleOwner(lifecycleOwner);
        this.travelAddon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStandardAddon((it.dalvara.dea.databinding.AddonStandardBinding) object, fieldId);
            case 1 :
                return onChangeViewModelChangeOrderOffer((androidx.lifecycle.MutableLiveData<it.dalvara.windmanager.model.offers.ChangeOrderOffer>) object, fieldId);
            case 2 :
                return onChangeRecurringAddon((it.dalvara.dea.databinding.AddonRecurringBinding) object, fieldId);
            case 3 :
                return onChangeTravelAddon((it.dalvara.dea.databinding.AddonTravelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStandardAddon(it.dalvara.dea.databinding.AddonStandardBinding StandardAddon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is outside the 0x32 mask, so a change in the standard add-on is applied
                    // only by executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelChangeOrderOffer(androidx.lifecycle.MutableLiveData<it.dalvara.windmanager.model.offers.ChangeOrderOffer> ViewModelChangeOrderOffer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in the 0x32 mask, so a new ChangeOrderOffer value refreshes the
                    // frames and the children's offers.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRecurringAddon(it.dalvara.dea.databinding.AddonRecurringBinding RecurringAddon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTravelAddon(it.dalvara.dea.databinding.AddonTravelBinding TravelAddon, int fieldId) {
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
            // Flags are copied and cleared under the lock so that bits raised during binding
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.dalvara.dea.view.addon.DeactivationAddOnViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<it.dalvara.windmanager.model.offers.ChangeOrderOffer> viewModelChangeOrderOffer = null;
        it.dalvara.windmanager.model.offers.ChangeOrderOffer viewModelChangeOrderOfferGetValue = null;

        // Example: after setViewModel the flags hold 0x10, and 0x10 & 0x32 is non-zero, so the
        // offer is read. A change only from the standard add-on (0x1) gives 0 and skips this
        // block.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // A null view model leaves both the LiveData and the offer value null.
                    viewModelChangeOrderOffer = viewModel.getChangeOrderOffer();
                }
            // Registered as local field 1 on every pass, so its updates return as bit 0x2 and
            // observation follows a replaced view model.
            updateLiveDataRegistration(1, viewModelChangeOrderOffer);


                if (viewModelChangeOrderOffer != null) {
                    viewModelChangeOrderOfferGetValue = viewModelChangeOrderOffer.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The same offer value, possibly null, is handed to the visibility adapter for each
            // frame and to each included binding.
            it.dalvara.dea.view.binding.AdaptersKt.setAddOnVisibility(this.firstFrame, viewModelChangeOrderOfferGetValue);
            it.dalvara.dea.view.binding.AdaptersKt.setAddOnVisibility(this.secondFrame, viewModelChangeOrderOfferGetValue);
            it.dalvara.dea.view.binding.AdaptersKt.setAddOnVisibility(this.thirdFrame, viewModelChangeOrderOfferGetValue);
            this.recurringAddon.setOffer(viewModelChangeOrderOfferGetValue);
            this.standardAddon.setOffer(viewModelChangeOrderOfferGetValue);
            this.travelAddon.setOffer(viewModelChangeOrderOfferGetValue);
        }
        // Children are executed on every pass regardless of the flags, which is how their own
        // changes reach their views.
        executeBindingsOn(recurringAddon);
        executeBindingsOn(standardAddon);
        executeBindingsOn(travelAddon);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
