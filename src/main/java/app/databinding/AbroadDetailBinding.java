/*
 * Binds an abroad-detail layout to an AbroadDetailViewModel and shows or hides one container from
 * the view model's loading LiveData. Setting the view model, or a change in that LiveData, sets a
 * bit in dirtyFlags and asks for a rebind. executeBindings then takes and clears the bits, moves
 * the LiveData observer to the current value and applies the visibility. The constructor finds the
 * views once through viewIdsMap and passes them to the base class, but keeps the root and the
 * detail container here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.abroad.detail.AbroadDetailViewModel;

@SuppressWarnings("unused")
public class AbroadDetailBinding extends AbroadDetailBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdsMap;

    static {
        // Maps each layout id to its slot in the bindings array that mapBindings fills. The slot
        // numbers match the casts in the second constructor, so an id and its cast must change
        // together. Slots 0 and 1 have no id entry here.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.from_italy_container, 2);
        viewIdsMap.put(R.id.prefix_from_italy_value, 3);
        viewIdsMap.put(R.id.price_to_mobile_value, 4);
        viewIdsMap.put(R.id.initial_click_price, 5);
        viewIdsMap.put(R.id.click_duration, 6);
        viewIdsMap.put(R.id.from_abroad_container, 7);
        viewIdsMap.put(R.id.zone_id, 8);
        viewIdsMap.put(R.id.prefix_italy_value, 9);
        viewIdsMap.put(R.id.prefix_value, 10);
        viewIdsMap.put(R.id.ico_call, 11);
        viewIdsMap.put(R.id.zone_container, 12);
        viewIdsMap.put(R.id.ico_call_2, 13);
        viewIdsMap.put(R.id.received_call, 14);
        viewIdsMap.put(R.id.incoming_call_received, 15);
        viewIdsMap.put(R.id.incoming_call_sms, 16);
        viewIdsMap.put(R.id.incoming_call_data, 17);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout detailContainer;
    /**
     * Bit set of pending updates: 1 for a change in the loading LiveData, 2 for a new view model
     * and 4 for a full invalidation. invalidateAll replaces the starting -1 with 4 at the end of
     * construction.
     */
    public long dirtyFlags = -1;

    public AbroadDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, one more than the highest slot (17) used in viewIdsMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdsMap));
    }

    public AbroadDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one is field 0, the loading
        // LiveData.
        super(bindingComponent, root, 1, (TextView) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[2], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[13], (TextView) bindings[17], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[14], (LinearLayout) bindings[12], (TextView) bindings[8]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        detailContainer = (LinearLayout) bindings[1];
        detailContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable AbroadDetailViewModel viewModel) {
        // The bit is set before requestRebind, so the scheduled executeBindings sees bit 2 and
        // reads getLoading from the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBooleanLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Marks bit 1 only when fieldId is 0. Returning true tells the caller that a rebind is needed.
     */
    public final boolean onChangeBooleanLiveData(MutableLiveData<Boolean> booleanLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A change that arrives during binding
        // then sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AbroadDetailViewModel viewModel = this.viewModel;
        int containerVisibility = 0;
        if ((dirtyFlags & 7) != 0) {
            LiveData<Boolean> isLoading = null;
            if (viewModel != null) {
                isLoading = viewModel.getLoading();
            }
            // Moves the observer for local field 0 to the current LiveData, or drops it when the
            // view model or LiveData is null. Later changes reach onFieldChange with localFieldId
            // 0.
            updateLiveDataRegistration(0, isLoading);
            // safeUnbox turns a null value into false, so with no view model the container gets
            // visibility 4.
            boolean loading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= loading
                        ? 16 : 8;
            }
            // the container stays in the layout but is hidden while the flag is false
            containerVisibility = loading
                    ? 0 : 4;
        }
        if ((dirtyFlags & 7) != 0) {
            // 0 and 4 are View.VISIBLE and View.INVISIBLE. Example: after setViewModel the flags
            // hold 2, and 2 & 7 is nonzero. With loading true, setVisibility(0) shows the
            // container.
            detailContainer.setVisibility(containerVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the 4 that invalidateAll sets.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 49 is accepted; any other id returns false and changes nothing.
        if (49 == variableId) {
            setViewModel((AbroadDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
