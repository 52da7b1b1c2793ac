/*
 * Binds one favourite-line row to a DashboardViewModel. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind; the two LiveData callbacks set bits and return true.
 * executeBindings takes and clears those bits under the lock, then redoes only the parts they
 * touch: canRefresh drives the check box, and pinMatches drives the visibility of
 * favoriteContainer and subtitleText. Each pass re-registers the LiveData it reads in slots 0 and
 * 1, so onFieldChange hears later changes.
 */
package app.databinding;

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
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.DashboardViewModel;

public class LayoutSwitchFavoriteLineBindingImpl extends LayoutSwitchFavoriteLineBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are found by id, while slots 0 to 3 come from binding tags, which is why
        // the constructor clears exactly those four tags.
        sViewsWithIds.put(R.id.switch_favorite_line_card_container, 4);
        sViewsWithIds.put(R.id.switch_favorite_line_title, 5);
    }

    @NonNull
    public final RelativeLayout relativeRoot;

    @NonNull
    public final LinearLayout favoriteContainer;

    /**
     * Bits: 0x1 means canRefresh changed, 0x2 pinMatches changed, 0x4 model replaced, 0x8 full
     * invalidation. The initial -1 is narrowed to 0x8 by the constructor.
     */
    public long mDirtyFlags = -1L;

    public LayoutSwitchFavoriteLineBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LayoutSwitchFavoriteLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots 0 and 1 for the LiveData registered in executeBindings.
        super(bindingComponent, root, 2
                , (MaterialCheckBox) bindings[3]
                , (CardView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        this.selectionCheckBox.setTag(null);
        this.relativeRoot = (RelativeLayout) bindings[0];
        this.relativeRoot.setTag(null);
        this.favoriteContainer = (LinearLayout) bindings[2];
        this.favoriteContainer.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        this.mDashboardViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks 0xd and 0xe, so a new model rebinds the check box and both
            // visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is canRefresh and 1 is
        // pinMatches. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onSecondLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onFirstLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * For fieldId 0, marks pinMatches dirty (0x2) and returns true so a rebind is scheduled. Other
     * ids leave the flags untouched.
     */
    public final boolean onFirstLiveDataChanged(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * For fieldId 0 only, marks canRefresh dirty (0x1).
     */
    public final boolean onSecondLiveDataChanged(MutableLiveData<Boolean> object, int fieldId) {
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
            // Copying and zeroing in one locked step means a change that arrives during the pass
            // sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> pinMatches = null;
        DashboardViewModel viewModel = mDashboardViewModel;
        boolean pinMatchesGetValue = false;
        boolean canRefreshGetValue = false;
        Boolean pinMatchesJavaLangObjectNull = null;
        MutableLiveData<Boolean> canRefresh = null;
        Boolean canRefreshJavaLangObjectNull = null;
        int viewModelPinMatchesBooleanTrueViewGONEViewVISIBLE = 0;
        int viewModelPinMatchesBooleanFalseViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = 0x8|0x4|0x1, so this branch runs on full invalidation, on a new model or on a
            // canRefresh change.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canRefresh
                        canRefresh = viewModel.getCanRefresh();
                    }
                    // With no model this registers null, which drops any earlier observer in slot
                    // 0, so a replaced model's LiveData stops marking this row.
                    updateLiveDataRegistration(0, canRefresh);


                    // A null model or LiveData leaves the value null, and safeUnbox turns that
                    // into false, so the box comes out unchecked.
                    if (canRefresh != null) {
                        // read viewModel.canRefresh.getValue()
                        canRefreshJavaLangObjectNull = canRefresh.getValue();
                    }


                    // read safeUnbox(viewModel.canRefresh.getValue())
                    canRefreshGetValue = ViewDataBinding.safeUnbox(canRefreshJavaLangObjectNull);
            }
            // 0xe = 0x8|0x4|0x2: full invalidation, a new model or a pinMatches change.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pinMatches
                        pinMatches = viewModel.getPinMatches();
                    }
                    updateLiveDataRegistration(1, pinMatches);


                    if (pinMatches != null) {
                        // read viewModel.pinMatches.getValue()
                        pinMatchesJavaLangObjectNull = pinMatches.getValue();
                    }


                    // read safeUnbox(viewModel.pinMatches.getValue())
                    pinMatchesGetValue = ViewDataBinding.safeUnbox(pinMatchesJavaLangObjectNull);
                if((dirtyFlags & 0xeL) != 0) {
                    // Example: pinMatches true gives favoriteContainer GONE and subtitleText
                    // VISIBLE; false or null does the reverse.
                    if(pinMatchesGetValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.pinMatches.getValue() ? View.GONE : View.VISIBLE
                    viewModelPinMatchesBooleanTrueViewGONEViewVISIBLE = ((pinMatchesGetValue) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.pinMatches.getValue() ? View.VISIBLE : View.GONE
                    viewModelPinMatchesBooleanFalseViewVISIBLEViewGONE = ((pinMatchesGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Example: if only pinMatches changed, dirtyFlags is 0x2, this test fails, and the check
        // box keeps its state.
        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.selectionCheckBox, canRefreshGetValue);
        }
        // Both views take opposite visibilities from the same pinMatches value.
        if ((dirtyFlags & 0xeL) != 0) {

            this.favoriteContainer.setVisibility(viewModelPinMatchesBooleanTrueViewGONEViewVISIBLE);
            this.subtitleText.setVisibility(viewModelPinMatchesBooleanFalseViewVISIBLEViewGONE);
        }
    }
}
