/*
 * Keeps messageText in step with a LiveData string from LoginViewModel. setViewModel and the
 * observed LiveData set bits in mDirtyFlags and request a rebind. executeBindings consumes those
 * bits, re-registers the observation on the current LiveData and writes its value into the text
 * view. The buttons are only located, not bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.login.LoginViewModel;

/**
 * Binds the recover_username_existing_email layout. The only bound expression is the view model's username input, which is
 * shown in messageText.
 */
public class RecoverUsernameExistingEmailBindingImpl extends RecoverUsernameExistingEmailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The buttons have no expressions, so they are found by id into slots 2 and 3. messageText
        // comes from its binding tag in slot 1, and the root is slot 0.
        sViewsWithIds.put(R.id.btnLogin, 2);
        sViewsWithIds.put(R.id.btnExit, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public RecoverUsernameExistingEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, messageText and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RecoverUsernameExistingEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0, used for the username LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.messageText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. The 0x7 test in executeBindings includes it, so
                // the first pass reads the view model.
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
        // 49 is the binding variable id of the view model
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
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 alone passes the 0x7 test, so a new view model re-reads and re-registers the
            // LiveData. If the view model is null, messageText is set to null text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelData(MutableLiveData<String> ViewModelData, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData observation reports; any other id is
        // ignored.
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so bits set by a concurrent change produce another
            // pass instead of being wiped out by this one.
            mDirtyFlags = 0;
        }
        String viewModelDataValue = null;
        LiveData<String> viewModelData = null;
        LoginViewModel viewModel = this.viewModel;

        // All three bits share one mask because there is a single output. For example, 0x1 after
        // the username input changes re-reads the value and resets messageText.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getUsernameInput()
                    viewModelData = viewModel.getUsernameInput();
                }
                // Called even when viewModelData is null, so the observation of an earlier view
                // model's LiveData is dropped.
                updateLiveDataRegistration(0, viewModelData);

                if (viewModelData != null) {
                    // read viewModel.getUsernameInput().getValue()
                    viewModelDataValue = viewModelData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // setText compares against the current text and skips the update when the value is
            // unchanged.
            TextViewBindingAdapter.setText(this.messageText, viewModelDataValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.usernameInput
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
