/*
 * Binds a layout to an MnpViewModel, and its only bound behavior drives confirmButton's enabled
 * state from the view model's submitInProgress LiveData. Setting the view model, or a change in
 * that LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags under the lock, registers the observer on the current LiveData again, and
 * passes the unboxed value to BindingAdapters.setEnabledState. The constructor maps the view tree
 * once, stores scrollRoot and ends with invalidateAll, so the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import it.very.mobile.R;
import it.dalvara.dea.view.mnp.MnpViewModel;

public class MnpOperatorBinding extends MnpBinding5 {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Maps layout ids to bindings-array slots 2 to 8. Slots 0 and 1 are absent because
        // mapBindings finds those views by their layout tags.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.mnp_select_operator_message, 2);
        sViewsWithIds.put(R.id.spinner_select_operator, 3);
        sViewsWithIds.put(R.id.layout_current_operator, 4);
        sViewsWithIds.put(R.id.current_operator, 5);
        sViewsWithIds.put(R.id.img_operator_up_down, 6);
        sViewsWithIds.put(R.id.ll_mnp_operator_alert, 7);
        sViewsWithIds.put(R.id.mnp_select_operator_prev, 8);
    }

    @NonNull
    public final ScrollView scrollRoot;

    /**
     * Bit 0x1 means the submitInProgress LiveData changed, 0x2 means a new view model and 0x4
     * means a full invalidation. The initial -1 is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void setViewModel(@Nullable MnpViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Flags change under the instance lock because executeBindings reads and clears them under
        // the same lock, so a change made during a pass stays set for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 49 is the variable id that setVariable routes to this method, so property observers
        // learn that this variable changed.
        notifyPropertyChanged(49);
        super.requestRebind();
    }


    public MnpOperatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 sizes the bindings array to slots 0 to 8, matching the highest index placed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    public MnpOperatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[3]
        );
        // Slots 0 and 1 are the tagged views. Their tags are cleared once mapping is done, and
        // setRootTag then ties root to this binding.
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only bit 0x4 set, which still matches the 0x7 mask in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 0x4 alone makes the check in executeBindings run
            // the whole binding.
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
        // Any other id returns false, telling the caller that this binding has no such variable.
        if (49 == variableId) {
            setViewModel((MnpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings, and no other local field is observed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelData, int fieldId) {
        // fieldId 0 stands for the whole value changing. Returning true tells ViewDataBinding that
        // a rebind is needed, and the 0x1 bit lets the next pass pass the mask check.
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
            // Snapshot then clear, both under the lock, so updates that arrive while bindings run
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelSubmitInProgressGetValue = null;
        boolean viewModelSubmitInProgressSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubmitInProgress = null;
        MnpViewModel viewModel = this.viewModel;



        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.submitInProgress
                    viewModelSubmitInProgress = viewModel.getSubmitInProgress();
                }
                // Runs even when viewModel is null. Registering null drops the observer on any
                // earlier LiveData, so a replaced model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelSubmitInProgress);


                // A missing view model, a missing LiveData or a null value each leave the Boolean
                // null, and safeUnbox turns that into false.
                if (viewModelSubmitInProgress != null) {
                    // read viewModel.submitInProgress.getValue()
                    viewModelSubmitInProgressGetValue = viewModelSubmitInProgress.getValue();
                }
            // read safeUnbox(viewModel.submitInProgress.getValue())
            viewModelSubmitInProgressSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubmitInProgressGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: submitInProgress receiving true sets bit 0x1, and the next pass reads true
            // and passes it here. With no view model set, the adapter gets false.
            BindingAdapters.setEnabledState(this.confirmButton, viewModelSubmitInProgressSafeUnbox);
        }
    }
}
