/*
 * Drives a favourite-line switch row from a DashboardViewModel. twoPaneEnabled sets whether
 * checkBox is checked, and favoriteLine chooses between showing titleText and showing the
 * mboundView2 container, with exactly one of them visible after a pass. Each LiveData is
 * registered under its own local field id (0 and 1) and has its own dirty bit, so a change to one
 * reruns only its part of executeBindings. A new view model (0x4) or a full refresh (0x8) reruns
 * both parts. Every trigger sets bits under the object lock, and the views are written only when
 * the pending rebind calls executeBindings.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.DashboardViewModel;

public class LayoutSwitchFavoriteLineBindingImpl extends LayoutSwitchFavoriteLineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are found by id. Slots 0 to 3 are tagged views, and the constructor clears
        // their tags.
        sViewsWithIds.put(R.id.switch_favorite_line_card_container, 4);
        sViewsWithIds.put(R.id.switch_favorite_line_title, 5);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView2;

    public LayoutSwitchFavoriteLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutSwitchFavoriteLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: local id 0 for twoPaneEnabled and local id 1 for favoriteLine.
        super(bindingComponent, root, 2
            , (MaterialCheckBox) bindings[3]
            , (CardView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both the 0xe and the 0xd masks, so the first pass runs every
                // branch.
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
        // 33 is the binding id of the viewModel variable
        if (33 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new model rebinds the check box and both visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the handler, and each handler sets its own bit: 0x1 for
        // twoPaneEnabled, 0x2 for favoriteLine.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTwoPaneEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFavoriteLine((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTwoPaneEnabled(MutableLiveData<Boolean> ViewModelTwoPaneEnabled, int fieldId) {
        // 0 is the id for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies only in the 0xd mask (0x1|0x4|0x8), so this change reruns just the
                    // check box part.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFavoriteLine(MutableLiveData<Boolean> ViewModelFavoriteLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies only in the 0xe mask, so a favoriteLine change redoes the
                    // visibilities without touching the check box.
                    mDirtyFlags |= 0x2L;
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
            // Taking and clearing the bits under the lock makes a change that arrives during the
            // pass trigger another rebind rather than being lost.
            mDirtyFlags = 0;
        }
        DashboardViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelTwoPaneEnabled = null;
        Boolean viewModelTwoPaneEnabledGetValue = null;
        int viewModelFavoriteLineViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFavoriteLine = false;
        LiveData<Boolean> viewModelFavoriteLine = null;
        Boolean viewModelFavoriteLineGetValue = null;
        int viewModelFavoriteLineViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTwoPaneEnabled = false;

        // 0xe = 0x2|0x4|0x8: a favoriteLine change, a new model or a full refresh.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.favoriteLine
                    viewModelFavoriteLine = viewModel.getFavoriteLine();
                }
                // Slot 1 is registered even with null, so a previous model's favoriteLine stops
                // being observed.
                updateLiveDataRegistration(1, viewModelFavoriteLine);

                if (viewModelFavoriteLine != null) {
                    // read viewModel.favoriteLine.getValue()
                    viewModelFavoriteLineGetValue = viewModelFavoriteLine.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.favoriteLine.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelFavoriteLine = ViewDataBinding.safeUnbox(viewModelFavoriteLineGetValue);
            // Sets outcome bits on the local copy only: 0x20 and 0x80 for true, 0x10 and 0x40 for
            // false.
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelFavoriteLine) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.favoriteLine.getValue()) ? View.VISIBLE : View.GONE
                viewModelFavoriteLineViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFavoriteLine) ? (View.VISIBLE) : (View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.favoriteLine.getValue()) ? View.GONE : View.VISIBLE
                viewModelFavoriteLineViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFavoriteLine) ? (View.GONE) : (View.VISIBLE));
        }
        // 0xd = 0x1|0x4|0x8: a twoPaneEnabled change, a new model or a full refresh. A null model
        // or null value unboxes to false, so the box is unchecked.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.twoPaneEnabled
                    viewModelTwoPaneEnabled = viewModel.getTwoPaneEnabled();
                }
                updateLiveDataRegistration(0, viewModelTwoPaneEnabled);

                if (viewModelTwoPaneEnabled != null) {
                    // read viewModel.twoPaneEnabled.getValue()
                    viewModelTwoPaneEnabledGetValue = viewModelTwoPaneEnabled.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.twoPaneEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTwoPaneEnabled = ViewDataBinding.safeUnbox(viewModelTwoPaneEnabledGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // actually differs, so a rebind with the same value does not fire the box's change
            // listener.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, androidxDatabindingViewDataBindingSafeUnboxViewModelTwoPaneEnabled);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: favoriteLine true makes mboundView2 GONE and titleText VISIBLE. False or
            // null does the reverse.
            this.mboundView2.setVisibility(viewModelFavoriteLineViewGONE);
            this.titleText.setVisibility(viewModelFavoriteLineViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.twoPaneEnabled
        flag 1 (0x2L): viewModel.favoriteLine
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L), flag 6 (0x40L): safeUnbox(viewModel.favoriteLine.getValue()) is false
        flag 5 (0x20L), flag 7 (0x80L): safeUnbox(viewModel.favoriteLine.getValue()) is true
    flag mapping end*/
}
