/*
 * Keeps the login form's two text fields and its log-in button in step with a LoginViewModel.
 * setViewModel and LiveData changes only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose masks they hit. Text typed into either field goes back through mailAttrChanged or
 * pwdAttrChanged into the matching LiveData, whose observer then sets a dirty bit again. The
 * constructor must end with invalidateAll, because only the resulting full rebind attaches the
 * text watchers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.login.LoginViewModel;

/**
 * Binding of login_fragment (the data-binding compiler's output is missing; written from
 * LoginFragmentBinding and the mapper that names it). The e-mail and password fields are two-way bound
 * to the view model's usernameInput and passwordInput, and the log-in button calls
 * validateAndSubmit.
 */
public class LoginFragmentBindingImpl extends LoginFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 21 hold views reached only by id. Slots 0 to 3 are the root, the two fields
        // and the button, found through their binding tags, which is why mapBindings is given 22
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_login_cardview, 4);
        sViewsWithIds.put(R.id.button_register, 5);
        sViewsWithIds.put(R.id.forget_password, 6);
        sViewsWithIds.put(R.id.fr_memory, 7);
        sViewsWithIds.put(R.id.image_cardview, 8);
        sViewsWithIds.put(R.id.image_user, 9);
        sViewsWithIds.put(R.id.label_email, 10);
        sViewsWithIds.put(R.id.label_password, 11);
        sViewsWithIds.put(R.id.layout_buttons, 12);
        sViewsWithIds.put(R.id.ll_email, 13);
        sViewsWithIds.put(R.id.ll_pwd, 14);
        sViewsWithIds.put(R.id.layout_cardview, 15);
        sViewsWithIds.put(R.id.login_title, 16);
        sViewsWithIds.put(R.id.login_subtitle, 17);
        sViewsWithIds.put(R.id.layout_memory, 18);
        sViewsWithIds.put(R.id.button_secondary, 19);
        sViewsWithIds.put(R.id.memory_text, 20);
        sViewsWithIds.put(R.id.memory_check, 21);
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local field ids, 0 for usernameInput and 1 for passwordInput, that
        // onFieldChange and updateLiveDataRegistration use. The casts follow the superclass
        // parameter order, so the button in slot 3 comes first and the two fields in slots 1 and 2
        // come last.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[21]
            , (it.dalvara.dea.widget.CustomMaterialEditText) bindings[1]
            , (it.dalvara.dea.widget.CustomMaterialEditText) bindings[2]
            );
        // The tags were only needed by mapBindings to find these views; the fields now hold them.
        this.mail.setTag(null);
        this.pwd.setTag(null);
        this.buttonLogin.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone hits every mask in executeBindings (0xd, 0xe, 0xc and 0x8), so the
                // next pass sets both texts, the click listener and the watchers.
                mDirtyFlags = 0x8L;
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
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xd, 0xe and 0xc. The next pass therefore re-reads both LiveData,
            // moves their observers to the new model and rebuilds the click listener, but does not
            // attach the watchers again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged(0x1L, fieldId);
            case 1 :
                return onLiveDataChanged(0x2L, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit and returns true; for any other field id the change is ignored
     * and false is returned.
     */
    private boolean onLiveDataChanged(long flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that lands during
            // binding sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String usernameValue = null;
        String passwordValue = null;
        MutableLiveData<String> username = null;
        MutableLiveData<String> password = null;
        LoginViewModel viewModel = mViewModel;

        // Example: typing in the mail field sets usernameInput, so onFieldChange(0, …, 0) sets
        // 0x1. Then 0x1 & 0xd is nonzero while 0x1 & 0xe and 0x1 & 0xc are zero, so only the mail
        // text is reapplied.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                username = viewModel.getUsernameInput();
            }
            // Registering null, when there is no view model or no LiveData, drops the observer on
            // the previously registered one.
            updateLiveDataRegistration(0, username);
            if (username != null) {
                usernameValue = username.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                password = viewModel.getPasswordInput();
            }
            updateLiveDataRegistration(1, password);
            if (password != null) {
                passwordValue = password.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // usernameValue stays null when the view model or its LiveData is null. setText leaves
            // a field alone when its text already matches, so the value echoed back from typing
            // does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mail, usernameValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwd, passwordValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The lambda captures this pass's viewModel, so the listener is rebuilt whenever 0x4
            // or 0x8 is set. With no view model, the button's listener is cleared.
            this.buttonLogin.setOnClickListener(viewModel == null ? null : v -> viewModel.validateAndSubmit());
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Watchers are attached only on a full rebind. They read mViewModel when they fire, so
            // they follow a model set later without being attached again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mail, null, null, null, mailAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwd, null, null, null, pwdAttrChanged);
        }
    }

    /** Typed e-mail goes back into usernameInput. */
    public InverseBindingListener mailAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mail);
            LoginViewModel viewModel = mViewModel;
            // With no view model or a null LiveData, the typed text is not stored anywhere.
            if (viewModel != null && viewModel.getUsernameInput() != null) {
                viewModel.getUsernameInput().setValue(text);
            }
        }
    };

    /** Typed password goes back into passwordInput. */
    public InverseBindingListener pwdAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pwd);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getPasswordInput() != null) {
                viewModel.getPasswordInput().setValue(text);
            }
        }
    };
    /**
     * All ones until the constructor's invalidateAll sets it to 0x8; every later read and write in
     * this class happens under synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.usernameInput
        flag 1 (0x2L): viewModel.passwordInput
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
