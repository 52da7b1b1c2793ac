/*
 * Binds the password management screen both ways to a PasswordManagementViewModel. executeBindings
 * copies the three password LiveData values into their EditTexts and, on a full rebind, attaches
 * text watchers and the submit click listener. The watchers call the InverseBindingListeners,
 * which write edited text back into the same LiveData. The click listener reaches
 * _internalCallbackOnClick, which calls onSubmit. Dirty bits in mDirtyFlags, set under the
 * instance lock by setViewModel, the LiveData callbacks and invalidateAll, decide which fields are
 * re-read and rewritten.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.generated.callback.OnClickListener;
import it.dalvara.dea.view.profile.passwordmanagement.PasswordManagementViewModel;

public class PasswordManagementFragmentBindingImpl extends PasswordManagementFragmentBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 8 hold views found by id. Slots 0 to 4 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 5);
        sViewsWithIds.put(R.id.guideline_end, 6);
        sViewsWithIds.put(R.id.current_password_label, 7);
        sViewsWithIds.put(R.id.password_constraints_label, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public InverseBindingListener passwordFieldandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit of passwordField once setTextWatcher has attached this listener.
        // The current text is read first. It is stored only when both the model and its password
        // LiveData are non-null; otherwise the edit is dropped.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.getPassword()
            String callbackArg0 = TextViewBindingAdapter.getTextString(passwordField);
            // localize variables for thread safety
            PasswordManagementViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            MutableLiveData<String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                if ((viewModelPassword) != (null)) {

                    // setValue notifies this binding's own observer in slot 0, so executeBindings
                    // later calls setText with the same string. TextViewBindingAdapter.setText
                    // skips unchanged text, which keeps this from looping.
                    viewModelPassword.setValue(callbackArg0);
                }
            }
        }
    };
    public InverseBindingListener confirmPasswordFieldandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for confirmPasswordField into viewModel.confirmPassword; a null model or
        // LiveData drops the edit.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.getConfirmPassword()
            String callbackArg0 = TextViewBindingAdapter.getTextString(confirmPasswordField);
            // localize variables for thread safety
            PasswordManagementViewModel viewModel = mViewModel;
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.confirmPassword
            MutableLiveData<String> viewModelConfirmPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                }
                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {

                    viewModelConfirmPassword.setValue(callbackArg0);
                }
            }
        }
    };
    public InverseBindingListener newPasswordFieldandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for newPasswordField into viewModel.newPassword.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.getNewPassword()
            String callbackArg0 = TextViewBindingAdapter.getTextString(newPasswordField);
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // localize variables for thread safety
            PasswordManagementViewModel viewModel = mViewModel;
            // viewModel.newPassword
            MutableLiveData<String> viewModelNewPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.getNewPassword();
                }
                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {

                    viewModelNewPassword.setValue(callbackArg0);
                }
            }
        }
    };

    public PasswordManagementFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PasswordManagementFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 password, 1 newPassword, 2 confirmPassword, as in onFieldChange
        // and the registration calls.
        super(bindingComponent, root, 3
            , (EditText) bindings[3]
            , (EditText) bindings[1]
            , (TextView) bindings[7]
            , (Guideline) bindings[6]
            , (Guideline) bindings[5]
            , (EditText) bindings[2]
            , (TextView) bindings[8]
            , (Button) bindings[4]
            );
        this.passwordField.setTag(null);
        this.confirmPasswordField.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPasswordField.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // mCallback2 is already built here, so the first executeBindings can attach it to
        // submitButton. The 1 is the source id passed back to _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below and is the only bit that gates the watcher and click
                // setup, so that setup runs only on a full rebind such as the first one.
                mDirtyFlags = 0x10L;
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
        if (33 == variableId) {
            setViewModel((PasswordManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PasswordManagementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the three setText masks but not in the 0x10 test, so a new model refreshes
            // the texts without re-attaching watchers. The watchers read mViewModel when they
            // fire, so they still reach the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration. An unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewPassword((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        // Only fieldId 0 sets the field's bit (0x1, 0x2 or 0x4 in the three handlers) and counts
        // as a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNewPassword(MutableLiveData<String> ViewModelNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelConfirmPassword(MutableLiveData<String> ViewModelConfirmPassword, int fieldId) {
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
            // Snapshot and clear under the lock, so an edit arriving mid-bind sets a fresh bit and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNewPasswordGetValue = null;
        String viewModelPasswordGetValue = null;
        PasswordManagementViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelPassword = null;
        String viewModelConfirmPasswordGetValue = null;
        MutableLiveData<String> viewModelConfirmPassword = null;
        MutableLiveData<String> viewModelNewPassword = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is password 0x1 plus model 0x8 plus invalidate-all 0x10. For example,
            // typing in newPasswordField sets only 0x2, so passwordField is neither re-read nor
            // rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                // Registering a null LiveData still drops the observer previously held in slot 0
                // when the model changes.
                updateLiveDataRegistration(0, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            // Mask 0x1a is newPassword 0x2 plus 0x8 plus 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.getNewPassword();
                    }
                updateLiveDataRegistration(1, viewModelNewPassword);


                if (viewModelNewPassword != null) {
                    // read viewModel.newPassword.getValue()
                    viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
                }
            }
            // Mask 0x1c is confirmPassword 0x4 plus 0x8 plus 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                updateLiveDataRegistration(2, viewModelConfirmPassword);


                if (viewModelConfirmPassword != null) {
                    // read viewModel.confirmPassword.getValue()
                    viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no model or no LiveData the value is null and is passed to setText as such.
            TextViewBindingAdapter.setText(this.passwordField, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the inverse listener argument is non-null, so each watcher's sole job is
            // pushing edits back to the model.
            TextViewBindingAdapter.setTextWatcher(this.passwordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, newPasswordFieldandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.confirmPasswordField, viewModelConfirmPasswordGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.newPasswordField, viewModelNewPasswordGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        PasswordManagementViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not read, as mCallback2 is the only callback here. With no model set, the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // No field values are passed; the model already holds them through the inverse
            // listeners.
            viewModel.onSubmit();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel.newPassword
        flag 2 (0x4L): viewModel.confirmPassword
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
