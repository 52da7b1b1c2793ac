/*
 * Binds BlockViewModel's loading LiveData to one LinearLayout, which is VISIBLE while loading is
 * true and INVISIBLE otherwise. Setting the view model, or a change in the loading value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits,
 * re-registers the LiveData in slot 0, and sets the layout's visibility.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.ixretro.android.view.speedometer.TimelineView;
import it.very.mobile.R;
import it.dalvara.dea.view.block.BlockViewModel;

public class BlockFragmentBindingImpl extends BlockFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes; 
    @Nullable
    public static final SparseIntArray sViewsWithIds; 
    static {
        sIncludes = null;
        // Nine views known only by id take slots 2 to 10; slots 0 and 1 are the root and the
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.block_recyclerview, 2);
        sViewsWithIds.put(R.id.billshock_container, 3);
        sViewsWithIds.put(R.id.billshock_description_message_text, 4);
        sViewsWithIds.put(R.id.bar_tagli, 5);
        sViewsWithIds.put(R.id.billshock_blocked, 6);
        sViewsWithIds.put(R.id.billshock_checkbox_text, 7);
        sViewsWithIds.put(R.id.billshock_checkbox, 8);
        sViewsWithIds.put(R.id.block_button, 9);
        sViewsWithIds.put(R.id.navigation_pending_card, 10);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;

    public BlockFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10, cover the largest index used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public BlockFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used by the loading LiveData.
        super(bindingComponent, root, 1
            , (TimelineView) bindings[5]
            , (RelativeLayout) bindings[6]
            , (MaterialCheckBox) bindings[8]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[4]
            , (Button) bindings[9]
            , (RecyclerView) bindings[2]
            , (CardView) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first pass applies visibility even before a model
        // is set; with no model the layout starts INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value; 0x4 is the full-refresh bit, and mask 0x7
                // covers it together with 0x1 (loading changed) and 0x2 (model set).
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
        // 33 is the only accepted variable id, the same one passed to notifyPropertyChanged; any
        // other id returns false.
        if (33 == variableId) {
            setViewModel((BlockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BlockViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read getLoading from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered LiveData; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelFlag(MutableLiveData<Boolean> ViewModelFlag, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change.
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
            // Snapshot and clear under the lock, so that changes made during the pass raise new
            // bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelFlag = null;
        BlockViewModel viewModel = mViewModel;
        Boolean viewModelFlagGetValue = null;
        boolean viewModelFlagGetValueBoolean = false;
        int androidVISIBLEAndroidINVISIBLE = 0;

        // Each bit this class writes into mDirtyFlags lies inside 0x7, so any pass with pending
        // bits recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelFlag = viewModel.getLoading();
                }
                // With a null model, slot 0 is registered with null, so updates from the previous
                // model's LiveData no longer mark this binding dirty.
                updateLiveDataRegistration(0, viewModelFlag);


                if (viewModelFlag != null) {
                    viewModelFlagGetValue = viewModelFlag.getValue();
                }
                // A null or missing value unboxes to false, which gives INVISIBLE; unlike GONE,
                // the layout keeps its space.
                viewModelFlagGetValueBoolean = ViewDataBinding.safeUnbox(viewModelFlagGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelFlagGetValueBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                androidVISIBLEAndroidINVISIBLE = ((viewModelFlagGetValueBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: loading true gives VISIBLE; loading false, no value or no model gives
            // INVISIBLE.
            this.mboundView1.setVisibility(androidVISIBLEAndroidINVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
