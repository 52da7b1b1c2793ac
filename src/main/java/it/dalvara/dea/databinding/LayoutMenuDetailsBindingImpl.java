/*
 * Sets the visibility of the details menu buttons from two LiveData<Boolean> values of a
 * DetailsViewModel. setDetailsViewModel and the LiveData observers set bits in mDirtyFlags.
 * executeBindings snapshots those bits, reads the supported-line flag first and records which way
 * it went in extra bits of its local copy, then uses those bits to decide whether the
 * porta-un-amico status must be read. Eleven buttons follow the supported flag directly, while
 * mgmButton and mgmSecondaryButton combine both values.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;

public class LayoutMenuDetailsBindingImpl extends LayoutMenuDetailsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The guideline and user_offers_button carry no binding tag, so they are found by id and
        // stored in slots 14 and 15.
        sViewsWithIds.put(R.id.middle_guide, 14);
        sViewsWithIds.put(R.id.user_offers_button, 15);
    }
    public LayoutMenuDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 14 tagged views, including the root at 0, plus the guideline and
        // talbeBexButton found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public LayoutMenuDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields, one per observed LiveData: slot 0 holds the porta-un-amico
        // status and slot 1 the supported flag.
        super(bindingComponent, root, 2
            , (it.dalvara.dea.widget.NavigationButton) bindings[3]
            , (it.dalvara.dea.widget.NavigationButton) bindings[10]
            , (it.dalvara.dea.widget.NavigationButton) bindings[5]
            , (it.dalvara.dea.widget.NavigationButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (it.dalvara.dea.widget.NavigationButton) bindings[1]
            , (it.dalvara.dea.widget.NavigationButton) bindings[8]
            , (it.dalvara.dea.widget.NavigationButton) bindings[6]
            , (it.dalvara.dea.widget.NavigationButton) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (it.dalvara.dea.widget.NavigationButton) bindings[7]
            , (it.dalvara.dea.widget.NavigationButton) bindings[4]
            , (it.dalvara.dea.widget.NavigationButton) bindings[11]
            , (it.dalvara.dea.widget.NavigationButton) bindings[2]
            , (it.dalvara.dea.widget.NavigationButton) bindings[9]
            , (it.dalvara.dea.widget.NavigationButton) bindings[15]
            );
        // talbeBexButton is not cleared because it was found by id, not by tag. It also never
        // gets a visibility.
        this.jalsaLiaSecondaryButton.setTag(null);
        this.faqButton.setTag(null);
        this.blockSecondaryButton.setTag(null);
        this.refreshButton.setTag(null);
        this.rootLayout.setTag(null);
        this.creditSecondaryButton.setTag(null);
        this.trafficSecondaryButton.setTag(null);
        this.mgmSecondaryButton.setTag(null);
        this.mgmButton.setTag(null);
        this.creditButton.setTag(null);
        this.abroadButton.setTag(null);
        this.blockButton.setTag(null);
        this.trafficButton.setTag(null);
        this.jalsaLiaButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is in both the 0x1b and 0x1a masks, so a full pass reads both LiveData and
                // sets the visibility of every button that has one.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is accepted for a DashboardViewModel and id 33 for the DetailsViewModel. Any other
        // id returns false.
        if (13 == variableId) {
            setDashboardViewModel((it.dalvara.dea.view.dashboard.DashboardViewModel) variable);
        }
        else if (33 == variableId) {
            setDetailsViewModel((it.dalvara.dea.view.details.DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDashboardViewModel(@Nullable it.dalvara.dea.view.dashboard.DashboardViewModel dashboardViewModel) {
    }
    @Override
    public void setDetailsViewModel(@Nullable it.dalvara.dea.view.details.DetailsViewModel detailsViewModel) {
        this.mDetailsViewModel = detailsViewModel;
        synchronized(this) {
            // Bit 3 is in both 0x1b and 0x1a, so a new model re-registers both LiveData and
            // recomputes every visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration: 0 is the status from
        // getHasError and 1 is the flag from getSupportedFlag.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsViewModelCanSeeBillingDetails((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDetailsViewModelIsPostpaid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDetailsViewModelCanSeeBillingDetails(androidx.lifecycle.MutableLiveData<java.lang.Boolean> detailsViewModelCanSeeBillingDetails, int fieldId) {
        // fieldId 0 is a LiveData value change. Only that sets bit 0 and reports that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailsViewModelIsPostpaid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> detailsViewModelIsPostpaid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps any change that arrives during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> detailsViewModelIsPostpaid = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> detailsViewModelCanSeeBillingDetails = null;
        boolean booleanGetUnboxIsPostpaid = false;
        boolean booleanGetUnboxCanSeeBillingDetails = false;
        int isPostpaidViewGONEViewVISIBLE = 0;
        int isPostpaidViewVISIBLEViewGONE = 0;
        int canSeeBillingDetailsViewVISIBLEViewGONE = 0;
        it.dalvara.dea.view.details.DetailsViewModel detailsViewModel = mDetailsViewModel;

        // 0x1b is bits 0, 1, 3 and 4. Billing (bit 0) is included because mgmSecondaryButton and
        // mgmButton at the end also depend on isPostpaid.
        if ((dirtyFlags & 0x1bL) != 0) {

                    if ((detailsViewModel) != (null)) {

                        detailsViewModelIsPostpaid = detailsViewModel.getSupportedFlag();
                    }
                    // With no view model, null is registered here, which removes any observer that
                    // an earlier model left on slot 1.
                    updateLiveDataRegistration(1, detailsViewModelIsPostpaid);

                    // safeUnbox turns a null LiveData or a null value into false, so a missing
                    // supported flag counts as false.
                    booleanGetUnboxIsPostpaid = androidx.databinding.ViewDataBinding.safeUnbox((detailsViewModelIsPostpaid) != (null) ? detailsViewModelIsPostpaid.getValue() : null);
                // This step always adds either bit 6 (0x40, on true) or bit 9 (0x200, on false).
                // Both bits are in the 0x240 mask below, so whenever this block runs, the status
                // is read too.
                if(booleanGetUnboxIsPostpaid) {
                        dirtyFlags |= 0x40L | 0x400L;
                    }
                else {
                        dirtyFlags |= 0x20L | 0x200L;
                    }
            // 0x1a excludes bit 0, so the eleven directly driven buttons are recomputed only when
            // the supported flag, the view model or a full rebind is dirty, not when only the
            // status changed.
            if((dirtyFlags & 0x1aL) != 0) {
                if(booleanGetUnboxIsPostpaid) {
                        dirtyFlags |= 0x100L | 0x1000L;
                    }
                else {
                        dirtyFlags |= 0x80L | 0x800L;
                    }
            }


            // The two visibility values are always opposites: true gives GONE for the first and
            // VISIBLE for the second, and false gives the reverse.
            if((dirtyFlags & 0x1aL) != 0) {
                if(booleanGetUnboxIsPostpaid) {
                    isPostpaidViewGONEViewVISIBLE = android.view.View.GONE;
                }
                else {
                    isPostpaidViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
                if(booleanGetUnboxIsPostpaid) {
                    isPostpaidViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    isPostpaidViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
        }
        // Example: only the status changed, to true, so dirtyFlags is 0x1. The block above runs
        // through 0x1b, reads a supported flag of false and adds 0x200. This block then runs
        // through 0x240 and yields VISIBLE. Because 0x1a & 0x1 is 0, the eleven buttons are
        // skipped, and the last block shows mgmSecondaryButton and hides mgmButton.
        if ((dirtyFlags & 0x240L) != 0) {

                    if ((detailsViewModel) != (null)) {

                        detailsViewModelCanSeeBillingDetails = detailsViewModel.getHasError();
                    }
                    updateLiveDataRegistration(0, detailsViewModelCanSeeBillingDetails);

                    // A null status LiveData or a null value counts as false, which hides both mgm
                    // buttons.
                    booleanGetUnboxCanSeeBillingDetails = androidx.databinding.ViewDataBinding.safeUnbox((detailsViewModelCanSeeBillingDetails) != (null) ? detailsViewModelCanSeeBillingDetails.getValue() : null);
                if(booleanGetUnboxCanSeeBillingDetails) {
                        dirtyFlags |= 0x4000L;
                    }
                else {
                        dirtyFlags |= 0x2000L;
                    }


                if(booleanGetUnboxCanSeeBillingDetails) {
                    canSeeBillingDetailsViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    canSeeBillingDetailsViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }
        // When the supported flag is true, faqButton, refreshButton, trafficSecondaryButton,
        // creditButton, blockButton and jalsaLiaButton are shown and the other five are hidden.
        // When it is false, the two groups swap.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.jalsaLiaSecondaryButton.setVisibility(isPostpaidViewGONEViewVISIBLE);
            this.faqButton.setVisibility(isPostpaidViewVISIBLEViewGONE);
            this.blockSecondaryButton.setVisibility(isPostpaidViewGONEViewVISIBLE);
            this.refreshButton.setVisibility(isPostpaidViewVISIBLEViewGONE);
            this.creditSecondaryButton.setVisibility(isPostpaidViewGONEViewVISIBLE);
            this.trafficSecondaryButton.setVisibility(isPostpaidViewVISIBLEViewGONE);
            this.creditButton.setVisibility(isPostpaidViewVISIBLEViewGONE);
            this.abroadButton.setVisibility(isPostpaidViewGONEViewVISIBLE);
            this.blockButton.setVisibility(isPostpaidViewVISIBLEViewGONE);
            this.trafficButton.setVisibility(isPostpaidViewGONEViewVISIBLE);
            this.jalsaLiaButton.setVisibility(isPostpaidViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // The supported flag picks which of the two mgm buttons may appear and hides the other
            // one. The chosen button is shown only when the status is true.
            this.mgmSecondaryButton.setVisibility(booleanGetUnboxIsPostpaid ? android.view.View.GONE : canSeeBillingDetailsViewVISIBLEViewGONE);
            this.mgmButton.setVisibility(booleanGetUnboxIsPostpaid ? canSeeBillingDetailsViewVISIBLEViewGONE : android.view.View.GONE);
        }
    }
    // bit 0: billing details live data; bit 1: postpaid live data; bit 3: details view model; bit 4: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
