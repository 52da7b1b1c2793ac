/*
 * Binds a LoginViewModel to the OTP entry screen. The only view driven by data is the secondary
 * button, which is hidden while the model's isSending LiveData holds true. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags under the object lock and then request a rebind.
 * executeBindings later takes and clears those bits in one locked step before reading the model,
 * so the order of changes does not matter as long as a pass follows. Bit 0x1 marks a change in the
 * isSending value, 0x2 a new view model and 0x4 a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;

public class InsertOtpFragmentBindingImpl extends InsertOtpFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Layout ids with no binding expression map to slots 3 to 10 of the bindings array so
        // mapBindings can find them by id. Slots 0 to 2 (the root and the two buttons) are filled
        // from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_header_otp, 3);
        sViewsWithIds.put(R.id.title_insert_otp, 4);
        sViewsWithIds.put(R.id.message_insert_otp, 5);
        sViewsWithIds.put(R.id.message_insert_otp_2, 6);
        sViewsWithIds.put(R.id.ll_body_otp, 7);
        sViewsWithIds.put(R.id.otp, 8);
        sViewsWithIds.put(R.id.ll_footer_otp, 9);
        sViewsWithIds.put(R.id.message_resend_2, 10);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x4 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public InsertOtpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index used in sViewsWithIds and
        // in the casts of the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public InsertOtpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and slot 0 is the isSending LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (it.ixretro.android.view.speedometer.widgets.OtpView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the buttons get their visibility before anything else
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x4 alone lies inside the 0x7 mask of
                // executeBindings, so every binding reruns.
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
        // 49 is the id this binding accepts for the view model. Any other id leaves the binding
        // untouched and returns false.
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The flag set just above is what makes the next pass read getIsSending again from the new
        // model.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isSending LiveData, as registered in executeBindings.
                return onChangeViewModelIsSending((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsSending(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSending, int fieldId) {
        // Only fieldId 0 counts as a change. Other ids return false, so the library requests no
        // rebind for them.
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
            // Reading and zeroing under the same lock means a change that arrives during the pass
            // sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.dalvara.dea.view.login.LoginViewModel viewModel = mViewModel;
        long viewModelDirtyFlags = dirtyFlags & 0x7L;
        int viewModelIsSendingViewGONEViewVISIBLE;

        if (viewModelDirtyFlags != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSending = null;
                if (viewModel != null) {
                    viewModelIsSending = viewModel.getIsSending();
                }
                // Registering again on each pass moves the observer to the current model's
                // LiveData, and drops it when the model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelIsSending);

                // safeUnbox turns a null value into false, so with no model or no value the
                // secondary button shows.
                boolean viewModelIsSendingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSending != null ? viewModelIsSending.getValue() : null);
            if (viewModelDirtyFlags != 0) {
                if(viewModelIsSendingGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // the secondary button is hidden while sending
                viewModelIsSendingViewGONEViewVISIBLE = viewModelIsSendingGet ? View.GONE : View.VISIBLE;
        } else {
            // This 0 is never applied, because the views are written only under the same mask
            // below.
            viewModelIsSendingViewGONEViewVISIBLE = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The primary button is set visible on every pass, whatever the model holds.
            this.primaryButton.setVisibility(android.view.View.VISIBLE);
            this.secondaryButton.setVisibility(viewModelIsSendingViewGONEViewVISIBLE);
        }
    }
}
