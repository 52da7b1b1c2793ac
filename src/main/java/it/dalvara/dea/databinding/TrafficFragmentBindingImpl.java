/*
 * Binds the traffic search screen's views to a TrafficViewModel using androidx data binding. The
 * constructor maps the inflated views, creates eight click callbacks and marks everything dirty.
 * Later, executeBindings reads the view model's searchType, startDate and endDate LiveData and
 * pushes their values into two date inputs and two radio buttons. LiveData change notices arrive
 * through onFieldChange, which only sets bits in mDirtyFlags; those bits are the shared state that
 * decides which parts of the next executeBindings run. Clicks come back through
 * _internalCallbackOnClick, which turns each source id into a view model call.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;

public class TrafficFragmentBindingImpl extends TrafficFragmentBinding implements it.dalvara.dea.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have an id but no binding expression. mapBindings puts each one at the
        // slot given here, 11 through 18, after slots 0 to 10, which it finds by their layout
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 11);
        sViewsWithIds.put(R.id.linearTrafficType, 12);
        sViewsWithIds.put(R.id.viewSeparator, 13);
        sViewsWithIds.put(R.id.linearPeriod, 14);
        sViewsWithIds.put(R.id.linearCustom, 15);
        sViewsWithIds.put(R.id.txtFrom, 16);
        sViewsWithIds.put(R.id.txtTo, 17);
        sViewsWithIds.put(R.id.btnSearch, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Walks the inflated tree once into a 19-slot array, sized to hold slots 0 to 18, then hands
     * the array to the main constructor.
     */
    public TrafficFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public TrafficFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of observed LiveData fields. It matches registration
        // indexes 0, 1 and 2, used by executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.view.View) bindings[13]
            );
        // Clears the tag that mapBindings used to locate each bound view, now that the view is
        // held in a field.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.amountInput.setTag(null);
        this.numberInput.setTag(null);
        this.topUpButton.setTag(null);
        this.applyButton.setTag(null);
        this.clearButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.smsRadio.setTag(null);
        this.voiceRadio.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new it.dalvara.dea.generated.callback.OnClickListener(this, 3);
        // Each callback keeps the number given here, so a click on the view holding mCallbackN
        // reaches _internalCallbackOnClick with sourceId N.
        mCallback7 = new it.dalvara.dea.generated.callback.OnClickListener(this, 7);
        mCallback5 = new it.dalvara.dea.generated.callback.OnClickListener(this, 5);
        mCallback1 = new it.dalvara.dea.generated.callback.OnClickListener(this, 1);
        mCallback8 = new it.dalvara.dea.generated.callback.OnClickListener(this, 8);
        mCallback6 = new it.dalvara.dea.generated.callback.OnClickListener(this, 6);
        mCallback4 = new it.dalvara.dea.generated.callback.OnClickListener(this, 4);
        mCallback2 = new it.dalvara.dea.generated.callback.OnClickListener(this, 2);
        // Until this call mDirtyFlags still holds the all-ones value from its initializer.
        // invalidateAll narrows it to 0x10, which still forces a full first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed. 0x10 is part of every mask in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1c), so this one bit makes the next pass
                // attach the listeners and read all three LiveData values.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a LiveData change that has not been applied
            // yet. The read is locked because the bits are also written by setViewModel and by the
            // change callbacks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 33 is the id of the viewModel variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setViewModel((it.dalvara.dea.view.traffic.TrafficViewModel) variable);
        }
        else {
            // Any other id leaves the binding untouched and returns false, which tells the caller
            // the layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.traffic.TrafficViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three LiveData masks (0x19, 0x1a, 0x1c). The next pass
            // therefore re-reads and re-registers every LiveData from the new model, which moves
            // the observers off the old model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 is the search type, 1
        // the start date and 2 the end date. Any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onSearchTypeChanged((androidx.lifecycle.MutableLiveData<it.dalvara.dea.view.traffic.SearchType>) object, fieldId);
            case 1 :
                return onStartDateChanged((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 2 :
                return onEndDateChanged((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
        }
        return false;
    }
    public final boolean onSearchTypeChanged(androidx.lifecycle.MutableLiveData<it.dalvara.dea.view.traffic.SearchType> searchType, int fieldId) {
        // A LiveData reports its change with fieldId 0. The bit is OR-ed in so that bits from
        // earlier, not yet applied changes survive, and true reports that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStartDateChanged(androidx.lifecycle.MutableLiveData<java.util.Date> startDate, int fieldId) {
        // Same pattern as the search type: bit 0x2 is picked up by mask 0x1a.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEndDateChanged(androidx.lifecycle.MutableLiveData<java.util.Date> endDate, int fieldId) {
        // Same pattern again: bit 0x4 is picked up by mask 0x1c.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so the whole pass works on one view model. If it is null, every LiveData
        // local stays null, the registrations are dropped, both radios end up unchecked and
        // setFilterDate receives null.
        it.dalvara.dea.view.traffic.TrafficViewModel viewModel = mViewModel;
        java.util.Date viewModelStartDateGetValue = null;
        boolean viewModelSearchTypeGetValueCustom = false;
        it.dalvara.dea.view.traffic.SearchType viewModelSearchTypeGetValue = null;
        androidx.lifecycle.LiveData<java.util.Date> viewModelEndDate = null;
        androidx.lifecycle.LiveData<java.util.Date> viewModelStartDate = null;
        java.util.Date viewModelEndDateGetValue = null;
        androidx.lifecycle.LiveData<it.dalvara.dea.view.traffic.SearchType> viewModelSearchType = null;
        boolean viewModelSearchTypeGetValuePeriod = false;

        // Each mask joins one field bit with 0x8 (view model) and 0x10 (everything): 0x19 is the
        // search type, 0x1a the start date, 0x1c the end date. Example: only startDate changes, so
        // the flags are 0x2. 0x2 & 0x1a is non-zero, while 0x2 & 0x19 and 0x2 & 0x1c are zero, so
        // only the start date is read and only amountInput is updated.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchType
                        viewModelSearchType = viewModel.getSearchType();
                    }
                    // Registration runs even when viewModelSearchType is null, so a LiveData that
                    // was observed before is released and no longer sets bit 0x1.
                    updateLiveDataRegistration(0, viewModelSearchType);


                if((dirtyFlags & 0x19L) != 0) {
                    // The value is compared by identity with the enum constants. A null value
                    // makes both the CUSTOM and the PERIOD results false.
                    if(viewModelSearchType != null) {
                        // read viewModel.searchType.getValue()
                        viewModelSearchTypeGetValue = viewModelSearchType.getValue();
                    }


                        // read viewModel.searchType.getValue() == it.dalvara.dea.view.traffic.SearchType.CUSTOM
                        viewModelSearchTypeGetValueCustom = (viewModelSearchTypeGetValue) == (it.dalvara.dea.view.traffic.SearchType.CUSTOM);
                        // read viewModel.searchType.getValue() == it.dalvara.dea.view.traffic.SearchType.PERIOD
                        viewModelSearchTypeGetValuePeriod = (viewModelSearchTypeGetValue) == (it.dalvara.dea.view.traffic.SearchType.PERIOD);
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }
                    // Index 1 here is the localFieldId that onFieldChange routes to
                    // onStartDateChanged.
                    updateLiveDataRegistration(1, viewModelStartDate);


                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelStartDate != null) {
                        // read viewModel.startDate.getValue()
                        viewModelStartDateGetValue = viewModelStartDate.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.getEndDate();
                    }
                    // Index 2 here is the localFieldId that onFieldChange routes to
                    // onEndDateChanged.
                    updateLiveDataRegistration(2, viewModelEndDate);


                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelEndDate != null) {
                        // read viewModel.endDate.getValue()
                        viewModelEndDateGetValue = viewModelEndDate.getValue();
                    }
                }
            }
        }

        // The listeners depend on nothing in the view model. Only invalidateAll sets 0x10, so they
        // are attached on a full invalidate and not on field or view model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.confirmButton.setOnClickListener(mCallback5);
            this.cancelButton.setOnClickListener(mCallback7);
            this.saveButton.setOnClickListener(mCallback6);
            this.topUpButton.setOnClickListener(mCallback1);
            this.applyButton.setOnClickListener(mCallback3);
            this.clearButton.setOnClickListener(mCallback2);
            this.smsRadio.setOnClickListener(mCallback8);
            this.voiceRadio.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The view held as amountInput shows the start date, and numberInput shows the end
            // date. How the date is turned into text is left to AdaptersKt.setFilterDate.
            it.dalvara.dea.view.binding.AdaptersKt.setFilterDate(this.amountInput, viewModelStartDateGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            it.dalvara.dea.view.binding.AdaptersKt.setFilterDate(this.numberInput, viewModelEndDateGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // smsRadio is checked only for SearchType.CUSTOM and voiceRadio only for PERIOD. Any
            // other or null search type leaves both unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.smsRadio, viewModelSearchTypeGetValueCustom);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.voiceRadio, viewModelSearchTypeGetValuePeriod);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id to action: 1 (topUpButton) selects CALL, 2 (clearButton) SMS and 3
        // (applyButton) DATA as the traffic type. 4 (voiceRadio) selects PERIOD and 8 (smsRadio)
        // CUSTOM as the search type. 5 (confirmButton), 6 (saveButton) and 7 (cancelButton) select
        // the last month, three months and six months periods.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                it.dalvara.dea.view.traffic.TrafficViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // mViewModel is read into a local before the null test, so the test and the call
                // use the same object. With no view model the click is dropped.
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectTrafficType(it.dalvara.dea.view.traffic.TrafficType.CALL);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                it.dalvara.dea.view.traffic.TrafficViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectTrafficType(it.dalvara.dea.view.traffic.TrafficType.SMS);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                it.dalvara.dea.view.traffic.TrafficViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectTrafficType(it.dalvara.dea.view.traffic.TrafficType.DATA);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                it.dalvara.dea.view.traffic.TrafficViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectSearchType(it.dalvara.dea.view.traffic.SearchType.PERIOD);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                it.dalvara.dea.view.traffic.TrafficViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectPeriod(it.dalvara.dea.view.traffic.Period.LAST_MONTH);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                it.dalvara.dea.view.traffic.TrafficViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectPeriod(it.dalvara.dea.view.traffic.Period.LAST_THREE_MONTH);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                it.dalvara.dea.view.traffic.TrafficViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectPeriod(it.dalvara.dea.view.traffic.Period.LAST_SIX_MONTH);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                it.dalvara.dea.view.traffic.TrafficViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectSearchType(it.dalvara.dea.view.traffic.SearchType.CUSTOM);
                }
                break;
            }
            // Only ids 1 to 8 are ever given to callbacks, so other ids do nothing.
            default:
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchType
        flag 1 (0x2L): viewModel.startDate
        flag 2 (0x4L): viewModel.endDate
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
