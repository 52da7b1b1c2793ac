/*
 * Shows one of two buttons on the Iccid entry screen according to the view model's isIccidValid
 * LiveData. That LiveData is observed in local slot 0, and its changes set bit 0x1 through
 * onFieldChange. A new model sets 0x2 and invalidateAll sets 0x4. executeBindings reads and clears
 * these bits under the object lock before setting both buttons' visibility.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rengwuxian.materialedittext.MaterialEditText;

import it.very.mobile.R;
import it.dalvara.dea.view.mnp.MnpViewModel;

public class MnpInsertIccidFragmentBindingImpl extends MnpInsertIccidFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id and fill slots 3 to 6; slots 1 and 2
        // are the two buttons.
        sViewsWithIds.put(R.id.mnp_insert_iccid_message, 3);
        sViewsWithIds.put(R.id.mnp_iccid_insert, 4);
        sViewsWithIds.put(R.id.mnp_insert_iccid_prev, 5);
        sViewsWithIds.put(R.id.imnp_insert_msisdn_back_btn_inside, 6);
    }
    // views
    @NonNull
    public final ScrollView mboundView0;

    public MnpInsertIccidFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: slot 0 is the root ScrollView, slots 1 and 2 the bound buttons, and slots 3 to
        // 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MnpInsertIccidFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the isIccidValid LiveData in slot 0.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[6]
            , (MaterialEditText) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (LinearLayout) bindings[5]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.backInsertMnpIccid.setTag(null);
        this.insertMnpIccid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value is replaced by bit 0x4
                // when the constructor calls this.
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
            // Each of the three bits falls inside mask 0x7, so setting a model always refreshes
            // both buttons on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsIccidValid((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsIccidValid(MutableLiveData<Boolean> viewModelIsIccidValid, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true.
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
            // Snapshot and clear happen under the lock, so a change arriving during this pass sets
            // a new bit and schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MnpViewModel viewModel = mViewModel;
        long viewModelDirty = dirtyFlags & 0x7L;
        int backVisibility = 0;
        int insertVisibility;

        if (viewModelDirty != 0) {
            LiveData<Boolean> viewModelIsIccidValid = null;
            if (viewModel != null) {
                viewModelIsIccidValid = viewModel.isIccidValid();
            }
            // Binds slot 0 to the current model's LiveData so its later updates reach
            // onChangeViewModelIsIccidValid; a null model leaves nothing to observe.
            updateLiveDataRegistration(0, viewModelIsIccidValid);
            // A null model, a null LiveData or a null value counts as not valid.
            boolean iccidValid = ViewDataBinding.safeUnbox(viewModelIsIccidValid != null ? viewModelIsIccidValid.getValue() : null);
            if (viewModelDirty != 0) {
                if (iccidValid) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // Valid shows backInsertMnpIccid and hides insertMnpIccid (0 is View.VISIBLE, 8 is
            // View.GONE); invalid does the reverse, so exactly one button is shown. Example: a
            // null value gives false, so back gets 8 and insert gets 0.
            backVisibility = iccidValid ? 0 : 8;
            insertVisibility = iccidValid ? 8 : 0;
        } else {
            insertVisibility = 0;
        }
        // Same mask as above, so the buttons are written only in a pass that recomputed their
        // values.
        if ((dirtyFlags & 0x7L) != 0) {
            this.backInsertMnpIccid.setVisibility(backVisibility);
            this.insertMnpIccid.setVisibility(insertVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
