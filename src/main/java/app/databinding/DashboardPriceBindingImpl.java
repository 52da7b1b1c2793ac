/*
 * Binds a dashboard price layout to a dashboard view model. executeBindings follows the view
 * model's last offer, that offer's plan form and the plan's price LiveData, then hands the
 * LiveData to a binding adapter that updates the offer amount view. A long of dirty bits, shared
 * under the object lock, records why a rebind is needed: 0x1 for a change in the observed price
 * LiveData, 0x2 for a new view model and 0x4 for a full invalidation. Setters and change callbacks
 * only set bits and request a rebind, and executeBindings consumes and clears them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import it.very.mobile.R;

public class DashboardPriceBindingImpl extends DashboardBinding5 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.guideline_end, 3);
        sViewsWithIds.put(R.id.price_big, 4);
        sViewsWithIds.put(R.id.ll_price_small, 5);
        sViewsWithIds.put(R.id.price_small, 6);
        sViewsWithIds.put(R.id.subtext, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    public long dirtyFlags = -1L;

    public DashboardPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, one for each index from 0 to 7 used by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DashboardPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; its only slot, 0, holds the price LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            ,(androidx.constraintlayout.widget.Guideline) bindings[3]
            ,(androidx.constraintlayout.widget.Guideline) bindings[2]
            ,(android.widget.LinearLayout) bindings[5]
            ,(it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[1]
            ,(android.widget.TextView) bindings[4]
            ,(android.widget.TextView) bindings[6]
            ,(it.ixretro.android.view.speedometer.widgets.NoPaddingTextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the offer amount view carried layout tags so that mapBindings could place
        // them in the array; the tags are cleared once the views are captured.
        this.rootLayout.setTag(null);
        this.offerAmountView.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation, so the first executeBindings pass binds every view even
        // if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes the 0x7 test in
                // executeBindings and makes every narrower bit irrelevant.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted; any other id leaves the binding untouched and returns
        // false, so the caller can tell the variable was not applied.
        if (18 == variableId) {
            setViewModel((it.dalvara.dea.view.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.dashboard.DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners of the same id 18 that setVariable accepts, then requests a rebind so
        // that executeBindings re-reads the whole offer chain.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePriceLiveData((androidx.lifecycle.MutableLiveData<app.offer.RestartableProduct>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what the LiveData observer reports when the value changes. Setting 0x1 and
     * returning true makes the base class schedule a rebind; any other fieldId changes nothing.
     */
    public final boolean onChangePriceLiveData(androidx.lifecycle.MutableLiveData<app.offer.RestartableProduct> PriceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a change that arrives while this
            // pass runs sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        it.dalvara.dea.view.dashboard.DashboardViewModel viewModel = this.mViewModel;
        app.dashboard2.DashboardOffer viewModelLastOffer = null;
        app.dashboard2.DashboardOffer.PlanOffer viewModelLastOfferAsPlan = null;
        androidx.lifecycle.MutableLiveData<app.offer.RestartableProduct> PriceLiveData = null;
        app.offer.RestartableProduct PriceLiveDataValue = null;

        // Each step below is null-guarded, so a missing view model, a missing last offer or an
        // offer whose asPlan() is null leaves PriceLiveData null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.lastOffer
                    viewModelLastOffer = viewModel.getLastOffer();
                }

                if (viewModelLastOffer != null) {
                    // read viewModel.lastOffer.asPlan()
                    viewModelLastOfferAsPlan = viewModelLastOffer.asPlan();
                }

                if (viewModelLastOfferAsPlan != null) {
                    // read viewModel.lastOffer.asPlan().priceData
                    PriceLiveData = viewModelLastOfferAsPlan.getPriceData();
                }


                // Points slot 0 at the current LiveData. Passing null drops any observer left from
                // a previous offer, so updates from that old offer no longer set 0x1.
                updateLiveDataRegistration(0, PriceLiveData);


                if (PriceLiveData != null) {
                    // read viewModel.lastOffer.asPlan().priceData.value
                    PriceLiveDataValue = PriceLiveData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter receives the LiveData itself, which may be null, rather than its current
            // value.
            BindingAdapters.setMainOfferDiscountCheck(this.offerAmountView, PriceLiveData);
        }
    }

}
