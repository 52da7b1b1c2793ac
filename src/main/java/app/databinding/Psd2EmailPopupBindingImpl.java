/*
 * Binds a popup's editable field two ways to the customerCode LiveData of a TopUpViewModel.
 * Setting the model or a LiveData change sets a dirty bit and requests a rebind. executeBindings
 * then snapshots the bits, re-reads customerCode, re-registers the observer and writes the text.
 * Edits flow back through editTextAttrChanged, which is attached as a text watcher and copies the
 * field's text into customerCode.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

public class Psd2EmailPopupBindingImpl extends EmailDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without binding expressions are listed here. The edit text takes slot 1 and
        // the ScrollView root takes slot 0, so these ids fill slots 2 to 10.
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.guideline_end, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.image_info_icon, 5);
        sViewsWithIds.put(R.id.psd2_email_popup_title, 6);
        sViewsWithIds.put(R.id.psd2_email_popup_message, 7);
        sViewsWithIds.put(R.id.psd2_email_popup_email_label, 8);
        sViewsWithIds.put(R.id.btn_ok, 9);
        sViewsWithIds.put(R.id.btn_disabled, 10);
    }
    // views
    @NonNull
    public final android.widget.ScrollView scrollRoot;

    public Psd2EmailPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public Psd2EmailPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, because slot 0 is the customerCode LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.editText.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set. executeBindings treats any bit in 0x7 as a reason to
                // refresh the text, so a full invalidate both rewrites the text and reattaches the
                // watcher.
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
        // 49 is the id this layout uses for its view model. Any other id is rejected with false.
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.topup.TopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.topup.TopUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners under id 49, then schedules a rebind for the 0x2 bit just
        // set.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the slot passed to updateLiveDataRegistration, so the object here is the
                // customerCode LiveData.
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> liveData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the 0x1 bit. Returning true marks the binding dirty, and any
            // other fieldId is ignored.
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
        // Copying and clearing the bits under the lock means a change made during this pass marks
        // new work instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCustomerCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomerCode = null;
        it.dalvara.dea.view.topup.TopUpViewModel viewModel = mViewModel;
        // dirty flag decode
        long dirtyFlagsFor0 = dirtyFlags & 0x7L;

        if (dirtyFlagsFor0 != 0L) {



                if (viewModel != null) {
                    // read viewModel.customerCode
                    viewModelCustomerCode = viewModel.getCustomerCode();
                }
                // This runs even when customerCode is null, so a removed model or LiveData drops
                // the previous registration in slot 0.
                updateLiveDataRegistration(0, viewModelCustomerCode);


                if (viewModelCustomerCode != null) {
                    // read viewModel.customerCode.getValue()
                    viewModelCustomerCodeGetValue = viewModelCustomerCode.getValue();
                }
        }
        if ((dirtyFlagsFor0) != 0) {

            // Runs for any of the three bits, and with no model the field gets null text. For
            // example, after setViewModel alone the bits are 0x2; 0x2 & 0x7 is non-zero, so the
            // value is read again and written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelCustomerCodeGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the 0x4 bit from invalidateAll attaches editTextAttrChanged, so the watcher is
            // not reinstalled on every text refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextAttrChanged);
        }
    }
    /**
     * Reads the field's text and stores it in viewModel.customerCode. If either the model or its
     * LiveData is null, the edit is discarded.
     */
    public InverseBindingListener editTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.customerCode.getValue()
            //         is viewModel.customerCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // viewModel
            it.dalvara.dea.view.topup.TopUpViewModel viewModel = mViewModel;
            // viewModel.customerCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomerCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customerCode != null
            boolean viewModelCustomerCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelCustomerCode = viewModel.getCustomerCode();

                viewModelCustomerCodeJavaLangObjectNull = (viewModelCustomerCode) != (null);
                if (viewModelCustomerCodeJavaLangObjectNull) {




                    // If the LiveData is observed through slot 0, this sets the 0x1 bit and
                    // triggers a rebind that writes the value back to the field.
                    viewModelCustomerCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.customerCode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
