/*
 * Wires the change-offer summary screen: a ScrollView root, a RelativeLayout that includes the
 * offer card header binding, several price and label texts, and a confirm button. Three observed
 * sources feed dirty flags: the header binding, the view model's status LiveData and its
 * selected-offer LiveData, while setTalbeBexViewModel marks the whole model dirty. executeBindings
 * reads the flags once, re-registers whichever LiveData it reads, recomputes only the groups whose
 * flags are set, and finally runs the header binding's own pass. setDashboardViewModel only stores
 * its model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

/**
 * Binds TalbeBexViewModel to the change-offer summary. The line id comes from deaStatusSummary,
 * and the price texts and header come from the selected offer's item.
 */
public class TalbeBexBinding4 extends TalbeBexBinding3
     {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    static {
        // Sixteen slots: 0 the root, 1 the RelativeLayout, 2 to 8 the expression-bound texts, 9
        // the header binding included inside slot 1, and 10 to 15 the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[] {"cardview_offer"}, new int[] {9}, new int[] {R.layout.cardview_offer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_change_offer_summary_msisdn, 10);
        sViewsWithIds.put(R.id.ll_summary_cost_new_offer, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.ll_change_offer_info, 13);
        sViewsWithIds.put(R.id.img_change_offer_summary_info, 14);
        sViewsWithIds.put(R.id.btn_change_offer_confirm, 15);
    }

    public TalbeBexBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public TalbeBexBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sizes the observed local fields: 0 the header binding, 1 the status LiveData, 2
        // the selected-offer LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (app.databinding.ProductDetailsBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[3]
            , (it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[5]
            , (it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // Only views driven by expressions have their tags cleared here; the id-only views are not
        // touched.
        this.originalPriceText.setTag(null);
        this.footerText.setTag(null);
        setContainedBinding(this.headerView);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.oldPriceText.setTag(null);
        this.newPriceText.setTag(null);
        this.discountedPriceText.setTag(null);
        this.strikePriceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, which every mask in executeBindings includes, so a full
                // invalidation recomputes both the footer text and all price texts.
                mDirtyFlags = 0x20L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A header with work left keeps this binding pending as well.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 49 goes to the TalbeBex model and id 20 to the dashboard model; any other id returns
        // false.
        if (49 == variableId) {
            setTalbeBexViewModel((it.dalvara.dea.view.offer.change.TalbeBexViewModel) variable);
        }
        else if (20 == variableId) {
            setDashboardViewModel((it.dalvara.dea.view.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTalbeBexViewModel(@Nullable it.dalvara.dea.view.offer.change.TalbeBexViewModel TalbeBexViewModel) {
        this.talbeBexViewModel = TalbeBexViewModel;
        synchronized(this) {
            // Bit 0x10 is in both the 0x32 and 0x34 masks, so swapping the model refreshes the
            // line id and every price text on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setDashboardViewModel(@Nullable it.dalvara.dea.view.dashboard.DashboardViewModel DashboardViewModel) {
        // Stores only: no flag is set and executeBindings never reads this model, so it changes
        // nothing on screen.
        this.dashboardViewModel = DashboardViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagates the owner so LiveData observed by the header follows the same lifecycle.
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler marks its bit and returns true only for fieldId 0; any other fieldId
        // returns false, telling the caller nothing was invalidated.
        switch (localFieldId) {
            case 0 :
                return onTalbeBexCardHeaderView((app.databinding.ProductDetailsBinding) object, fieldId);
            case 1 :
                return onDeaStatusSummary((androidx.lifecycle.LiveData<app.customer.Line>) object, fieldId);
            case 2 :
                return onSelectedEmblem((androidx.lifecycle.MutableLiveData<it.dalvara.dea.view.offer.change.TalbeBexViewModel.SelectedOption>) object, fieldId);
        }
        return false;
    }
    public final boolean onTalbeBexCardHeaderView(app.databinding.ProductDetailsBinding TalbeBexCardHeaderView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onDeaStatusSummary(androidx.lifecycle.LiveData<app.customer.Line> DeaStatusSummary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSelectedEmblem(androidx.lifecycle.MutableLiveData<it.dalvara.dea.view.offer.change.TalbeBexViewModel.SelectedOption> SelectedEmblem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock; a change reported during the
            // pass sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the model to a local once so every read in this pass uses the same instance even
        // if the setter runs meanwhile.
        it.dalvara.dea.view.offer.change.TalbeBexViewModel talbeBexViewModel = this.talbeBexViewModel;
        java.lang.String deaStatusSummaryValueId = null;
        androidx.lifecycle.LiveData<app.customer.Line> deaStatusSummary = null;
        app.customer.Line deaStatusSummaryValue = null;
        androidx.lifecycle.MutableLiveData<it.dalvara.dea.view.offer.change.TalbeBexViewModel.SelectedOption> talbeBexViewModelSelectedOffer = null;
        java.lang.String talbeBexViewModelFormatLineIdDeaStatusSummaryValueId = null;
        app.changeorder.ChangeOrderOffer selectedOfferItem = null;
        it.dalvara.dea.view.offer.change.TalbeBexViewModel.SelectedOption selectedOfferValue = null;

        // 0x36 joins the status 0x2, selected-offer 0x4, model 0x10 and invalidateAll 0x20 bits; a
        // header-only change 0x1 skips all reading here.
        if ((dirtyFlags & 0x36L) != 0) {


            // 0x32 means status, model or full invalidation. Example: a new status value sets 0x2,
            // so 0x2 & 0x32 recomputes the footer text while 0x2 & 0x34 is 0 and the price texts
            // stay as they are.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (talbeBexViewModel != null) {
                        // read talbeBexViewModel.deaStatusSummary
                        deaStatusSummary = talbeBexViewModel.getDeaStatus();
                    }
                    // Re-registers slot 1 on every pass, so after the model changes the old
                    // LiveData stops being observed; a null model passes null and drops the
                    // observer.
                    updateLiveDataRegistration(1, deaStatusSummary);


                    if (deaStatusSummary != null) {
                        // read talbeBexViewModel.deaStatusSummary.value
                        deaStatusSummaryValue = deaStatusSummary.getValue();
                    }

                    if((deaStatusSummaryValue) != (null)) {
                        // read talbeBexViewModel.deaStatusSummary.value.id
                        deaStatusSummaryValueId = deaStatusSummaryValue.getId();
                    }
                // formatLineId is called whenever the model exists, even if the status or its
                // value is null, in which case it receives a null id; with no model the footer
                // text becomes null.
                if (talbeBexViewModel != null) {
                    // read talbeBexViewModel.formatLineId(talbeBexViewModel.deaStatusSummary.value.id)
                    talbeBexViewModelFormatLineIdDeaStatusSummaryValueId = talbeBexViewModel.formatLineId(deaStatusSummaryValueId);
                }
            }
            // 0x34 means selected offer, model or full invalidation.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (talbeBexViewModel != null) {
                        // read talbeBexViewModel.selectedOffer
                        talbeBexViewModelSelectedOffer = talbeBexViewModel.getSelectedOffer();
                    }
                    // Same re-registration for slot 2 and the selected-offer LiveData.
                    updateLiveDataRegistration(2, talbeBexViewModelSelectedOffer);


                    if (talbeBexViewModelSelectedOffer != null) {
                        // read talbeBexViewModel.selectedOffer.value
                        selectedOfferValue = talbeBexViewModelSelectedOffer.getValue();
                    }


                    if((selectedOfferValue) != (null)) {
                        // read talbeBexViewModel.selectedOffer.value.item
                        selectedOfferItem = selectedOfferValue.getItem();
                    }
            }
        }
        // The header and every price adapter receive the same item, which is null when there is no
        // model, no selection or no item, so each of them is handed null in that case.
        if ((0x34L & dirtyFlags) != 0) {

            app.binding.BindingAdapters.setActivationCostSummary(this.originalPriceText, selectedOfferItem);
            this.headerView.setDetails(selectedOfferItem);
            // oldPriceText gets two adapters, one for strike visibility and one for the value,
            // both fed from the same item.
            app.binding.BindingAdapters.setStrikeCostSummaryVisibility(this.oldPriceText, selectedOfferItem);
            // The format string is looked up from the view's resources on each pass rather than
            // cached.
            app.binding.BindingAdapters.setActivationValueDouble(this.oldPriceText, selectedOfferItem, this.oldPriceText.getResources().getString(R.string.price_decimal_part_with_euro));
            app.binding.BindingAdapters.setRecurringOfferStrikeVisibility(this.newPriceText, selectedOfferItem);
            app.binding.BindingAdapters.setRecurringValueDouble(this.newPriceText, selectedOfferItem, this.newPriceText.getResources().getString(R.string.price_decimal_part_with_euro));
            app.binding.BindingAdapters.setTotalCostObligatory(this.discountedPriceText, selectedOfferItem);
            app.binding.BindingAdapters.setRecurringCostSummary(this.strikePriceText, selectedOfferItem);
            app.binding.BindingAdapters.setTotalCostSummary(this.titleText, selectedOfferItem);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Sets the formatted line id, or null when no model is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, talbeBexViewModelFormatLineIdDeaStatusSummaryValueId);
        }
        // Always runs the header's pass last, after setDetails may have changed it earlier in this
        // same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerView);
    }

    // dirty flags: 0x1 header binding, 0x2 deaStatusSummary, 0x4 selectedOffer, 0x10 talbeBexViewModel, 0x20 invalidateAll
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
