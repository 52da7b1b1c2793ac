/*
 * Binds a three-field card form (number, expiry date, CVV) in both directions to MutableLiveData
 * held by a CreditCardPaymentViewModel. Updates from the model go from LiveData observers through
 * onFieldChange, which sets dirty bits, to executeBindings, which re-reads only the dirty fields
 * and writes them into the edit texts. Updates from the view go through three
 * InverseBindingListener fields, which the first full rebind attaches as text watchers and which
 * push the edited text back into the matching LiveData. Every flag change happens under the
 * binding's own lock, and executeBindings snapshots and clears the flags before doing any work.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;

public class LayoutDataCcNewBindingImpl extends LayoutDataCcNewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have an id but no binding tag are found by id and stored in these slots: slot
        // 4 for the LinearLayout and slot 5 for the ImageView. Slots 0 to 3 come from tagged
        // views.
        sViewsWithIds.put(R.id.ll_data_cc, 4);
        sViewsWithIds.put(R.id.edit_expire_date, 5);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Runs on each text change of firstEdit and copies its text into the view model's card number.
     * If there is no view model or no LiveData, the edit is not passed on. The listener is
     * attached only when executeBindings sees the full-rebind bit.
     */
    public androidx.databinding.InverseBindingListener numberChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstEdit);
            it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel viewModel = LayoutDataCcNewBindingImpl.this.mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardNumber = viewModel.getCardNumber();
                if ((viewModelCardNumber) != (null)) {
                    viewModelCardNumber.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Works like the card-number listener, but for secondEdit and the expiry-date LiveData.
     */
    public androidx.databinding.InverseBindingListener expiryChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondEdit);
            it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel viewModel = LayoutDataCcNewBindingImpl.this.mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExpiryDate = viewModel.getExpiryDate();
                if ((viewModelExpiryDate) != (null)) {
                    viewModelExpiryDate.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Works the same way, for thirdEdit and the CVV LiveData.
     */
    public androidx.databinding.InverseBindingListener cvvChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdEdit);
            it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel viewModel = LayoutDataCcNewBindingImpl.this.mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCvv = viewModel.getCvv();
                if ((viewModelCvv) != (null)) {
                    viewModelCvv.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    public LayoutDataCcNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a six-slot array, placing tagged views by their
        // tag index and adding the two id-mapped slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutDataCcNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved for the LiveData observations that executeBindings
        // registers at indices 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[2]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[3]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The tags were only needed by mapBindings to locate these views, so they are cleared once
        // the views are held.
        this.firstEdit.setTag(null);
        this.secondEdit.setTag(null);
        this.thirdEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is in every mask that executeBindings tests (0x19, 0x1a, 0x1c and 0x10),
                // so the next pass re-reads all three LiveData and reinstalls the text watchers.
                // Assigning the value rather than OR-ing it drops any pending bits, which the full
                // pass covers anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings. It is true again
            // after any setViewModel call or LiveData change, until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 33 is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (33 == variableId) {
            setViewModel((it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 3 is in masks 0x19, 0x1a and 0x1c, so a new view model re-registers and re-reads
            // all three LiveData. It does not reinstall the watchers, which read mViewModel afresh
            // at each change.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index passed to updateLiveDataRegistration: 0 is the
        // card number, 1 the expiry date and 2 the CVV. A true result means a rebind is needed;
        // unknown indices return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCardNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeExpiryDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCvv((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCardNumber(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardNumber, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData reports, and only that change sets
        // bit 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpiryDate(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExpiryDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCvv(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCvv, int fieldId) {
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
            // Reading and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCardNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardNumber = null;
        java.lang.String viewModelExpiryDateGetValue = null;
        java.lang.String viewModelCvvGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExpiryDate = null;
        it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCvv = null;

        // Example: only the expiry LiveData changed, so dirtyFlags is 0x2. 0x19 & 0x2 is 0, so the
        // card number is skipped; 0x1a & 0x2 is 0x2, so the expiry date is re-read; 0x1c & 0x2 is
        // 0, so the CVV is skipped. Only secondEdit is updated below.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if ((viewModel) != (null)) {

                        viewModelCardNumber = viewModel.getCardNumber();
                    }
                    // When the view model is null, registering null drops any observer left on
                    // slot 0 by an earlier view model, and setText below then receives null.
                    updateLiveDataRegistration(0, viewModelCardNumber);


                    if ((viewModelCardNumber) != (null)) {

                        viewModelCardNumberGetValue = viewModelCardNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if ((viewModel) != (null)) {

                        viewModelExpiryDate = viewModel.getExpiryDate();
                    }
                    updateLiveDataRegistration(1, viewModelExpiryDate);


                    if ((viewModelExpiryDate) != (null)) {

                        viewModelExpiryDateGetValue = viewModelExpiryDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if ((viewModel) != (null)) {

                        viewModelCvv = viewModel.getCvv();
                    }
                    updateLiveDataRegistration(2, viewModelCvv);


                    if ((viewModelCvv) != (null)) {

                        viewModelCvvGetValue = viewModelCvv.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter leaves the text alone when it already matches. This stops a value
            // written back by numberChangeListener from looping through another change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEdit, viewModelCardNumberGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The before, on and after callbacks are null, so only the inverse listener reacts to
            // edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numberChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expiryChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cvvChangeListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEdit, viewModelExpiryDateGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdEdit, viewModelCvvGetValue);
        }
    }
    // bits 0-2: card number, expiry date and CVV live data; bit 3: view model; bit 4: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
