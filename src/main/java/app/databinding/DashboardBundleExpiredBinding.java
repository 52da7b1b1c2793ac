/*
 * Binds a dashboard view model to a layout that holds a card pager and an included slider layout,
 * and shows or hides each of them from LiveData. Setting the view model, or a change in a watched
 * LiveData, sets bits in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later snapshots and clears those bits, re-reads only the values the set bits reach, re-registers
 * the LiveData it read and applies the visibility. The included binding gets the same view model,
 * lifecycle owner and invalidation, and runs at the end of each pass, so the two layouts stay in
 * step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import it.very.mobile.R;

/**
 * Four binding slots: 0 is the container LinearLayout, 1 the card pager, 2 the included slider
 * layout's binding and 3 the image view. Three local fields track the expiredFlag LiveData (0),
 * the included binding (1) and the offerState LiveData (2).
 */
public class DashboardBundleExpiredBinding extends DashboardBinding10 {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the slot count that the first constructor passes to mapBindings.
        sIncludes = new IncludedLayouts(4);
        // The include sits under slot 0, the container, and its binding lands in slot 2.
        sIncludes.setIncludes(0,
            new String[] {"dashboard_bundle_expired_card"},
            new int[] {2},
            new int[] {R.layout.dashboard_bundle_expired_card});
        sViewsWithIds = new SparseIntArray();
        // imageView2 has an id but no bound expression; it is only located and stored in slot 3.
        sViewsWithIds.put(R.id.imageView2, 3);
    }

    /**
     * Inflation entry point: mapBindings walks root and fills a four-slot array from the include
     * and id tables, and the second constructor casts that array into typed fields.
     */
    public DashboardBundleExpiredBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DashboardBundleExpiredBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, and it must cover the field ids 0 to 2 that onFieldChange
        // and updateLiveDataRegistration use.
        super(bindingComponent, root, 3
            , (app.databinding.DashboardBinding14) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (it.dalvara.dea.widget.cardslider.CardSliderViewPager) bindings[1]
            );
        // Links the included binding to this one as its container.
        setContainedBinding(this.slidersLayout);
        // Clears the binding tags that mapBindings used to locate these views.
        this.container.setTag(null);
        this.cardPager.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first full bind. invalidateAll replaces the all-ones initial flags with 0x10,
        // and every mask in executeBindings includes 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of or-ing: 0x10 alone reaches every branch, so any bits already
                // pending add nothing.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the include as well, so one full refresh rebinds both layouts.
        slidersLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or the include still has work; the include is checked
        // outside this lock because it guards its own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (slidersLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the only variable id accepted here; any other id returns false, telling the caller
        // this layout has no such variable. The cast throws ClassCastException for a wrong type,
        // while null passes.
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.dashboard.DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1c and 0x18, so a new view model makes the next pass
            // re-read and re-register both LiveData and push the model into the include.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that property 49 changed, before scheduling the
        // rebind.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include's LiveData observers follow the same lifecycle.
        slidersLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable changes. localFieldId is the slot given at
        // registration: 0 for expiredFlag, 2 for offerState, 1 for the include. Returning true
        // tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onExpiredFlagChanged((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onDashboardBundleChanged((app.databinding.DashboardBinding14) object, fieldId);
            case 2 :
                return onOfferStateChanged((androidx.lifecycle.MediatorLiveData<app.dashboard.UserStatus>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData value, counts. It sets 0x1, which only masks 0x1d
     * and 0x19 test, so only the cardPager visibility is recomputed.
     */
    public final boolean onExpiredFlagChanged(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelExpiredFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x4, which masks 0x1d and 0x1c test, so only the include's root visibility is
     * recomputed.
     */
    public final boolean onOfferStateChanged(androidx.lifecycle.MediatorLiveData<app.dashboard.UserStatus> ViewModelOfferState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change reported by the included binding with fieldId 0 sets 0x2.
     */
    public final boolean onDashboardBundleChanged(app.databinding.DashboardBinding14 DashboardBundle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives while the bindings run sets
        // bits in mDirtyFlags again and is handled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<app.dashboard.UserStatus> androidxLifecycleMediatorLiveDataUserStatusViewModelGetOfferStateViewModel = null;
        app.dashboard.UserStatus ViewModelOfferStateUserStatus = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> androidxLifecycleMediatorLiveDataBooleanViewModelGetExpiredFlagViewModel = null;
        java.lang.Boolean ViewModelExpiredFlagBoolean = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOfferStateShow = false;
        it.dalvara.dea.view.dashboard.DashboardViewModel viewModel = mViewModel;
        int viewModelGetExpiredFlagViewMODELGETBANNERDATAViewMODELSHOWVISIBLEViewGONE = 0;
        int viewModelGetOfferStateViewMODELGETOFFERSTATEViewMODELSHOWVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelExpiredFlag = false;

        // 0x1d joins the bits that force a re-read of either LiveData (0x1, 0x4, 0x8, 0x10).
        if ((dirtyFlags & 0x1dL) != 0) {
                // Expired-flag branch, entered for 0x1, 0x8 or 0x10.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.expiredFlag
                            androidxLifecycleMediatorLiveDataBooleanViewModelGetExpiredFlagViewModel = viewModel.getExpiredFlag();
                        }
                        // Re-registers local field 0 on every pass that enters this branch.
                        // Passing null when there is no view model or LiveData drops the earlier
                        // observer, and a different LiveData replaces the old one.
                        updateLiveDataRegistration(0, androidxLifecycleMediatorLiveDataBooleanViewModelGetExpiredFlagViewModel);


                        if (androidxLifecycleMediatorLiveDataBooleanViewModelGetExpiredFlagViewModel != null) {
                            // read ViewModel.expiredFlag.getValue()
                            ViewModelExpiredFlagBoolean = androidxLifecycleMediatorLiveDataBooleanViewModelGetExpiredFlagViewModel.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.expiredFlag.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelExpiredFlag = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelExpiredFlagBoolean);
                        // safeUnbox has turned a null value into false, so a missing or unset flag
                        // hides the pager. 0x40 or 0x20 records which side was taken, as listed in
                        // the flag mapping.
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelExpiredFlag) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.expiredFlag.getValue()) ? View.VISIBLE : View.GONE
                        viewModelGetExpiredFlagViewMODELGETBANNERDATAViewMODELSHOWVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelExpiredFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Offer-state branch, entered for 0x4, 0x8 or 0x10. A null view model, LiveData or
                // value leaves show false, which gives GONE.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.offerState
                            androidxLifecycleMediatorLiveDataUserStatusViewModelGetOfferStateViewModel = viewModel.getOfferState();
                        }
                        // Local field 2 tracks offerState the same way that field 0 tracks
                        // expiredFlag.
                        updateLiveDataRegistration(2, androidxLifecycleMediatorLiveDataUserStatusViewModelGetOfferStateViewModel);


                        if (androidxLifecycleMediatorLiveDataUserStatusViewModelGetOfferStateViewModel != null) {
                            // read ViewModel.offerState.getValue()
                            ViewModelOfferStateUserStatus = androidxLifecycleMediatorLiveDataUserStatusViewModelGetOfferStateViewModel.getValue();
                        }


                        if (ViewModelOfferStateUserStatus != null) {
                            // read ViewModel.offerState.getValue().show
                            androidxDatabindingViewDataBindingSafeUnboxViewModelOfferStateShow = ViewModelOfferStateUserStatus.getShow();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.offerState.getValue().show)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelOfferStateShow = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelOfferStateShow);
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelOfferStateShow) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.offerState.getValue().show) ? View.VISIBLE : View.GONE
                        viewModelGetOfferStateViewMODELGETOFFERSTATEViewMODELSHOWVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelOfferStateShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Only a view model change (0x8) or a full refresh (0x10) pushes the view model into the
        // include; LiveData changes alone do not.
        if ((dirtyFlags & 0x18L) != 0) {

            this.slidersLayout.setViewModel(viewModel);
        }
        // Example: an offerState value whose show is true makes the include's root VISIBLE; a null
        // value makes it GONE.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.slidersLayout.getRoot().setVisibility(viewModelGetOfferStateViewMODELGETOFFERSTATEViewMODELSHOWVISIBLEViewGONE);
        }
        // Example: expiredFlag holding true shows the card pager; false or null hides it with
        // GONE.
        if ((dirtyFlags & 0x19L) != 0) {

            this.cardPager.setVisibility(viewModelGetExpiredFlagViewMODELGETBANNERDATAViewMODELSHOWVISIBLEViewGONE);
        }
        // Runs the include's pending bindings after it has received the view model above, so it
        // binds the new model in this same pass.
        executeBindingsOn(slidersLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.expiredFlag
        flag 1 (0x2L): dashboardBundle
        flag 2 (0x4L): ViewModel.offerState
        flag 3 (0x8L): ViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): ViewModel.expiredFlag.getValue().booleanValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): ViewModel.expiredFlag.getValue().booleanValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): ViewModel.offerState.getValue().show ? View.VISIBLE : View.GONE
        flag 8 (0x100L): ViewModel.offerState.getValue().show ? View.VISIBLE : View.GONE
    flag mapping end*/
}
