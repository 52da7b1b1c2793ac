/*
 * Binds a dashboard offer's price layout to a DashboardViewModel using Android data binding. The
 * constructor resolves the inflated views into an indexed array, clears their tags and marks
 * everything dirty. setViewModel and the LiveData change callback set bits in mDirtyFlags under
 * the instance lock. executeBindings takes those bits, walks viewModel to offer item to option
 * item to price LiveData, and hands that LiveData to the discount-visibility adapter for the
 * oblique strike view.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import it.ixretro.android.view.speedometer.widgets.NoPaddingTextView;
import it.very.mobile.R;
import it.dalvara.dea.view.binding.AdaptersKt;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.dashboard.pager.OfferItem;
import it.dalvara.dea.widget.ObliqueStrikeTextView;
import it.dalvara.windmanager.model.dashboard.RestartableProduct;

public class OfferAmountLayoutBindingImpl extends OfferAmountLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1 (root and
        // obliquePriceView) are not listed here; the constructor reads them and clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.guideline_end, 3);
        sViewsWithIds.put(R.id.price_big, 4);
        sViewsWithIds.put(R.id.ll_price_small, 5);
        sViewsWithIds.put(R.id.price_small, 6);
        sViewsWithIds.put(R.id.subtext, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public OfferAmountLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, one slot for each index 0 to 7 that the next
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public OfferAmountLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only field 0, the price LiveData, is ever
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (Guideline) bindings[3]
            , (Guideline) bindings[2]
            , (LinearLayout) bindings[5]
            , (ObliqueStrikeTextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (NoPaddingTextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.obliquePriceView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the first executeBindings sees the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 is invalidate-all, and because executeBindings
                // tests mask 0x7 this bit alone recomputes the whole chain.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a change notification until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the id this binding uses for viewModel, the same one passed to
        // notifyPropertyChanged. Any other id returns false and is left untouched.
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
            // Bit 0x2 marks the model itself as replaced; requestRebind then schedules
            // executeBindings, which reads the new model's offer chain and re-registers its price
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the price LiveData registered in executeBindings. Any other id
                // falls through and returns false.
                return onChangeViewModelPriceData((MutableLiveData<RestartableProduct>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPriceData(MutableLiveData<RestartableProduct> ViewModelPriceData, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports the change as handled. Other ids return false
        // without touching the flags.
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
        // Snapshot and clear under the lock, so a change arriving during the bind sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        DashboardViewModel viewModel = mViewModel;
        RestartableProduct viewModelPriceDataGetValue = null;
        MutableLiveData<RestartableProduct> viewModelPriceData = null;
        OfferItem viewModelOfferItem = null;
        OfferItem.OptionItem viewModelOfferItemAsOptionItem = null;

        // Mask 0x7 covers price data, view model and invalidate-all, so any one of them recomputes
        // the chain. A null at any step leaves every later value null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getOfferItem()
                    viewModelOfferItem = viewModel.getOfferItem();
                }


                if (viewModelOfferItem != null) {
                    // read viewModel.getOfferItem().asOptionItem()
                    viewModelOfferItemAsOptionItem = viewModelOfferItem.asOptionItem();
                }
                if (viewModelOfferItemAsOptionItem != null) {
                    // read viewModel.getOfferItem().asOptionItem().getPriceData()
                    viewModelPriceData = viewModelOfferItemAsOptionItem.getPriceData();
                }
            // Runs even when the chain yields null, so a previously observed price LiveData is
            // dropped from slot 0 when the model or offer item changes.
            updateLiveDataRegistration(0, viewModelPriceData);


            if (viewModelPriceData != null) {
                // read viewModel.priceData.getValue()
                viewModelPriceDataGetValue = viewModelPriceData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives the LiveData itself, possibly null, not its current value.
            AdaptersKt.setMainOfferDiscountVisibility(this.obliquePriceView, viewModelPriceData);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.priceData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
