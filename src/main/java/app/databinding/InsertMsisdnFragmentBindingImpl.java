/*
 * Shows either the login button or the register button depending on a Boolean LiveData taken from
 * LoginViewModel.getIsBusy(). setLoginViewModel sets bit 0x2 and requests a rebind, invalidateAll
 * sets 0x4, and a change of the observed LiveData arrives through onFieldChange and sets 0x1.
 * executeBindings then registers the current LiveData in local slot 0, unboxes its value and sets
 * the two visibilities so that exactly one button is VISIBLE. The scroll view, layouts, texts and
 * number field are only held in fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InsertMsisdnFragmentBindingImpl extends InsertMsisdnFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids for slots 3 to 7; slots 1 and 2 hold the two buttons, whose tags are cleared in the
        // constructor, and slot 0 the root ScrollView.
        sViewsWithIds.put(it.very.mobile.R.id.ll_header_msisdn, 3);
        sViewsWithIds.put(it.very.mobile.R.id.title_insert_msisdn, 4);
        sViewsWithIds.put(it.very.mobile.R.id.message_insert_msisdn, 5);
        sViewsWithIds.put(it.very.mobile.R.id.ll_center_msisdn, 6);
        sViewsWithIds.put(it.very.mobile.R.id.msisdn_insert, 7);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;

    /**
     * Starts with every bit set, so a pass is pending before the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public InsertMsisdnFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public InsertMsisdnFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is used for the LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (49 == variableId) {
            setLoginViewModel((it.dalvara.dea.view.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable it.dalvara.dea.view.login.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; OR keeps any other pending bits.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 49, the same id setVariable accepts.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings.
                return onChangeLoginViewModelEnableCta((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoginViewModelEnableCta(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginViewModelEnableCta, int fieldId) {
        // field id 0 stands for a change of the whole live data
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks a change of the watched LiveData.
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that a rebind is needed.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int loginButtonVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> loginViewModelEnableCta = null;
        java.lang.Boolean loginViewModelEnableCtaGetValue = null;
        int registerButtonVisibility = 0;
        boolean enableCta = false;

        synchronized(this) {
            // Copying and clearing under the lock means changes arriving during this pass set new
            // bits and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.dalvara.dea.view.login.LoginViewModel loginViewModel = this.mLoginViewModel;
        // Mask 0x7 covers the LiveData, view-model and invalidate bits; a LiveData change alone
        // gives 0x1, and 0x1 & 0x7 is nonzero, so the visibilities are recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no view model the LiveData stays null.
                if (loginViewModel != null) {
                    loginViewModelEnableCta = loginViewModel.getIsBusy();
                }
                // Points local slot 0 at the current LiveData, or at null, so its later changes
                // come back through onFieldChange.
                updateLiveDataRegistration(0, loginViewModelEnableCta);

                if (loginViewModelEnableCta != null) {
                    loginViewModelEnableCtaGetValue = loginViewModelEnableCta.getValue();
                }

                // safeUnbox turns a null value into false, so with no model or no value the
                // register button shows and the login button is hidden.
                enableCta = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelEnableCtaGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(enableCta) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // the login button shows when the CTA is enabled, the register button otherwise
                registerButtonVisibility = ((enableCta) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                loginButtonVisibility = ((enableCta) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both buttons are written only when one of the three bits was set.
        if ((dirtyFlags & 0x7L) != 0) {
            this.loginButton.setVisibility(loginButtonVisibility);
            this.registerButton.setVisibility(registerButtonVisibility);
        }
    }
}
