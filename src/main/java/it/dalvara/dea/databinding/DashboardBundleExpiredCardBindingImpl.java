/*
 * Shows a UserStatus from the view model on an expired-bundle card: its text, a status view shown
 * only when the status has a link, and a detail text hidden when its data is empty. Setting the
 * view model (bit 0x2), a change of the status LiveData (bit 0x1) or invalidateAll (bit 0x4) marks
 * mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits, re-reads the
 * status and updates all four view properties together.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.dashboard.UserStatus;

public class DashboardBundleExpiredCardBindingImpl extends DashboardBundleExpiredCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the card container is found by id, into slot 4; slots 0 to 3 are the root and the
        // three text views bound directly.
        sViewsWithIds.put(R.id.bundle_expired_card_container, 4);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    public DashboardBundleExpiredCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DashboardBundleExpiredCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single LiveData registered under id 0 in
        // executeBindings.
        super(bindingComponent, root, 1
        , (CardView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusView.setTag(null);
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full pass, since the only mask tested, 0x7, includes
                // it.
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
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        // Bit 0x2 makes the next pass fetch the status LiveData from the new model and re-register
        // its observer.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the status LiveData registered in executeBindings; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((MediatorLiveData<UserStatus>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelStatus(MediatorLiveData<UserStatus> ViewModelStatus, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the status bit.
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
            // Snapshot and clear under the lock, so changes during the pass set bits for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardViewModel viewModel = this.viewModel;
        String viewModelStatusGetText = null;
        String viewModelStatusGetData = null;
        int statusViewVisibility = 0;
        int detailTextVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                MediatorLiveData<UserStatus> viewModelStatus = null;
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                }
                // A null view model registers null here, removing the observer on any previous
                // status LiveData.
                updateLiveDataRegistration(0, viewModelStatus);

                UserStatus viewModelStatusGetValue = null;
                if (viewModelStatus != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusGetValue = viewModelStatus.getValue();
                }

                boolean viewModelStatusGetLink = false;
                // With no status value, text and data stay null and link stays false, so the
                // status view is GONE and the detail text is VISIBLE but empty.
                if (viewModelStatusGetValue != null) {
                    viewModelStatusGetText = viewModelStatusGetValue.getText();
                    viewModelStatusGetLink = viewModelStatusGetValue.getLink();
                    viewModelStatusGetData = viewModelStatusGetValue.getData();
                }
                boolean viewModelStatusGetLinkUnboxed = ViewDataBinding.safeUnbox(viewModelStatusGetLink);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStatusGetLinkUnboxed) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.status.getValue().getData().isEmpty()
                boolean viewModelStatusGetDataIsEmpty = viewModelStatusGetData != null ? viewModelStatusGetData.isEmpty() : false;
                statusViewVisibility = viewModelStatusGetLinkUnboxed ? View.VISIBLE : View.GONE;
                boolean viewModelStatusGetDataIsEmptyUnboxed = ViewDataBinding.safeUnbox(viewModelStatusGetDataIsEmpty);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStatusGetDataIsEmptyUnboxed) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
                // Only an empty string hides the detail: data "" gives GONE, while null or "abc"
                // gives VISIBLE.
                detailTextVisibility = viewModelStatusGetDataIsEmptyUnboxed ? View.GONE : View.VISIBLE;
        }
        // Every input bit lies in 0x7, so any change rewrites all four properties at once.
        if ((dirtyFlags & 0x7L) != 0) {
                this.statusView.setVisibility(statusViewVisibility);
                TextViewBindingAdapter.setText(this.statusText, viewModelStatusGetText);
                this.detailText.setVisibility(detailTextVisibility);
                TextViewBindingAdapter.setText(this.detailText, viewModelStatusGetData);
        }
    }
}
