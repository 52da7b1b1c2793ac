/*
 * Binds a dashboard layout to a DashboardViewModel and sets the visibility of two views from two
 * LiveData values on that model. Setting the model, a LiveData change or a full invalidation sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * and recomputes only the views whose inputs changed. The LiveData sources are registered in slots
 * 0 and 1, and onFieldChange maps change callbacks from those slots back to dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dashboard2.DashboardOffer;
import app.offer.RestartableProduct;
import it.ixretro.android.view.speedometer.DonutView;
import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.DashboardViewModel;

public class DashboardBinding7 extends DashboardBinding6 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view IDs to slots in the 11-slot array built by mapBindings. Slots 0 to 2 have no entry
     * here, so those views are found through their binding tags.
     */
    @Nullable
    public static final SparseIntArray sparseIncludes = new SparseIntArray();

    static {
        sparseIncludes.put(R.id.donut_layout_container, 3);
        sparseIncludes.put(R.id.guideline_start, 4);
        sparseIncludes.put(R.id.guideline_end, 5);
        sparseIncludes.put(R.id.progress_bar_internet, 6);
        sparseIncludes.put(R.id.remaining_traffic, 7);
        sparseIncludes.put(R.id.total_traffic, 8);
        sparseIncludes.put(R.id.restart_container, 9);
        sparseIncludes.put(R.id.dashboard_divider, 10);
    }

    /**
     * Bit 0x1 marks a mgmEnabled change, 0x2 a status change, 0x4 a new view model and 0x8 a full
     * invalidation. Starting at -1 sets every bit, so hasPendingBindings is true from
     * construction.
     */
    public long mDirtyFlags = -1L;

    public DashboardBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, sparseIncludes));
    }

    public DashboardBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
                , (View) bindings[10]
                , (LinearLayout) bindings[3]
                , (Guideline) bindings[5]
                , null
                , null
                , (Guideline) bindings[4]
                , (DonutView) bindings[6]
                , (TextView) bindings[7]
                , (Button) bindings[2]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[8]
                , (View) bindings[1]
        );
        // Clears the tags on the three tag-mapped views now that fields hold them. invalidateAll
        // then schedules the first full pass.
        this.container.setTag(null);
        this.actionButton.setTag(null);
        this.footerDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x8 alone is enough: both update masks in
                // executeBindings include it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 49 is the variable ID for the view model. Any other ID is left unhandled and reported
        // with false.
        if (49 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMgmEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeStatus((MutableLiveData<RestartableProduct>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMgmEnabled(MutableLiveData<Boolean> viewModelMgmEnabled, int fieldId) {
        // Only fieldId 0 marks the binding dirty, and returning true tells the base class that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatus(MutableLiveData<RestartableProduct> viewModelLastOfferPlanOfferStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the lock, so a change that arrives mid-pass sets fresh
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DashboardViewModel viewModel = this.mViewModel;
        int restartVisibility = 0;
        int mgmVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xe covers a status change, a new model or a full invalidation. 0xd below covers a
            // mgmEnabled change, a new model or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.lastOffer.planOffer.status
                DashboardOffer lastOffer = viewModel != null ? viewModel.getLastOffer() : null;
                DashboardOffer.PlanOffer planOffer = lastOffer != null ? lastOffer.asPlan() : null;
                LiveData<RestartableProduct> status = planOffer != null ? planOffer.getRestartableData() : null;
                // Re-registering slot 1 on every pass moves the observer to the status LiveData of
                // the current offer.
                updateLiveDataRegistration(1, status);
                RestartableProduct statusValue = status != null ? status.getValue() : null;
                // read viewModel.lastOffer.planOffer.status.getValue().isRestartable()
                boolean restartable = ViewDataBinding.safeUnbox(statusValue != null ? statusValue.getRestartable() : false);
                dirtyFlags |= restartable ? 0x80L : 0x40L;
                // A null anywhere along model, lastOffer, asPlan, status or getRestartable gives
                // false, so the action button is GONE. Only true shows it.
                restartVisibility = restartable ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.mgmEnabled
                LiveData<Boolean> mgmEnabled = viewModel != null ? viewModel.getMgmEnabled() : null;
                updateLiveDataRegistration(0, mgmEnabled);
                boolean mgmEnabledValue = ViewDataBinding.safeUnbox(mgmEnabled != null ? mgmEnabled.getValue() : null);
                dirtyFlags |= mgmEnabledValue ? 0x20L : 0x10L;
                // The mapping is inverted: true hides the footer divider, while false, a null
                // value or no model leaves it VISIBLE.
                mgmVisibility = mgmEnabledValue ? View.GONE : View.VISIBLE;
            }
        }

        // Each view is written only when its own inputs are dirty, so a mgmEnabled change alone
        // leaves the action button untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            this.actionButton.setVisibility(restartVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ((TextView) this.footerDivider).setVisibility(mgmVisibility);
        }
    }
}
