/*
 * Drives three environment buttons from a view model's environment LiveData, disabling the button
 * for whichever environment is current. setViewModel and LiveData changes set bits in dirtyFlags
 * and ask for a rebind. executeBindings then takes and clears those bits under the lock,
 * re-registers the LiveData as local field 0 and sets each button's enabled state. invalidateAll
 * resets the flags to a full rebind, which the constructor triggers once after the views are
 * mapped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.config2.AppConfig.Environment2;
import it.dalvara.dea.view.MainViewModel;

public class FragmentEnvSelectorBindingImpl extends FragmentEnvSelectorBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final FrameLayout rootLayout;
    // property
    public long dirtyFlags = -1L;

    static {
        // init statics
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentEnvSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One local field is reserved for the environment LiveData. Slot 2 becomes firstButton,
        // slot 3 secondButton and slot 1 thirdButton.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[1]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setup bindings.
     *
     * @param bindingComponent the data binding component
     * @param root the root view
     */
    public FragmentEnvSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root FrameLayout at 0 and the three buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4
                        , FragmentEnvSelectorBindingImpl.sIncludes
                        , FragmentEnvSelectorBindingImpl.sViewsWithIds));
    }

    // set view model
    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 2 marks the view model as changed, so the next executeBindings re-reads its
            // LiveData. 49 is the variable id that setVariable routes here.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    // check dirty flags
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // refresh bindings
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is the full-rebind bit. Assigning it rather than OR-ing drops any pending
            // bits, but the mask 7 in executeBindings still covers them.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    // check field changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnvironmentChanged((MutableLiveData<Environment2>) object, fieldId);
        }
        return false;
    }

    public final boolean onEnvironmentChanged(MutableLiveData<Environment2> Environment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 1 records a new environment value. Returning true tells the base class
                    // the change matters, so it schedules a rebind.
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    // apply bindings
    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a change that arrives during the
            // pass sets fresh bits and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainViewModel viewModel = this.mViewModel;
        boolean notBs = false;
        boolean notProd = false;
        boolean notTest = false;
        // Mask 7 covers the LiveData, view model and full-rebind bits, so any one of them causes
        // the environment to be re-read.
        if ((dirtyFlags & 7L) != 0) {
            Environment2 environment = null;
            LiveData<Environment2> environmentLiveData = null;
            if (viewModel != null) {
                environmentLiveData = viewModel.getEnvironmentLiveData();
            }
            // Registering a null LiveData removes the previous observer, so a cleared view model
            // stops triggering field 0.
            updateLiveDataRegistration(0, environmentLiveData);
            if (environmentLiveData != null) {
                environment = environmentLiveData.getValue();
            }
            // Example: with PROD current, notProd is false, so secondButton is disabled while
            // firstButton and thirdButton stay enabled. With no view model or no value,
            // environment is null and all three buttons are enabled.
            notProd = environment != Environment2.PROD;
            notTest = environment != Environment2.TEST;
            notBs = environment != Environment2.BS;
            if((dirtyFlags & 7L) != 0) {
                dirtyFlags |= notProd ? 256 : 128;
            }
            if((dirtyFlags & 7L) != 0) {
                dirtyFlags |= notTest ? 64 : 32;
            }
            if((dirtyFlags & 7L) != 0) {
                dirtyFlags |= notBs ? 16 : 8;
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            this.firstButton.setEnabled(notBs);
            this.secondButton.setEnabled(notProd);
            this.thirdButton.setEnabled(notTest);
        }
    }

    // set variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 49 is the only variable id accepted; any other id returns false.
        if (49 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
