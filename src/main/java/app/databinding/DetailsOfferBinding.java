/*
 * Binds a dashboard view model and a details view model to an offer-details screen: a scroll view
 * with three included layouts and several views whose visibility and enabled state follow LiveData
 * on the dashboard model. Setters and LiveData observers set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings snapshots and clears those bits, re-reads only the
 * LiveData the bits reach, re-registers it and applies visibility, enabled state and the includes'
 * view models. Invalidation, lifecycle owner and pending checks are forwarded to the includes,
 * which run at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.dashboard2.DashboardOffer;
import app.dashboard2.SecurityStatus;
import app.subscription.SubscriptionChecker;
import app.subscription.SubscriptionChecker.SubscriptionStatus;
import it.very.mobile.R;

/**
 * Eighteen slots: 0 and 1 are the scroll view and its inner ConstraintLayout, 2 to 4 the views
 * bound by expressions, 5 to 7 the includes and 8 to 17 the views with ids. Six local fields, 0 to
 * 5, track the three includes and three LiveData.
 */
public class DetailsOfferBinding extends OfferChangeBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 18 slots. Three includes under mboundView1 (slot 1) land in slots 5, 6 and 7 as
        // infoRow, priceInfo and actions (named after the include ids).
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(1,
            new String[] {"offer_details_layout", "offer_amount_layout", "layout_menu_details"},
            new int[] {5, 6, 7},
            new int[] {R.layout.offer_details_layout, R.layout.offer_amount_layout, R.layout.layout_menu_details});
        // These views are located by id only for direct access; none of them is touched in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
        sViewsWithIds.put(R.id.frm_security, 10);
        sViewsWithIds.put(R.id.imgSecurity, 11);
        sViewsWithIds.put(R.id.txtVeryProtetti, 12);
        sViewsWithIds.put(R.id.txtFreeForMonth, 13);
        sViewsWithIds.put(R.id.txtVeryProtettiSubtitle, 14);
        sViewsWithIds.put(R.id.btnActiveSecurity, 15);
        sViewsWithIds.put(R.id.buy_new_smartphone, 16);
        sViewsWithIds.put(R.id.buy_new_sim, 17);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public DetailsOfferBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 18 slots from the include and id tables before the second
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public DetailsOfferBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, covering the ids 0 to 5 dispatched in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (app.databinding.DashboardDetailsBinding) bindings[5]
            , (app.databinding.DashboardBinding5) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (it.dalvara.dea.databinding.LayoutMenuDetailsBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Clears the binding tags that mapBindings used to find the expression-bound views.
        this.offerLayout.setTag(null);
        // Each setContainedBinding call links one include (slots 5, 6 and 7) to this binding as
        // its container.
        setContainedBinding(this.infoRow);
        setContainedBinding(this.priceInfo);
        this.activateText.setTag(null);
        // The root and its inner layout are held here rather than in OfferChangeBinding.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.actions);
        this.renewalTariffText.setTag(null);
        setRootTag(root);
        // Starts with 0x200, the full-refresh bit that every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of or-ing: 0x200 alone reaches every branch, so other pending
                // bits add nothing.
                mDirtyFlags = 0x200L;
        }
        // Each include is invalidated too, so a full refresh rebinds all three.
        infoRow.invalidateAll();
        priceInfo.invalidateAll();
        actions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set, otherwise if any include still has work; the includes are
        // checked outside this lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoRow.hasPendingBindings()) {
            return true;
        }
        if (priceInfo.hasPendingBindings()) {
            return true;
        }
        if (actions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 18, 7 and 49 map to the three view-model setters, and any other id returns false.
        // Each cast throws ClassCastException for a wrong type, while null passes.
        if (18 == variableId) {
            setDashboardViewModel((it.dalvara.dea.view.dashboard.DashboardViewModel) variable);
        }
        else if (7 == variableId) {
            setTalbeBexViewModel((it.dalvara.dea.view.offer.change.TalbeBexViewModel) variable);
        }
        else if (49 == variableId) {
            setDetailsViewModel((it.dalvara.dea.view.details.DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDashboardViewModel(@Nullable it.dalvara.dea.view.dashboard.DashboardViewModel DashboardViewModel) {
        this.mDashboardViewModel = DashboardViewModel;
        synchronized(this) {
            // 0x40 appears in masks 0x240, 0x242, 0x248 and 0x250. A new dashboard view model
            // therefore re-reads lastOffer, activationState, lineCheck and lineStatus and is
            // pushed into infoRow and priceInfo.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers that property 18 changed before scheduling the rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setDetailsViewModel(@Nullable it.dalvara.dea.view.details.DetailsViewModel DetailsViewModel) {
        this.mDetailsViewModel = DetailsViewModel;
        synchronized(this) {
            // 0x100 reaches only the 0x300 block, which pushes the details view model into
            // infoRow and actions.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers that property 49 changed before scheduling the rebind.
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setTalbeBexViewModel(@Nullable it.dalvara.dea.view.offer.change.TalbeBexViewModel TalbeBexViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, and
        // executeBindings does not read it.
        this.mTalbeBexViewModel = TalbeBexViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all three includes so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        infoRow.setLifecycleOwner(lifecycleOwner);
        priceInfo.setLifecycleOwner(lifecycleOwner);
        actions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch by local field: 0 is priceInfo, 2 infoRow and 5 actions; 1 is activationState,
        // 3 lineCheck and 4 lineStatus, the LiveData registered under those ids in
        // executeBindings. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onOfferAmountChanged((app.databinding.DashboardBinding5) object, fieldId);
            case 1 :
                return onSubscriptionStatusChanged((androidx.lifecycle.MutableLiveData<app.dashboard2.SecurityStatus>) object, fieldId);
            case 2 :
                return onOfferDetailsChanged((app.databinding.DashboardDetailsBinding) object, fieldId);
            case 3 :
                return onSecurityFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onMenuStateChanged((androidx.lifecycle.MutableLiveData<app.subscription.SubscriptionChecker.SubscriptionStatus>) object, fieldId);
            case 5 :
                return onMenuDetailsChanged((it.dalvara.dea.databinding.LayoutMenuDetailsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A priceInfo change with fieldId 0 sets 0x1.
     */
    public final boolean onOfferAmountChanged(app.databinding.DashboardBinding5 DashboardOfferAmount, int fieldId) {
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
     * Handles the activationState LiveData (local field 1). fieldId 0 sets 0x2, which masks 0x25a
     * and 0x242 test, so the offerLayout visibility is recomputed.
     */
    public final boolean onSubscriptionStatusChanged(androidx.lifecycle.MutableLiveData<app.dashboard2.SecurityStatus> DashboardViewModelGetActivationState, int fieldId) {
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
    /**
     * An infoRow change with fieldId 0 sets 0x4.
     */
    public final boolean onOfferDetailsChanged(app.databinding.DashboardDetailsBinding DashboardOfferDetails, int fieldId) {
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
     * Handles the lineCheck LiveData (local field 3). 0x8 reaches mask 0x248, which re-derives
     * activateText's enabled state.
     */
    public final boolean onSecurityFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DashboardViewModelGetLineCheck, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles the lineStatus LiveData (local field 4). 0x10 reaches mask 0x250, which re-derives
     * the renewalTariffText visibility.
     */
    public final boolean onMenuStateChanged(androidx.lifecycle.MutableLiveData<app.subscription.SubscriptionChecker.SubscriptionStatus> DashboardViewModelGetLineStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * An actions change with fieldId 0 sets 0x20.
     */
    public final boolean onMenuDetailsChanged(it.dalvara.dea.databinding.LayoutMenuDetailsBinding MenuDetails, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during binding sets bits for the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<SecurityStatus> androidxLifecycleMutableLiveDataSecurityStatusViewModelGetActivationState = null;
        SecurityStatus ViewModelGetActivationState = null;
        MutableLiveData<SubscriptionStatus> androidxLifecycleMutableLiveDataUserStatusViewModelGetLineStatus = null;
        MutableLiveData<java.lang.Boolean> androidxLifecycleMutableLiveDataBooleanViewModelGetLineCheck = null;
        java.lang.Boolean ViewModelLineCheckBoolean = null;
        DashboardOffer ViewModelLastOffer = null;
        int offerLayoutVisibilityCompat = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLineCheck = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLineCheckBoolean = false;
        boolean lineStatusBundleExpired = false;
        boolean viewModelGetActivationStateNOTACTIVE = false;
        it.dalvara.dea.view.dashboard.DashboardViewModel viewModel = mDashboardViewModel;
        it.dalvara.dea.view.details.DetailsViewModel detailsViewModel = mDetailsViewModel;
        int renewalTariffTextViewModelGetLineStatusViewUSERSTATUSBUNDLEEXPIREDVISIBLEViewVISIBLE = 0;

        // 0x25a joins the bits that force a read from the dashboard view model (0x2, 0x8, 0x10,
        // 0x40, 0x200).
        if ((dirtyFlags & 0x25aL) != 0) {
                // lastOffer is read through a plain getter, not LiveData, so it is re-read only
                // when the dashboard view model is set again or everything is invalidated.
                if ((dirtyFlags & 0x240L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.lastOffer
                            ViewModelLastOffer = viewModel.getLastOffer();
                        }
                }
                if ((dirtyFlags & 0x242L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.activationState
                            androidxLifecycleMutableLiveDataSecurityStatusViewModelGetActivationState = viewModel.getActivationState();
                        }
                        // Re-registers local field 1. A null LiveData drops the earlier observer,
                        // and a new one replaces it.
                        updateLiveDataRegistration(1, androidxLifecycleMutableLiveDataSecurityStatusViewModelGetActivationState);


                        if (androidxLifecycleMutableLiveDataSecurityStatusViewModelGetActivationState != null) {
                            // read ViewModel.activationState.getValue()
                            ViewModelGetActivationState = androidxLifecycleMutableLiveDataSecurityStatusViewModelGetActivationState.getValue();
                        }


                        // read ViewModel.activationState.getValue() == app.dashboard2.SecurityStatus.NOT_ACTIVE
                        viewModelGetActivationStateNOTACTIVE = (ViewModelGetActivationState) == (SecurityStatus.NOT_ACTIVE);
                        // A null value compares unequal to NOT_ACTIVE and takes the false side.
                        // 0x2000 or 0x1000 records the side, and 0x1000 gates the SUSPENDED test
                        // below.
                        if(viewModelGetActivationStateNOTACTIVE) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
                if ((dirtyFlags & 0x248L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.lineCheck
                            androidxLifecycleMutableLiveDataBooleanViewModelGetLineCheck = viewModel.getLineCheck();
                        }
                        // Re-registers local field 3 for lineCheck.
                        updateLiveDataRegistration(3, androidxLifecycleMutableLiveDataBooleanViewModelGetLineCheck);


                        if (androidxLifecycleMutableLiveDataBooleanViewModelGetLineCheck != null) {
                            // read ViewModel.lineCheck.getValue()
                            ViewModelLineCheckBoolean = androidxLifecycleMutableLiveDataBooleanViewModelGetLineCheck.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.lineCheck.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLineCheck = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLineCheckBoolean);


                        // read !androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.lineCheck.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLineCheckBoolean = !androidxDatabindingViewDataBindingSafeUnboxViewModelLineCheck;
                }
                if ((dirtyFlags & 0x250L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.lineStatus
                            androidxLifecycleMutableLiveDataUserStatusViewModelGetLineStatus = viewModel.getLineStatus();
                        }
                        // Re-registers local field 4 for lineStatus.
                        updateLiveDataRegistration(4, androidxLifecycleMutableLiveDataUserStatusViewModelGetLineStatus);


                        // read SubscriptionChecker.isBundleExpired(ViewModel.lineStatus)
                        lineStatusBundleExpired = SubscriptionChecker.isBundleExpired(androidxLifecycleMutableLiveDataUserStatusViewModelGetLineStatus);
                        if(lineStatusBundleExpired) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }


                        // read SubscriptionChecker.isBundleExpired(ViewModel.lineStatus) ? View.GONE : View.VISIBLE
                        renewalTariffTextViewModelGetLineStatusViewUSERSTATUSBUNDLEEXPIREDVISIBLEViewVISIBLE = ((lineStatusBundleExpired) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }


        // read ViewModel.activationState.getValue() == SecurityStatus.SUSPENDED, only needed when it is not NOT_ACTIVE
        boolean viewModelGetActivationStateSUSPENDED = (dirtyFlags & 0x1000L) != 0 && (ViewModelGetActivationState) == (SecurityStatus.SUSPENDED);
        // Example: a SUSPENDED value fails the NOT_ACTIVE test and sets 0x1000, so the SUSPENDED
        // test runs, is true and gives VISIBLE. NOT_ACTIVE gives VISIBLE without the second test,
        // and null or any other value gives GONE.
        if ((dirtyFlags & 0x242L) != 0) {
            // read ViewModel.activationState.getValue() == NOT_ACTIVE || ViewModel.activationState.getValue() == SUSPENDED
            boolean viewModelGetActivationStateNOTACTIVEOrSUSPENDED = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetActivationStateNOTACTIVE ? true : viewModelGetActivationStateSUSPENDED);
            if(viewModelGetActivationStateNOTACTIVEOrSUSPENDED) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            offerLayoutVisibilityCompat = ((viewModelGetActivationStateNOTACTIVEOrSUSPENDED) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x242L) != 0) {

            // offerLayout is updated only on passes where the activation state was read, so its
            // value is never the unset default of 0.
            this.offerLayout.setVisibility(offerLayoutVisibilityCompat);
        }
        // Mask 0x300: only a details view model change (0x100) or a full refresh pushes that model
        // into infoRow and actions.
        if ((dirtyFlags & 0x300L) != 0) {

            this.infoRow.setDetailsViewModel(detailsViewModel);
            this.actions.setDetailsViewModel(detailsViewModel);
        }
        // Mask 0x240: a new dashboard view model or a full refresh pushes the model into infoRow
        // and priceInfo and sets the renewal text from lastOffer, which is null when there is no
        // view model.
        if ((dirtyFlags & 0x240L) != 0) {

            this.infoRow.setDashboardViewModel(viewModel);
            this.priceInfo.setViewModel(viewModel);
            BindingAdapters.setRenewalTariffPlan(this.renewalTariffText, ViewModelLastOffer);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            // All three calls take the same inverted lineCheck value, so elevation, alpha and the
            // enabled flag change together.
            BindingAdapters.setElevationEnabled(this.activateText, androidxDatabindingViewDataBindingSafeUnboxViewModelLineCheckBoolean);
            BindingAdapters.setAlphaEnabled(this.activateText, androidxDatabindingViewDataBindingSafeUnboxViewModelLineCheckBoolean);
            this.activateText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLineCheckBoolean);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            // Applied only when the lineStatus branch ran this pass, so the visibility is never
            // the unset default.
            this.renewalTariffText.setVisibility(renewalTariffTextViewModelGetLineStatusViewUSERSTATUSBUNDLEEXPIREDVISIBLEViewVISIBLE);
        }
        // The includes run after receiving their view models above, so they bind the new models in
        // this same pass.
        executeBindingsOn(infoRow);
        executeBindingsOn(priceInfo);
        executeBindingsOn(actions);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceInfo
        flag 1 (0x2L): dashboardViewModel.activationState
        flag 2 (0x4L): infoRow
        flag 3 (0x8L): dashboardViewModel.lineCheck
        flag 4 (0x10L): dashboardViewModel.lineStatus
        flag 5 (0x20L): actions
        flag 6 (0x40L): dashboardViewModel
        flag 8 (0x100L): detailsViewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): SubscriptionChecker.isBundleExpired(dashboardViewModel.lineStatus) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): SubscriptionChecker.isBundleExpired(dashboardViewModel.lineStatus) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): dashboardViewModel.activationState.getValue() == SecurityStatus.NOT_ACTIVE
        flag 13 (0x2000L): dashboardViewModel.activationState.getValue() == SecurityStatus.NOT_ACTIVE
        flag 14 (0x4000L): NOT_ACTIVE || SUSPENDED ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): NOT_ACTIVE || SUSPENDED ? View.VISIBLE : View.GONE
    flag mapping end*/
}
