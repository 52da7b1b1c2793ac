/*
 * Connects the password-change screen's three EditText fields and save button to a
 * PasswordManagementViewModel through Android data binding. Setting the view model, or a change in
 * one of its three MutableLiveData strings, sets bits in dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under a lock, re-reads the strings and pushes
 * them into the fields. The three InverseBindingListener fields work the other way, copying typed
 * text back into the view model's LiveData, and are attached to the fields only on a full
 * invalidation. The click listener is built with this object as its callback, whose click method
 * calls submitPasswordChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.click.ClickListener;
import it.very.mobile.R;
import it.dalvara.dea.view.profile.passwordmanagement.PasswordManagementViewModel;

public class PasswordManagementFragmentBindingImpl extends PasswordManagementFragmentBinding implements ClickListener.ItemClickCallback {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayout = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Layout ids without bound expressions get their slot in the array built by mapBindings
        // here: slots 5 to 8 follow the root (0) and the four expression-bound views (1 to 4).
        viewIds.put(R.id.guideline_start, 5);
        viewIds.put(R.id.guideline_end, 6);
        viewIds.put(R.id.current_password_label, 7);
        viewIds.put(R.id.password_constraints_label, 8);

    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners copying the typed text back into the view model
    public InverseBindingListener currentPasswordListener = new InverseBindingListener() {
        // Runs on each text change of oldPasswordField and stores the text into the view model's
        // current-password LiveData; it does nothing if either the view model or that LiveData is
        // null.
        @Override
        public void onChange() {
            String currentPassword = TextViewBindingAdapter.getTextString(oldPasswordField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<java.lang.String> viewModelCurrentPassword = null;
            boolean viewModelCurrentPasswordJavaLangObjectNull = false;
            // viewModel
            PasswordManagementViewModel viewModel = PasswordManagementFragmentBindingImpl.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCurrentPassword = viewModel.getCurrentPassword();

                viewModelCurrentPasswordJavaLangObjectNull = (viewModelCurrentPassword) != (null);
                if (viewModelCurrentPasswordJavaLangObjectNull) {




                    // setValue notifies LiveData observers, including this binding's registration
                    // in slot 0, so the field is marked dirty and rebound; the equality check in
                    // setText keeps that from rewriting the same text.
                    viewModelCurrentPassword.setValue(((java.lang.String) (currentPassword)));
                }
            }
        }
    };
    /**
     * Applies the same null-guarded copy as currentPasswordListener, but reads newPasswordField.
     */
    public InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newPassword = TextViewBindingAdapter.getTextString(newPasswordField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PasswordManagementViewModel viewModel = PasswordManagementFragmentBindingImpl.this.viewModel;
            MutableLiveData<java.lang.String> viewModelNewPassword = null;
            boolean viewModelNewPasswordJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPassword = viewModel.getConfirmPassword();

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {




                    viewModelNewPassword.setValue(((java.lang.String) (newPassword)));
                }
            }
        }
    };
    /**
     * Applies the same null-guarded copy as the other listeners, but reads confirmPasswordField.
     */
    public InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String confirmPassword = TextViewBindingAdapter.getTextString(confirmPasswordField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
            // viewModel
            PasswordManagementViewModel viewModel = PasswordManagementFragmentBindingImpl.this.viewModel;
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConfirmPassword = viewModel.getNewPassword();

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {




                    viewModelConfirmPassword.setValue(((java.lang.String) (confirmPassword)));
                }
            }
        }
    };

    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x10. Bits: 0x1 local field 0, 0x2 local field 1, 0x4 local
     * field 2, 0x8 the view model, 0x10 full invalidation.
     */
    public long dirtyFlags = -1;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    /**
     * mapBindings walks root and collects 9 views into an array, indexed by binding tag or by
     * viewIds. The second constructor unpacks that array.
     */
    public PasswordManagementFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayout, viewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x10 is enough, because every mask tested in executeBindings (0x1f,
            // 0x19, 0x1a, 0x1c, 0x10) contains it, so all reads, text sets and listener
            // attachments run.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 49 is the id of the viewModel variable; any other id leaves the binding unchanged
            // and returns false.
            case 49:
                setViewModel((PasswordManagementViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (0, 1
        // or 2). Returning true tells the base class a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onCurrentPasswordChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onConfirmPasswordChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onNewPasswordChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    @Override
    public void setViewModel(@Nullable PasswordManagementViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is part of the 0x19, 0x1a and 0x1c masks, so a new view model causes all three
            // LiveData objects to be read and registered again.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public final boolean onCurrentPasswordChanged(MutableLiveData<String> ViewModelCurrentPassword, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change that a LiveData observation reports. Any other
            // id leaves the flags untouched and returns false.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onNewPasswordChanged(MutableLiveData<String> ViewModelNewPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onConfirmPasswordChanged(MutableLiveData<String> ViewModelConfirmPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the same lock the setters use. A change arriving
        // during this pass therefore sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        MutableLiveData<java.lang.String> viewModelCurrentPasswordJavaLangObjectNull = null;
        MutableLiveData<java.lang.String> viewModelNewPasswordJavaLangObjectNull = null;
        MutableLiveData<java.lang.String> viewModelConfirmPasswordJavaLangObjectNull = null;
        // viewModel
        PasswordManagementViewModel viewModel = this.viewModel;
        java.lang.String viewModelCurrentPasswordGetValue = null;
        java.lang.String viewModelNewPasswordGetValue = null;
        java.lang.String viewModelConfirmPasswordGetValue = null;

        // 0x1f is the union of all bits, and each nested mask combines one LiveData bit with 0x8
        // and 0x10. Example: after setViewModel only 0x8 is set, so all three blocks run. After a
        // change in local field 0 only 0x1 is set, so only the first block and the
        // oldPasswordField text update run.
        if (((dirtyFlagsLocal & 0x1fL) != 0)) {


            if (((dirtyFlagsLocal & 0x19L) != 0)) {

                    if (viewModel != null) {
                        viewModelCurrentPasswordJavaLangObjectNull = viewModel.getCurrentPassword();
                    }
                    // Registering on every pass moves the observer to whatever LiveData is
                    // current. With null it only drops the earlier observation, and the null value
                    // then reaches setText below.
                    updateLiveDataRegistration(0, viewModelCurrentPasswordJavaLangObjectNull);


                    if (viewModelCurrentPasswordJavaLangObjectNull != null) {
                        viewModelCurrentPasswordGetValue = viewModelCurrentPasswordJavaLangObjectNull.getValue();
                    }
            }
            if (((dirtyFlagsLocal & 0x1aL) != 0)) {

                    if (viewModel != null) {
                        viewModelNewPasswordJavaLangObjectNull = viewModel.getNewPassword();
                    }
                    updateLiveDataRegistration(1, viewModelNewPasswordJavaLangObjectNull);


                    if (viewModelNewPasswordJavaLangObjectNull != null) {
                        viewModelNewPasswordGetValue = viewModelNewPasswordJavaLangObjectNull.getValue();
                    }
            }
            if (((dirtyFlagsLocal & 0x1cL) != 0)) {

                    if (viewModel != null) {
                        viewModelConfirmPasswordJavaLangObjectNull = viewModel.getConfirmPassword();
                    }
                    updateLiveDataRegistration(2, viewModelConfirmPasswordJavaLangObjectNull);


                    if (viewModelConfirmPasswordJavaLangObjectNull != null) {
                        viewModelConfirmPasswordGetValue = viewModelConfirmPasswordJavaLangObjectNull.getValue();
                    }
            }
        }
        if ((dirtyFlagsLocal & 0x19L) != 0) {

            // TextViewBindingAdapter.setText skips unchanged text, so text the inverse listener
            // just stored is not written back, which avoids an update loop.
            TextViewBindingAdapter.setText(this.oldPasswordField, viewModelCurrentPasswordGetValue);
        }
        // The watchers and the click listener are attached only on a full invalidation.
        // setTextWatcher replaces the watcher it added before instead of stacking a second one.
        if ((dirtyFlagsLocal & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.oldPasswordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)currentPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)newPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)confirmPasswordListener);
            this.saveButton.setOnClickListener(clickListener);

        }
        if ((dirtyFlagsLocal & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.newPasswordField, viewModelConfirmPasswordGetValue);
        }
        if ((dirtyFlagsLocal & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.confirmPasswordField, viewModelNewPasswordGetValue);
        }
    }
    /**
     * Implements ClickListener.ItemClickCallback. It ignores sourceId and the view, and calls
     * submitPasswordChange only when a view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PasswordManagementViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.submitPasswordChange();
        }
    }

    /**
     * Indices follow mapBindings: 0 is the root, 1 to 4 are the tagged bound views, and 5 to 8
     * come from viewIds. The 3 passed to super is the number of LiveData slots handled in
     * onFieldChange.
     */
    public PasswordManagementFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 3,
                (EditText) bindings[3],
                (EditText) bindings[1],
                (TextView) bindings[7],
                (Guideline) bindings[6],
                (Guideline) bindings[5],
                (EditText) bindings[2],
                (TextView) bindings[8],
                (AppCompatButton) bindings[4]
        );
        // mapBindings has finished with the layout's binding tags, so they are cleared here.
        this.oldPasswordField.setTag(null);
        this.newPasswordField.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmPasswordField.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll schedules the first pass, so the 0x10 branch hands
        // saveButton a non-null listener. It wraps this object as the callback, with id 1.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

}
