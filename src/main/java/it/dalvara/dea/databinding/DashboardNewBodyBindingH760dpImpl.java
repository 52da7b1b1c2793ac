/*
 * Binds the dashboard body for a layout variant whose only data-driven view is the restart button.
 * The button is visible when the current option item's LiveData holds a restartable product, and
 * gone otherwise. setModel and the LiveData callback set dirty bits and request a rebind.
 * executeBindings then walks from the model to its offer item and option item, observes that
 * item's LiveData in local slot 0, and applies the visibility.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.dashboard.pager.OfferItem;
import it.dalvara.windmanager.model.dashboard.RestartableProduct;

public class DashboardNewBodyBindingH760dpImpl extends DashboardNewBodyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten views found by id fill slots 2–10. Slot 0 is the root and slot 1 is the tagged
        // restart button, for 11 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.donut_layout_container, 2);
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.progress_bar_internet, 5);
        sViewsWithIds.put(R.id.remaining_traffic, 6);
        sViewsWithIds.put(R.id.total_traffic, 7);
        sViewsWithIds.put(R.id.restart_container, 8);
        sViewsWithIds.put(R.id.unlimited_calls_sms, 9);
        sViewsWithIds.put(R.id.dashboard_divider, 10);
    }

    public DashboardNewBodyBindingH760dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DashboardNewBodyBindingH760dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two null arguments fill the middle-guideline parameters; this variant maps no ids
        // for those guidelines.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , null
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (it.ixretro.android.view.speedometer.DonutView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            );
        this.rootLayout.setTag(null);
        this.restartButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 33, the model id also passed to notifyPropertyChanged, is the only one accepted.
        if (33 == variableId) {
            setModel((it.dalvara.dea.view.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable it.dalvara.dea.view.dashboard.DashboardViewModel Model) {
        // Bit 0x2 records a new model. The old model's LiveData stays observed until the next
        // executeBindings registers slot 0 again.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductData((androidx.lifecycle.MutableLiveData<it.dalvara.windmanager.model.dashboard.RestartableProduct>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeProductData(androidx.lifecycle.MutableLiveData<it.dalvara.windmanager.model.dashboard.RestartableProduct> ProductData, int fieldId) {
        // A value change sets bit 0x1, which runs the visibility check again with the LiveData's
        // latest value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // The restart button is shown only when the option's product can be restarted.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so updates arriving during
        // this pass schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0 is View.VISIBLE, the value kept when the product is restartable.
        int restartButtonVisibility = 0;
        DashboardViewModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {
            RestartableProduct productDataValue = null;
            // Each step may be null, and a null anywhere yields no product, so the button is
            // hidden.
            OfferItem offerItem = model != null ? model.getOfferItem() : null;
            OfferItem.OptionItem optionItem = offerItem != null ? offerItem.asOptionItem() : null;
            LiveData<RestartableProduct> restartableData = optionItem != null ? optionItem.getRestartableData() : null;
            // Registering on every pass moves the observer to the current option item's LiveData,
            // or removes it when the chain ends in null.
            updateLiveDataRegistration(0, restartableData);
            if (restartableData != null) {
                productDataValue = restartableData.getValue();
            }
            // Boolean.valueOf never returns null, so safeUnbox just yields the flag. For example,
            // a null product gives false and the button becomes View.GONE.
            boolean restartable = ViewDataBinding.safeUnbox(Boolean.valueOf(productDataValue != null ? productDataValue.isRestartable() : false));
            if ((dirtyFlags & 0x7L) != 0) {
                // Bits 0x10 and 0x8 mark the branch taken in this local copy only and are not
                // stored.
                dirtyFlags |= restartable ? 0x10L : 0x8L;
            }
            if (!restartable) {
                restartButtonVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.restartButton.setVisibility(restartButtonVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
