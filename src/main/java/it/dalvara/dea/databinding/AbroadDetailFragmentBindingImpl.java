/*
 * Binds an AbroadDetailViewModel to the abroad detail layout, where the one data-driven effect is
 * the visibility of a LinearLayout that follows the view model's loading LiveData. Setting the
 * view model, or a change in that LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits, re-registers the LiveData observer and applies
 * visibility, with the flags accessed under synchronized(this).
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AbroadDetailFragmentBindingImpl extends AbroadDetailFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array built by mapBindings; slots
        // 0 and 1, the root layout and mboundView1, are not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.very.mobile.R.id.from_italy_container, 2);
        sViewsWithIds.put(it.very.mobile.R.id.prefix_from_italy_value, 3);
        sViewsWithIds.put(it.very.mobile.R.id.price_to_mobile_value, 4);
        sViewsWithIds.put(it.very.mobile.R.id.initial_click_price, 5);
        sViewsWithIds.put(it.very.mobile.R.id.click_duration, 6);
        sViewsWithIds.put(it.very.mobile.R.id.from_abroad_container, 7);
        sViewsWithIds.put(it.very.mobile.R.id.zone_id, 8);
        sViewsWithIds.put(it.very.mobile.R.id.prefix_italy_value, 9);
        sViewsWithIds.put(it.very.mobile.R.id.prefix_value, 10);
        sViewsWithIds.put(it.very.mobile.R.id.ico_call, 11);
        sViewsWithIds.put(it.very.mobile.R.id.zone_container, 12);
        sViewsWithIds.put(it.very.mobile.R.id.ico_call_2, 13);
        sViewsWithIds.put(it.very.mobile.R.id.received_call, 14);
        sViewsWithIds.put(it.very.mobile.R.id.incoming_call_received, 15);
        sViewsWithIds.put(it.very.mobile.R.id.incoming_call_sms, 16);
        sViewsWithIds.put(it.very.mobile.R.id.incoming_call_data, 17);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root_layout;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    /**
     * Bit 0x1 marks a loading LiveData change, 0x2 a new view model and 0x4 a full invalidation;
     * 0x8 and 0x10 record which visibility branch was taken. It starts at all ones, and the
     * constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public AbroadDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: index 0 is the root, 1 is mboundView1, and 2 to 17 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public AbroadDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        this.root_layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared after the views are pulled into fields, and invalidateAll at the end
        // schedules the first full bind.
        this.root_layout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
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
        // Only this variable id is handled; any other returns false so the caller knows the value
        // was not taken.
        if (33 == variableId) {
            setViewModel((it.dalvara.dea.view.abroad.detail.AbroadDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.dalvara.dea.view.abroad.detail.AbroadDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Marking bit 0x2 before requesting a rebind makes the next executeBindings re-read the
        // loading LiveData from the new view model, or drop it when the view model is null.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelData, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; a fieldId of 0 sets bit 0x1
        // and returns true, and any other id leaves the flags untouched.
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
        // The flags are copied and cleared under the lock, so changes arriving during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.dalvara.dea.view.abroad.detail.AbroadDetailViewModel viewModel = mViewModel;
        long changedFlags = dirtyFlags & 0x7L;
        int viewModelDataVisibility = 0;

        if (changedFlags != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelData = null;
            if (viewModel != null) {
                viewModelData = viewModel.getLoading();
            }
            // Re-registering on each pass follows a replaced view model; with a null view model
            // the registration is cleared.
            updateLiveDataRegistration(0, viewModelData);

            // safeUnbox maps a null Boolean to false, so with no view model or no value yet the
            // container becomes INVISIBLE. Example: true keeps visibility 0 (View.VISIBLE) and
            // adds bit 0x10; false adds 0x8.
            boolean viewModelDataValue = ViewDataBinding.safeUnbox(viewModelData != null ? viewModelData.getValue() : null);
            if (changedFlags != 0) {
                dirtyFlags |= viewModelDataValue ? 0x10L : 0x8L;
            }
            // the container is kept in the layout but hidden while the flag is false
            if (!viewModelDataValue) {
                viewModelDataVisibility = android.view.View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(viewModelDataVisibility);
        }
    }
}
