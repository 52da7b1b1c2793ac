/*
 * Binds the ICCID-entry step of the number-porting screen. It maps the inflated layout into six
 * view slots, hands them to the MnpBinding3 superclass and keeps the first button's enabled state
 * in step with the view model. Calls to setViewModel and invalidateAll, and changes to the
 * observed LiveData, each set a bit in dirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the same lock, re-reads getCheckInProgress() from the current
 * view model and passes the unboxed value to BindingAdapters.setEnabledState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;

import com.rengwuxian.materialedittext.MaterialEditText;

import it.very.mobile.R;
import it.dalvara.dea.view.mnp.MnpViewModel;

public class MnpInsertIccidBinding extends MnpBinding3  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayout = null;
    /**
     * Maps layout view ids to their slot in the bindings array; slots 0 and 1 are not listed here,
     * so mapBindings locates those views from their binding tags instead.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.mnp_insert_iccid_message, 2);
        viewIds.put(R.id.mnp_number_insert, 3);
        viewIds.put(R.id.mnp_iccid_insert, 4);
        viewIds.put(R.id.mnp_insert_iccid_prev, 5);

    }

    @NonNull
    public final ScrollView rootLayout;
    /**
     * Bit 0x1 means the observed LiveData changed, 0x2 a new view model and 0x4 a full
     * invalidation; starting at -1 sets every bit, so hasPendingBindings reports true before the
     * first executeBindings.
     */
    public long dirtyFlags = -1;

    public MnpInsertIccidBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, and 5 is the highest index put in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayout, viewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so the initial -1 becomes 0x4, which still falls inside
            // the 0x7 mask checked in executeBindings.
            dirtyFlags = 0x4;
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
            // 49 is the variable id for the view model; setViewModel reports the same id to
            // property listeners.
            case 49:
                setViewModel((MnpViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field, the one registered in executeBindings through
                // updateLiveDataRegistration(0, ...).
                return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MnpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: after construction the flags are 0x4; setting a view model makes them 0x6,
            // so the next executeBindings sees a non-zero value under 0x7 and rebinds.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public final boolean onEnabledChanged(MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the LiveData bit; any other id returns false and causes no
            // rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a change flagged while bindings run is
            // kept for the next pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        boolean viewModelEnabledAsBoolean = false;
        java.lang.Boolean viewModelEnabledGetValue = null;
        MnpViewModel viewModelJavaLangObjectNull = viewModel;
        LiveData<java.lang.Boolean> viewModelEnabledJavaLangObjectNull = null;

        if (((dirtyFlagsLocal & 0x7) != 0)) {

            if (viewModelJavaLangObjectNull != null) {
                viewModelEnabledJavaLangObjectNull = viewModelJavaLangObjectNull.getCheckInProgress();
            }
            // Also runs with null, which drops any earlier registration in slot 0, so a replaced
            // view model's LiveData no longer marks this binding dirty.
            updateLiveDataRegistration(0, viewModelEnabledJavaLangObjectNull);


            if (viewModelEnabledJavaLangObjectNull != null) {
                viewModelEnabledGetValue = viewModelEnabledJavaLangObjectNull.getValue();
            }


            // a missing value counts as false
            viewModelEnabledAsBoolean = ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
        }
        if ((dirtyFlagsLocal & 0x7) != 0) {
            // Uses the same mask as above, so the button is updated on every pass that found a
            // dirty bit, receiving false when there is no view model or no value.
            BindingAdapters.setEnabledState(this.firstButton, viewModelEnabledAsBoolean);
        }
    }


    public MnpInsertIccidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 1 is the number of observed fields and matches the single LiveData slot.
        super(bindingComponent, root, 1,
                (MaterialEditText) bindings[4],
                (AppCompatTextView) bindings[2],
                (AppCompatButton) bindings[1],
                (AppCompatButton) bindings[5],
                (MaterialEditText) bindings[3]
        );

        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton.setTag(null);

        // Links the root view to this binding; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

}
