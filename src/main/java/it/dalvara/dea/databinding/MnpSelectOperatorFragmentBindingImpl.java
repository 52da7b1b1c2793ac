/*
 * Toggles the back and next buttons of the operator-selection screen from the view model's
 * isOperatorSelected LiveData. Slot 0 observes that LiveData and sets bit 0x1 on change,
 * setViewModel sets 0x2, and invalidateAll sets 0x4. executeBindings takes and clears the bits
 * under the lock, re-registers the LiveData, and writes both visibilities whenever any of the
 * three bits was set.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.mnp.MnpViewModel;

public class MnpSelectOperatorFragmentBindingImpl extends MnpSelectOperatorFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 10 are views found by id with no expressions; slots 1 and 2 are the back and
        // next buttons.
        sViewsWithIds.put(R.id.mnp_select_operator_message, 3);
        sViewsWithIds.put(R.id.spinner_select_operator, 4);
        sViewsWithIds.put(R.id.layout_current_operator, 5);
        sViewsWithIds.put(R.id.current_operator, 6);
        sViewsWithIds.put(R.id.img_operator_up_down, 7);
        sViewsWithIds.put(R.id.ll_mnp_operator_alert, 8);
        sViewsWithIds.put(R.id.mnp_select_operator_prev, 9);
        sViewsWithIds.put(R.id.imnp_insert_msisdn_back_btn_inside, 10);
    }
    // views
    @NonNull
    public final ScrollView mboundView0;

    public MnpSelectOperatorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: slot 0 is the root ScrollView, slots 1 and 2 the bound buttons, and slots 3 to
        // 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MnpSelectOperatorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field. The views go in the base class's parameter order, so
        // bindings[6] becomes currentOperator and bindings[1] and bindings[2] become the back and
        // next buttons.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (AppCompatTextView) bindings[10]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (LinearLayout) bindings[9]
            , (CardView) bindings[4]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.backSelectMnpOperator.setTag(null);
        this.nextSelectMnpOperator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x4 also clears the all-ones starting value; 0x4 lies
                // in mask 0x7, so the next pass sets both buttons.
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
        if (33 == variableId) {
            setViewModel((MnpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MnpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in mask 0x7, so a new model always leads to both buttons being written.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of id 33 before the rebind is queued.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsOperatorSelected((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsOperatorSelected(MutableLiveData<Boolean> viewModelIsOperatorSelected, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning false for other ids means no rebind is asked for.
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
            // Reading and clearing together under the lock lets a change that arrives during this
            // pass set a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MnpViewModel viewModel = mViewModel;
        long viewModelDirty = dirtyFlags & 0x7L;
        int backVisibility = 0;
        int nextVisibility;

        if (viewModelDirty != 0) {
            LiveData<Boolean> viewModelIsOperatorSelected = null;
            if (viewModel != null) {
                viewModelIsOperatorSelected = viewModel.isOperatorSelected();
            }
            // Points slot 0 at the current model's LiveData so later updates reach
            // onChangeViewModelIsOperatorSelected; a null model leaves the slot with no source.
            updateLiveDataRegistration(0, viewModelIsOperatorSelected);
            // A null model, a null LiveData or a null value is read as not selected.
            boolean operatorSelected = ViewDataBinding.safeUnbox(viewModelIsOperatorSelected != null ? viewModelIsOperatorSelected.getValue() : null);
            if (viewModelDirty != 0) {
                if (operatorSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // Selected shows back and hides next (0 is View.VISIBLE, 8 is View.GONE); not selected
            // hides back and shows next. Example: a freshly set model with a null value gives
            // false, so back becomes 8 and next becomes 0.
            nextVisibility = operatorSelected ? 8 : 0;
            if (!operatorSelected) {
                backVisibility = 8;
            }
        } else {
            nextVisibility = 0;
        }
        // Both buttons are written only in a pass whose flags touched mask 0x7, the same condition
        // that recomputed them.
        if ((dirtyFlags & 0x7L) != 0) {
            this.backSelectMnpOperator.setVisibility(backVisibility);
            this.nextSelectMnpOperator.setVisibility(nextVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
