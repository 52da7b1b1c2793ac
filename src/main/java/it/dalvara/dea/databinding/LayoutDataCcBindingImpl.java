/*
 * Two-way binds six card-payment edit fields to six MutableLiveData<String> values from
 * CreditCardPaymentViewModel. In one direction, each LiveData is observed in its own slot, a
 * change sets that slot's dirty bit, and executeBindings writes the new value into the matching
 * field. In the other, an InverseBindingListener hooked to each field's text watcher copies the
 * typed text back into the same LiveData. mDirtyFlags, guarded by synchronized(this), is shared by
 * the setters, the observers and executeBindings, which takes and clears it before touching any
 * view.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

/**
 * The field text is kept in the view model's LiveData values, which this class both reads and
 * writes.
 */
public class LayoutDataCcBindingImpl extends LayoutDataCcBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have no binding expression, so mapBindings finds them by id and stores
        // them in slots 7, 8 and 9 of the ten-slot array.
        sViewsWithIds.put(R.id.ll_scadenza_cc, 7);
        sViewsWithIds.put(R.id.layout_expire_date, 8);
        sViewsWithIds.put(R.id.edit_expire_date, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // Inverse binding listeners: write each field's text back into the view model
    public androidx.databinding.InverseBindingListener holderEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Called when holderEdit's text changes. getTextString turns the current text into a
            // String, which is written to the LiveData returned by d() only when both the view
            // model and that LiveData are non-null; otherwise the typed text is dropped.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(holderEdit);
            it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelTextJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelText = viewModel.d();

                viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelTextJavaLangObjectNull) {




                    // setValue notifies the slot-0 observer, which triggers a rebind that writes
                    // the same text back. TextViewBindingAdapter.setText returns early when the
                    // text is unchanged, so the loop ends there. setValue needs the main thread,
                    // which holds because text watchers are called on it.
                    viewModelText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener numberEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as the holder listener, for numberEdit and the LiveData from e(), which
            // is observed in slot 2.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(numberEdit);
            boolean viewModelNumberJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNumber = null;
            it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNumber = viewModel.e();

                viewModelNumberJavaLangObjectNull = (viewModelNumber) != (null);
                if (viewModelNumberJavaLangObjectNull) {




                    viewModelNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener expiryEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for expiryEdit and the LiveData from f(), which is observed in slot 5.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(expiryEdit);
            it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelExpiryJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExpiry = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelExpiry = viewModel.f();

                viewModelExpiryJavaLangObjectNull = (viewModelExpiry) != (null);
                if (viewModelExpiryJavaLangObjectNull) {




                    viewModelExpiry.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener cvvEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for cvvEdit and the LiveData from c(), which is observed in slot 4.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cvvEdit);
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelCvVJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCvV = null;
            it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCvV = viewModel.c();

                viewModelCvVJavaLangObjectNull = (viewModelCvV) != (null);
                if (viewModelCvVJavaLangObjectNull) {




                    viewModelCvV.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener emailEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for emailEdit and the LiveData from g(), which is observed in slot 1.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            boolean viewModelJavaLangObjectNull = false;
            it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel viewModel = mViewModel;
            boolean viewModelEmailJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.g();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener phoneEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for phoneEdit and the LiveData from i(), which is observed in slot 3.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelMobilrNumberJavaLangObjectNull = false;
            it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobilrNumber = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMobilrNumber = viewModel.i();

                viewModelMobilrNumberJavaLangObjectNull = (viewModelMobilrNumber) != (null);
                if (viewModelMobilrNumberJavaLangObjectNull) {




                    viewModelMobilrNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public LayoutDataCcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 is the root layout, slots 1 to 6 hold the edit fields, and slots 7 to
        // 9 hold the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array built by mapBindings, and the casts fail if the layout's bound views change
     * type or position.
     */
    public LayoutDataCcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow field order: holderEdit is slot 4, numberEdit 5, expiryEdit 1,
        // cvvEdit 3, emailEdit 2 and phoneEdit 6. The 6 reserves one observer slot for each edit
        // field's LiveData.
        super(bindingComponent, root, 6
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[4]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[5]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[3]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[2]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.holderEdit.setTag(null);
        this.numberEdit.setTag(null);
        this.expiryEdit.setTag(null);
        this.cvvEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x80 so the first pass binds all values and attaches the six text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every per-field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), and
                // it is the only bit that attaches text watchers, so a full invalidation redoes
                // everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which means a change has been flagged that
            // executeBindings has not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the view model's variable id, other ids return false, and a value of another type
        // fails the cast.
        if (33 == variableId) {
            setViewModel((it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel ViewModel) {
        // The field is written before the bit is set and the rebind requested, so that pass reads
        // the new model. notifyPropertyChanged(33) then tells listeners of this binding's own
        // variable.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in all six per-field masks, so a new view model makes every field re-read
            // its LiveData and move its observer.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observer slot maps to one handler: 0 holder, 1 email, 2 number, 3 phone, 4 cvv and
        // 5 expiry. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onHolderChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onEmailChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onNumberChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onPhoneChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onCvvChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onExpiryChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the value-changed signal from a LiveData observer. It sets this slot's bit and
     * returns true so a rebind is requested, and any other field id is ignored.
     */
    public final boolean onHolderChanged(androidx.lifecycle.MutableLiveData<java.lang.String> HolderData, int fieldId) {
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
     * Same as onHolderChanged, for slot 1 and bit 0x2.
     */
    public final boolean onEmailChanged(androidx.lifecycle.MutableLiveData<java.lang.String> EmailData, int fieldId) {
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
     * Same, for slot 2 and bit 0x4.
     */
    public final boolean onNumberChanged(androidx.lifecycle.MutableLiveData<java.lang.String> NumberData, int fieldId) {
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
     * Same, for slot 3 and bit 0x8.
     */
    public final boolean onPhoneChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PhoneData, int fieldId) {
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
     * Same, for slot 4 and bit 0x10.
     */
    public final boolean onCvvChanged(androidx.lifecycle.MutableLiveData<java.lang.String> CvvData, int fieldId) {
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
     * Same, for slot 5 and bit 0x20.
     */
    public final boolean onExpiryChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ExpiryData, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a change flagged by typing, or
            // by an observer, while views are being updated is kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHolderGetValue = null;
        java.lang.String viewModelEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHolder = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNumber = null;
        java.lang.String viewModelNumberGetValue = null;
        java.lang.String viewModelMobilrNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExpiry = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobilrNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCvV = null;
        java.lang.String viewModelExpiryGetValue = null;
        java.lang.String viewModelCvVGetValue = null;

        // 0xff covers all eight bits, so any pending change enters this block. Each field then has
        // its own mask made of its bit plus 0x40 and 0x80.
        if ((dirtyFlags & 0xffL) != 0) {


                // This block runs for 0x1, 0x40 or 0x80. Example: a new holder value sets only
                // 0x1, so 0x1 & 0xc1 is nonzero here, while the other five tests see zero and skip
                // their fields.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            viewModelHolder = viewModel.d();
                        }
                        // Called even with a null LiveData, so that when there is no view model,
                        // or d() returns null, the old LiveData stops being observed in slot 0.
                        // Otherwise the observer moves to the current LiveData.
                        updateLiveDataRegistration(0, viewModelHolder);


                        // A null view model or LiveData leaves the value null, and setText below
                        // then clears the field.
                        if (viewModelHolder != null) {
                            viewModelHolderGetValue = viewModelHolder.getValue();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            viewModelEmail = viewModel.g();
                        }
                        updateLiveDataRegistration(1, viewModelEmail);


                        if (viewModelEmail != null) {
                            viewModelEmailGetValue = viewModelEmail.getValue();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            viewModelNumber = viewModel.e();
                        }
                        // Each block registers under the slot number that onFieldChange routes to
                        // its handler: number is 2, phone 3, cvv 4 and expiry 5. Changing one side
                        // alone would make updates set the wrong bit.
                        updateLiveDataRegistration(2, viewModelNumber);


                        if (viewModelNumber != null) {
                            viewModelNumberGetValue = viewModelNumber.getValue();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            viewModelMobilrNumber = viewModel.i();
                        }
                        updateLiveDataRegistration(3, viewModelMobilrNumber);


                        if (viewModelMobilrNumber != null) {
                            viewModelMobilrNumberGetValue = viewModelMobilrNumber.getValue();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            viewModelCvV = viewModel.c();
                        }
                        updateLiveDataRegistration(4, viewModelCvV);


                        if (viewModelCvV != null) {
                            viewModelCvVGetValue = viewModelCvV.getValue();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            viewModelExpiry = viewModel.f();
                        }
                        updateLiveDataRegistration(5, viewModelExpiry);


                        if (viewModelExpiry != null) {
                            viewModelExpiryGetValue = viewModelExpiry.getValue();
                        }
                }
        }
        // Each setText is gated by the same mask that read its value, so a value left null because
        // its block was skipped is never written to a field.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.holderEdit, viewModelHolderGetValue);
        }
        // Watchers are attached only on a full invalidation, because the listener objects never
        // change and setTextWatcher replaces any watcher it set earlier on the same view.
        if ((dirtyFlags & 0x80L) != 0) {

            // The before, on and after callbacks are null, so each text change calls only the
            // field's inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.holderEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, holderEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.numberEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numberEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expiryEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expiryEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cvvEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cvvEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditandroidTextAttrChanged);
        }
        // Example: setViewModel sets 0x40, and 0x40 & 0xc4 is nonzero, so numberEdit gets the new
        // model's value even though no LiveData fired.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberEdit, viewModelNumberGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryEdit, viewModelExpiryGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cvvEdit, viewModelCvVGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelMobilrNumberGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.d()
        flag 1 (0x2L): viewModel.g()
        flag 2 (0x4L): viewModel.e()
        flag 3 (0x8L): viewModel.i()
        flag 4 (0x10L): viewModel.c()
        flag 5 (0x20L): viewModel.f()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
