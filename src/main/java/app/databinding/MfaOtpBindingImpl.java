/*
 * Binds the Mfa OTP screen: it maps the inflated views into fields, observes one Boolean LiveData
 * from MfaViewModel and shows the login button at half opacity until that value is true. Setters,
 * invalidateAll and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and applies the result to the
 * button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;
import it.dalvara.dea.view.mfa.MfaViewModel;

public class MfaOtpBindingImpl extends MfaOtpBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Slots 2 to 7 are found by id. Slot 0, the root ScrollView, and slot 1, the login button,
        // are found without ids, which makes eight slots.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.mfa_otp_header, 2);
        sViewsWithIds.put(R.id.mfa_otp_body, 3);
        sViewsWithIds.put(R.id.otp, 4);
        sViewsWithIds.put(R.id.otpErrorMessage, 5);
        sViewsWithIds.put(R.id.btn_message_resend, 6);
        sViewsWithIds.put(R.id.btnOtherMfaMethod, 7);
    }

    @NonNull
    public final ScrollView scrollRoot;

    /**
     * Bit 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full invalidation. Starting
     * at -1 sets every bit, so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void setViewModel(@Nullable MfaViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read the view model and move the LiveData observer
            // over to the new one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }


    public MfaOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    public MfaOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the LiveData that executeBindings
        // registers as field 0.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (it.ixretro.android.view.speedometer.widgets.OtpView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        this.loginButton.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops any other bits, but 0x4 on its own is still caught by the 0x7 mask
            // in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((MfaViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadingData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Setting bit 0x1 and returning true
        // leads to a rebind that re-reads the value.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // binding sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingDataGetValue = null;
        boolean viewModelLoadingDataSafeUnbox = false;
        float fieldAlphaLoginButton = 0.0f;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingData = null;
        MfaViewModel viewModel = this.viewModel;


        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getOtpCompleted()
                    viewModelLoadingData = viewModel.getOtpCompleted();
                }
                // Registering even a null LiveData drops the observer on the previous one; a
                // non-null LiveData is observed as field 0.
                updateLiveDataRegistration(0, viewModelLoadingData);


                // A null view model, null LiveData or null value leaves the Boolean null, and
                // safeUnbox turns that into false. So only true gives alpha 1.0; null or false
                // gives 0.5.
                if (viewModelLoadingData != null) {
                    // read viewModel.getOtpCompleted().getValue()
                    viewModelLoadingDataGetValue = viewModelLoadingData.getValue();
                }
            // read safeUnbox(viewModel.getOtpCompleted().getValue())
            viewModelLoadingDataSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingDataGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingDataSafeUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(viewModel.getOtpCompleted().getValue()) ? 1.0f : 0.5f
                fieldAlphaLoginButton = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingDataGetValue) ? 1.0f : 0.5f;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // View.setAlpha exists from API level 11, hence the SDK check.
            if (getBuildSdkInt() >= 11) {

                this.loginButton.setAlpha(fieldAlphaLoginButton);
            }
        }
    }
}
