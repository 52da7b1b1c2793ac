/*
 * Two-way binds the customer code text field of the top-up payment screen to a String LiveData
 * from TopUpViewModel, and resolves the screen's other views, including two nested item bindings.
 * In the forward direction, setViewModel or a LiveData change sets a dirty bit and requests a
 * rebind. executeBindings then snapshots the bits, re-registers the LiveData as local field 0 and
 * copies its value into the field. In the backward direction, textInverseListener is installed on
 * a full rebind and writes each edit into the same LiveData. mDirtyFlags is shared by these paths
 * and guarded by synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import it.very.mobile.R;

public class FragmentTopUpPaymentMethodsBindingImpl extends FragmentTopUpPaymentMethodsBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    @androidx.annotation.NonNull
    public final android.widget.ScrollView mboundView0;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 3 to 22. Slots 0, 1 and 2 (the ScrollView, the inner ConstraintLayout and
        // the customer code field) are not in this map and are not looked up by id.
        sViewsWithIds.put(R.id.credit_card, 3);
        sViewsWithIds.put(R.id.paypal, 4);
        sViewsWithIds.put(R.id.guideline_start, 5);
        sViewsWithIds.put(R.id.guideline_end, 6);
        sViewsWithIds.put(R.id.cl_psd2_regulation, 7);
        sViewsWithIds.put(R.id.tv_auth_secure_email, 8);
        sViewsWithIds.put(R.id.tv_psd2_regulation, 9);
        sViewsWithIds.put(R.id.tv_email_title, 10);
        sViewsWithIds.put(R.id.paypal_not_available, 11);
        sViewsWithIds.put(R.id.layout_terms_conditions, 12);
        sViewsWithIds.put(R.id.txt_terms_conditions, 13);
        sViewsWithIds.put(R.id.space, 14);
        sViewsWithIds.put(R.id.proceed_barrier, 15);
        sViewsWithIds.put(R.id.layout_btn_paypal, 16);
        sViewsWithIds.put(R.id.topup_payment_paypal_continue, 17);
        sViewsWithIds.put(R.id.layout_btn_credit_card, 18);
        sViewsWithIds.put(R.id.topup_payment_continue, 19);
        sViewsWithIds.put(R.id.layout_btn_modify_payment_method, 20);
        sViewsWithIds.put(R.id.topup_modify_payment_method, 21);
        sViewsWithIds.put(R.id.topup_payment_continue_disabled, 22);
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable it.dalvara.dea.view.topup.TopUpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model. It falls inside the 0x7 mask, so the next pass
            // re-reads getCustomerCode().
            mDirtyFlags |= 0x2L;
        }
        // 49 is the variable id of viewModel
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public final boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Reached through onFieldChange when the registered LiveData changes.
                    // Returning true makes the base class schedule a rebind.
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
            // Copying and clearing happen under the lock, so bits set while the pass runs survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataGetValue3 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelData = null;
        it.dalvara.dea.view.topup.TopUpViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getCustomerCode()
                    viewModelData = viewModel.getCustomerCode();
                }
                // Registers the current LiveData as local field 0, replacing any earlier one.
                // Passing null when there is no view model removes the old observer.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.getCustomerCode().getValue()
                    viewModelDataGetValue3 = viewModelData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no value, null text is set. TextViewBindingAdapter.setText
            // leaves the view alone when the text is already equal, which stops an edit echoed
            // back through the LiveData from rewriting the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerCodeField, viewModelDataGetValue3);
        }
        // Only the full-rebind bit installs the watcher. So it is set on the first pass and after
        // invalidateAll, not on every value change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.customerCodeField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInverseListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getCustomerCode()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
    public FragmentTopUpPaymentMethodsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public FragmentTopUpPaymentMethodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the customer code LiveData. Slots 3 and 4 hold the roots
        // of included layouts, each wrapped in its own binding, or null when absent. Slot 2 is
        // customerCodeField.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , bindings[3] != null ? PaymentCardBinding.bind((android.view.View) bindings[3]) : null
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , bindings[4] != null ? PaypalItemBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.Space) bindings[14]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // The tags on the field and on both container views are cleared; the root tag is then set
        // to this binding.
        this.customerCodeField.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // textInverseListener is already initialized here, because field initializers run right
        // after super(...) returns, before the rest of the constructor body.
        invalidateAll();
    }

    /**
     * Runs on each text change of customerCodeField once the watcher is installed. The edit is
     * dropped if there is no view model or its LiveData is null. setValue must run on the main
     * thread, which is where TextWatcher callbacks arrive.
     */
    public InverseBindingListener textInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCustomerCode().getValue()
            //         is viewModel.getCustomerCode().setValue(callbackArg)
            java.lang.String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(customerCodeField);
            // viewModel
            it.dalvara.dea.view.topup.TopUpViewModel viewModel = FragmentTopUpPaymentMethodsBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCustomerCode()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelData = null;
            // viewModel.getCustomerCode() != null
            boolean viewModelDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelData = viewModel.getCustomerCode();

                viewModelDataJavaLangObjectNull = (viewModelData) != (null);
                if (viewModelDataJavaLangObjectNull) {




                    // Writing here triggers the observer registered as local field 0. That sets
                    // bit 0x1, and the next pass refreshes the field with the same text.
                    viewModelData.setValue(((java.lang.String) (callbackArg)));
                }
            }
        }
    };

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4 alone, dropping pending bits. The 0x7 mask still re-reads the value, and
            // the watcher is reinstalled.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the variable id of viewModel
        if (49 == variableId) {
            // The cast throws ClassCastException for any object that is not a TopUpViewModel;
            // other ids return false.
            setViewModel((it.dalvara.dea.view.topup.TopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
