/*
 * Toggles the confirm and cancel buttons of an MNP number-entry screen from the Boolean LiveData
 * MnpViewModel.getCheckInProgress(): while it holds true the cancel button shows and the confirm
 * button is hidden, otherwise the reverse. setMnpViewModel sets bit 0x2 and invalidateAll sets bit
 * 0x4, each requesting a rebind, and a change in the observed LiveData reaches onLoadingChanged,
 * which sets bit 0x1. On each pass that finds any of these bits, executeBindings re-registers the
 * LiveData in local slot 0 and then sets both visibilities. The root ScrollView, message text and
 * number input are only held, not bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;

public class InsertMsisdnMnpFragmentBindingImpl extends InsertMsisdnMnpFragmentBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids for slots 3 and 4, the message text and the number field; slots 1 and 2 are the two
        // buttons and slot 0 the root.
        sViewsWithIds.put(R.id.mnp_insert_msisdn_message, 3);
        sViewsWithIds.put(R.id.mnp_msisdn_insert, 4);
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public InsertMsisdnMnpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public InsertMsisdnMnpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the checkInProgress LiveData; the views go to the base class as
        // titleText, confirmButton, cancelButton and numberInput.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The two buttons have no entry in sViewsWithIds; their tags are cleared once they are
        // held.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit; any nonzero value makes hasPendingBindings true.
                mDirtyFlags = 0x4L;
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
        // 49 is the view-model id, also passed to notifyPropertyChanged in setMnpViewModel; other
        // ids return false.
        if (49 == variableId) {
            setMnpViewModel((it.dalvara.dea.view.mnp.MnpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMnpViewModel(@Nullable it.dalvara.dea.view.mnp.MnpViewModel MnpViewModel) {
        this.mMnpViewModel = MnpViewModel;
        synchronized(this) {
            // OR keeps other pending bits, such as a LiveData change not yet applied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings.
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MnpViewModelCheckInProgress, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the LiveData's value changed; bit 0x1 is set and returning true
            // asks the base class to rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means changes during the pass set fresh bits and
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once; a later setMnpViewModel is applied by the next pass.
        it.dalvara.dea.view.mnp.MnpViewModel viewModel = mMnpViewModel;
        int confirmButtonVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> androidxLifecycleMutableLiveDataBooleanViewModelCheckInProgress = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckInProgress = false;
        java.lang.Boolean ViewModelCheckInProgressBoolean = null;
        int cancelButtonViewModelCheckInProgressViewGONEViewVISIBLE = 0;

        // Mask 0x7 covers bits 0x1, 0x2 and 0x4; after setMnpViewModel alone the flags are 0x2,
        // and 0x2 & 0x7 is nonzero, so the LiveData is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the LiveData stays null and the value falls back to false
                // below.
                if (viewModel != null) {
                    // read ViewModel.checkInProgress
                    androidxLifecycleMutableLiveDataBooleanViewModelCheckInProgress = viewModel.getCheckInProgress();
                }
                // Re-registers local slot 0 on the current LiveData, or on null when there is
                // none, so later emissions reach onLoadingChanged.
                updateLiveDataRegistration(0, androidxLifecycleMutableLiveDataBooleanViewModelCheckInProgress);


                // For example, a LiveData holding null gives null from getValue(), safeUnbox turns
                // that into false, and confirm becomes VISIBLE while cancel becomes GONE.
                if (androidxLifecycleMutableLiveDataBooleanViewModelCheckInProgress != null) {
                    // read ViewModel.checkInProgress.getValue()
                    ViewModelCheckInProgressBoolean = androidxLifecycleMutableLiveDataBooleanViewModelCheckInProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.checkInProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCheckInProgress = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelCheckInProgressBoolean);
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckInProgress) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.checkInProgress.getValue()) ? View.GONE : View.VISIBLE
                confirmButtonVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCheckInProgress) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.checkInProgress.getValue()) ? View.VISIBLE : View.GONE
                cancelButtonViewModelCheckInProgressViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCheckInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both visibilities are written on every pass with any of the three bits set, even if the
        // value did not change.
        if ((dirtyFlags & 0x7L) != 0) {

            this.cancelButton.setVisibility(cancelButtonViewModelCheckInProgressViewGONEViewVISIBLE);
            this.confirmButton.setVisibility(confirmButtonVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.checkInProgress
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): ViewModel.checkInProgress.getValue().booleanValue() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): ViewModel.checkInProgress.getValue().booleanValue() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): ViewModel.checkInProgress.getValue().booleanValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): ViewModel.checkInProgress.getValue().booleanValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
