/*
 * Binds the insert-msisdn MNP fragment layout to an MnpViewModel and switches which of its two
 * buttons is shown from the view model's isMnpPort LiveData. The constructors find the views, then
 * invalidateAll marks the binding dirty and schedules the first rebind. setMnpViewModel and the
 * LiveData change callback each set one bit in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object lock, re-registers the observer on isMnpPort
 * and sets the visibility of primaryButton and secondaryButton. Bits 0x1 (isMnpPort changed), 0x2
 * (view model replaced) and 0x4 (full invalidation) each cause the same full pass.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;

/**
 * An implementation of {@link InsertMsisdnMnpFragmentBinding}
 */
public class InsertMsisdnMnpFragmentBindingImpl extends InsertMsisdnMnpFragmentBinding {

    /**
     * No layouts are included, so mapBindings receives null for the include table.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are found by id and stored at the given
        // slot: the message text at 3 and the edit text at 4. Slots 0 to 2 hold the tagged root
        // and the two buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mnp_insert_msisdn_message, 3);
        sViewsWithIds.put(R.id.mnp_msisdn_insert, 4);
    }
    // views
    @NonNull
    public final android.widget.ScrollView scrollView;

    public InsertMsisdnMnpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, cover every view this binding holds, and the array filled
        // here feeds the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public InsertMsisdnMnpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only isMnpPort in slot 0. The
        // casts take slot 3 as the message, 1 and 2 as the primary and secondary buttons, and 4 as
        // the edit text.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[4]
            );
        // The layout's binding tags are cleared once the views are found. Only the root keeps a
        // tag, set by setRootTag, so the binding can be looked up from it.
        this.primaryButton.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pass takes visibility from the current view model,
        // or from the null defaults if none is set yet.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it in. Any single bit inside mask 0x7 triggers the full pass
     * in executeBindings, so earlier bits need not be kept.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, that is, between a change or invalidation and the
     * next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 33 is handled, and it is routed to setMnpViewModel. Any other id returns
     * false, so the caller knows it was not set; a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setMnpViewModel((it.dalvara.dea.view.mnp.MnpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x2, notifies observers of property 33 and schedules a rebind.
     * Null is allowed and leads to the null defaults in executeBindings.
     */
    @Override
    public void setMnpViewModel(@Nullable it.dalvara.dea.view.mnp.MnpViewModel MnpViewModel) {
        this.mMnpViewModel = MnpViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Local field 0 is the isMnpPort LiveData registered in executeBindings. Other ids are ignored
     * and return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMnpViewModelIsMnpPort((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks bit 0x1 and returns true so that a rebind is scheduled; any other field id
     * is ignored.
     */
    public final boolean onChangeMnpViewModelIsMnpPort(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MnpViewModelIsMnpPort, int fieldId) {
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
        // The bits are read and cleared in one locked step. A change that arrives while the views
        // are being updated therefore sets a fresh bit and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.dalvara.dea.view.mnp.MnpViewModel mnpViewModel = mMnpViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> mnpViewModelIsMnpPort = null;
        int mnpViewModelIsMnpPortAndroidxDatabindingViewDataBindingSafeUnboxMnpViewModelIsMnpPortViewGONEViewVISIBLE = 0;
        int mnpViewModelIsMnpPortAndroidxDatabindingViewDataBindingSafeUnboxMnpViewModelIsMnpPortViewGONEViewVISIBLE1 = 0;
        java.lang.Boolean mnpViewModelIsMnpPortGetValue = null;
        boolean mnpViewModelIsMnpPortAndroidxDatabindingViewDataBindingSafeUnboxMnpViewModelIsMnpPort = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (mnpViewModel != null) {
                    // read MnpViewModel.isMnpPort
                    mnpViewModelIsMnpPort = mnpViewModel.isMnpPort();
                }
                // Slot 0 is pointed at the current LiveData on every pass. When the model or its
                // LiveData is null, this drops the earlier observation, so a replaced model stops
                // driving this layout.
                updateLiveDataRegistration(0, mnpViewModelIsMnpPort);


                // If the LiveData is missing or holds null, the value stays null and safeUnbox
                // below turns it into false.
                if (mnpViewModelIsMnpPort != null) {
                    // read MnpViewModel.isMnpPort.getValue()
                    mnpViewModelIsMnpPortGetValue = mnpViewModelIsMnpPort.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(MnpViewModel.isMnpPort.getValue())
                mnpViewModelIsMnpPortAndroidxDatabindingViewDataBindingSafeUnboxMnpViewModelIsMnpPort = androidx.databinding.ViewDataBinding.safeUnbox(mnpViewModelIsMnpPortGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(mnpViewModelIsMnpPortAndroidxDatabindingViewDataBindingSafeUnboxMnpViewModelIsMnpPort) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(MnpViewModel.isMnpPort.getValue()) ? View.GONE : View.VISIBLE
                mnpViewModelIsMnpPortAndroidxDatabindingViewDataBindingSafeUnboxMnpViewModelIsMnpPortViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(mnpViewModelIsMnpPortGetValue)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(MnpViewModel.isMnpPort.getValue()) ? View.VISIBLE : View.GONE
                mnpViewModelIsMnpPortAndroidxDatabindingViewDataBindingSafeUnboxMnpViewModelIsMnpPortViewGONEViewVISIBLE1 = ((androidx.databinding.ViewDataBinding.safeUnbox(mnpViewModelIsMnpPortGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: when isMnpPort holds true, primaryButton is VISIBLE and secondaryButton is
            // GONE. False, a null value or no view model gives the reverse: primaryButton GONE and
            // secondaryButton VISIBLE.
            this.primaryButton.setVisibility(mnpViewModelIsMnpPortAndroidxDatabindingViewDataBindingSafeUnboxMnpViewModelIsMnpPortViewGONEViewVISIBLE1);
            this.secondaryButton.setVisibility(mnpViewModelIsMnpPortAndroidxDatabindingViewDataBindingSafeUnboxMnpViewModelIsMnpPortViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
