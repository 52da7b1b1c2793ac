/*
 * Binds the error layout to a LoginViewModel, keeping registerText in step with the LiveData
 * returned by getUsernameInput. setViewModel sets bit 0x2, a change of that LiveData sets bit 0x1
 * through onFieldChange, and invalidateAll sets 0x4; each leads to requestRebind. executeBindings
 * then snapshots and clears the bits, re-registers the LiveData as local field 0 and writes its
 * value into registerText.
 */
package app.databinding;

import android.view.View;

import it.very.mobile.R;

public class ErrorFragmentBindingImpl extends ErrorFragmentBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    @androidx.annotation.NonNull
    public final android.widget.ScrollView mboundView0;

    static {
        // These ids fill slots 2 to 6 of the seven-slot bindings array; slot 0 is the ScrollView
        // root and slot 1, with no id entry, becomes registerText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_header_error, 2);
        sViewsWithIds.put(R.id.title_error, 3);
        sViewsWithIds.put(R.id.ll_body_error, 4);
        sViewsWithIds.put(R.id.message_error, 5);
        sViewsWithIds.put(R.id.error_close, 6);
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable it.dalvara.dea.view.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x2 marks the model as changed so the next executeBindings re-reads its LiveData.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 49 is the variable id of viewModel
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public final boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelData, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the observed value changed; setting 0x1 and returning true asks for
            // a rebind, while any other id returns false.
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
            // Taking and clearing the flags in one locked step keeps bits set during this pass for
            // the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelData = null;
        it.dalvara.dea.view.login.LoginViewModel viewModel = this.mViewModel;
        java.lang.String viewModelDataGetValue = null;

        // Any of bits 0x1, 0x2 or 0x4 triggers the read. For example, invalidateAll leaves 0x4,
        // and 0x4 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getErrorText()
                    viewModelData = viewModel.getUsernameInput();
                }
                // Registering on every pass swaps in the LiveData of a newly set model as field 0,
                // or null when there is no model.
                updateLiveDataRegistration(0, viewModelData);


                // With no model or no LiveData, registerText is set from null.
                if (viewModelData != null) {
                    // read viewModel.getErrorText().getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerText, viewModelDataGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getErrorText()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
    public ErrorFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: the root at 0, registerText at 1 and the five id-mapped views at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ErrorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single LiveData registered as field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Besides the root, registerText is the only view whose tag is cleared; these are the two
        // slots without an id entry.
        this.registerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            // Assigning 0x4 rather than or-ing it drops any earlier bits, which is enough because
            // 0x4 alone still passes the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only registered with the LiveData from getUsernameInput, which
                // this cast relies on.
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the variable id of viewModel
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
