/*
 * Shows one of two buttons depending on the login view model's send-SMS LiveData.
 * setLoginViewModel stores the model and marks bit 0x2. executeBindings reads getShowSendSms and
 * registers it as watched field 0, so each emission marks bit 0x1 and schedules another pass; it
 * then sets opposite visibilities on the two buttons. Bit 0x4 marks a full invalidation, and all
 * three bits fall in the single 0x7 mask, so any change recomputes both buttons.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.login.LoginViewModel;

public class InsertMsisdnFragmentBindingImpl extends InsertMsisdnFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 7 are tied to ids. Slot 0 is the scroll view root and slots 1 and 2 are the
        // two buttons, giving the eight slots requested below.
        viewIds.put(R.id.ll_header_msisdn, 3);
        viewIds.put(R.id.title_insert_msisdn, 4);
        viewIds.put(R.id.message_insert_msisdn, 5);
        viewIds.put(R.id.ll_center_msisdn, 6);
        viewIds.put(R.id.msisdn_insert, 7);
    }
    // views
    @NonNull
    public final android.widget.ScrollView rootScrollView;

    public InsertMsisdnFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    public InsertMsisdnFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 local field: slot 0 holds the send-SMS LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the 'all' bit.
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
        // 33 is the login view model's id; any other id returns false.
        if (33 == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // 0x2 falls in the 0x7 mask, so a new model makes the next pass re-read and
            // re-register its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other slot returns false.
                return onChangeBooleanData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBooleanData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanData, int fieldId) {
        // fieldId 0 is a whole-value change. It sets 0x1, which is also inside the 0x7 mask, so
        // both buttons are recomputed.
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
        synchronized(this) {
            // Copying and clearing under the lock means an emission during the pass sets a new bit
            // and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> viewModelBooleanData = null;
        it.dalvara.dea.view.login.LoginViewModel viewModel = mLoginViewModel;
        int viewModelBooleanDataGetValueViewGONEViewVISIBLE = 0;
        int viewModelBooleanDataGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelBooleanDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel != null ? viewModel.getShowSendSms() : null
                viewModelBooleanData = ((viewModel != null) ? viewModel.getShowSendSms() : null);
                // Registering as field 0 routes later emissions to onChangeBooleanData. Without a
                // view model, null is registered.
                updateLiveDataRegistration(0, viewModelBooleanData);

                if (viewModelBooleanData != null) {
                    // read viewModel.getShowSendSms().getValue()
                    viewModelBooleanDataGetValue = viewModelBooleanData.getValue();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // safeUnbox maps a null Boolean to false. Bits 0x8 to 0x40 only mark the branch
                // taken, in the local copy.
                if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelBooleanDataGetValue)) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowSendSms().getValue()) ? View.GONE : View.VISIBLE
                viewModelBooleanDataGetValueViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelBooleanDataGetValue)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowSendSms().getValue()) ? View.VISIBLE : View.GONE
                viewModelBooleanDataGetValueViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelBooleanDataGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Exactly one button is visible. For example, true makes firstButton VISIBLE and
            // secondButton GONE, while false or no value makes firstButton GONE and secondButton
            // VISIBLE.
            this.firstButton.setVisibility(viewModelBooleanDataGetValueViewVISIBLEViewGONE);
            this.secondButton.setVisibility(viewModelBooleanDataGetValueViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getShowSendSms()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.getShowSendSms().getValue()
        flag 4 (0x10L): viewModel.getShowSendSms().getValue()
        flag 5 (0x20L): viewModel.getShowSendSms().getValue()
        flag 6 (0x40L): viewModel.getShowSendSms().getValue()
    flag mapping end*/
}
