/*
 * Fills a fifteen-slot view array from the inflated summary layout and keeps references to the
 * root scroll view and to the relative layout that hosts the included offer card. It then pushes
 * the selected offer's prices and the per-line message into the views. Setting the view model, or
 * a change in its summaryLine or selectedOption LiveData, sets bits in mDirtyFlags and schedules a
 * rebind. executeBindings takes and clears those bits and refreshes only the views whose mask
 * matches. The included card is invalidated, given the lifecycle owner and executed together with
 * this binding, so the two rebind in step.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.DashboardViewModel;

/**
 * Binds the change-offer summary screen to a TalbeBexViewModel and to the included offer card.
 * The dirty bits follow the flag mapping at the end of this class.
 */
public class TalbeBexSummaryFragmentBindingImpl extends TalbeBexSummaryFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The view at slot 1 contains one included cardview_offer layout, whose binding is stored
        // at slot 9 of the fifteen-entry bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"cardview_offer"},
            new int[] {9},
            new int[] {it.very.mobile.R.layout.cardview_offer});
        // These views carry an id but no binding expression. They get slots 10 to 14, after slots
        // 0 to 9, which hold the root, the card host, the bound texts and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_change_offer_summary_msisdn, 10);
        sViewsWithIds.put(R.id.ll_summary_cost_new_offer, 11);
        sViewsWithIds.put(R.id.ll_change_offer_info, 12);
        sViewsWithIds.put(R.id.img_change_offer_summary_info, 13);
        sViewsWithIds.put(R.id.btn_change_offer_confirm, 14);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public TalbeBexSummaryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a 15-entry array using sIncludes and
        // sViewsWithIds. The second constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public TalbeBexSummaryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching cases 0 to 2 of onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (it.dalvara.dea.databinding.CardviewOfferBinding) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[3]
            , (it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[5]
            , (it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Tags on bound views are only needed by mapBindings to locate them, so they are cleared
        // here. setRootTag then marks the root so the binding can later be found from it.
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.priceOldText.setTag(null);
        this.priceText.setTag(null);
        this.priceDiscountText.setTag(null);
        this.footnoteText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Starts from the full-invalidate bit, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5. Because it lies inside the 0x36, 0x32 and 0x34 masks, it makes
                // the next pass run every branch of executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The included card keeps its own dirty flags, so it has to be invalidated separately.
        offerCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts too, since executeBindings runs it through
        // executeBindingsOn.
        if (offerCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 13 and 33 route to the two setters. Any other id returns false, so callers
        // can tell the variable does not belong to this layout. A value of the wrong type fails
        // the cast with ClassCastException.
        if (13 == variableId) {
            setDashboardViewModel((DashboardViewModel) variable);
        }
        else if (33 == variableId) {
            setViewModel((it.dalvara.dea.view.offer.change.TalbeBexViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDashboardViewModel(@Nullable DashboardViewModel DashboardViewModel) {
    }
    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.offer.change.TalbeBexViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in both the 0x32 and 0x34 masks, so a new view model refreshes both the
            // message text and all offer price views.
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id 33 that setVariable maps to setViewModel.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the card's LiveData bindings observe with the same lifecycle as this
        // screen.
        offerCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 1 for summaryLine and 2
        // for selectedOption, while 0 is the offer card.
        switch (localFieldId) {
            case 0 :
                return onTalbeBexCard((it.dalvara.dea.databinding.CardviewOfferBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSummaryLine((androidx.lifecycle.LiveData<it.dalvara.windmanager.model.main.Line>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedOption((androidx.lifecycle.MutableLiveData<it.dalvara.dea.view.offer.change.TalbeBexViewModel.SelectedOption>) object, fieldId);
        }
        return false;
    }
    public final boolean onTalbeBexCard(it.dalvara.dea.databinding.CardviewOfferBinding OfferCard, int fieldId) {
        // Only fieldId 0, the whole-object change id, is counted. Bit 0x1 lies outside every mask
        // in executeBindings, so a card change only schedules a pass in which executeBindingsOn
        // refreshes the card.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSummaryLine(androidx.lifecycle.LiveData<it.dalvara.windmanager.model.main.Line> ViewModelSummaryLine, int fieldId) {
        // Sets bit 0x2, which matches only the 0x32 mask. A new summaryLine value therefore
        // rebinds messageText but leaves the price views untouched, since 0x2 & 0x34 is 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSelectedOption(androidx.lifecycle.MutableLiveData<it.dalvara.dea.view.offer.change.TalbeBexViewModel.SelectedOption> ViewModelSelectedOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x4, which matches 0x34 but not 0x32. A new selection refreshes the
                    // title, card and price views without recomputing the message.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change that arrives while the views
        // are being set then lands in mDirtyFlags and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageTextAndroidStringEmpty = null;
        it.dalvara.windmanager.model.main.Line viewModelSummaryLineGetValue = null;
        it.dalvara.windmanager.model.offers.ChangeOrderOffer viewModelSelectedOptionGetValueSelectedOffer = null;
        androidx.lifecycle.LiveData<it.dalvara.dea.view.offer.change.TalbeBexViewModel.SelectedOption> viewModelSelectedOption = null;
        androidx.lifecycle.LiveData<it.dalvara.windmanager.model.main.Line> viewModelSummaryLine = null;
        it.dalvara.dea.view.offer.change.TalbeBexViewModel.SelectedOption viewModelSelectedOptionGetValue = null;
        java.lang.String viewModelSummaryLineGetValueId = null;
        // Read once into a local so that every branch below works with the same view model.
        it.dalvara.dea.view.offer.change.TalbeBexViewModel viewModel = this.viewModel;

        // 0x36 is the union of 0x32 and 0x34. It only gates the reads; the view updates below test
        // each mask again.
        if ((dirtyFlags & 0x36L) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.summaryLine
                        viewModelSummaryLine = viewModel.getSummaryLine();
                    }
                    // Runs even when viewModel is null. Registering null drops the observer on any
                    // previous summaryLine, and a non-null LiveData is observed under local field
                    // 1.
                    updateLiveDataRegistration(1, viewModelSummaryLine);


                    if ((viewModelSummaryLine) != (null)) {
                        // read viewModel.summaryLine.getValue()
                        viewModelSummaryLineGetValue = viewModelSummaryLine.getValue();
                    }


                    // If summaryLine has no value yet, the id stays null and
                    // getOfferMessageByMsisdn below receives null.
                    if ((viewModelSummaryLineGetValue) != (null)) {
                        // read viewModel.summaryLine.getValue().getId()
                        viewModelSummaryLineGetValueId = viewModelSummaryLineGetValue.getId();
                    }


                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getOfferMessageByMsisdn(viewModel.summaryLine.getValue().getId())
                        messageTextAndroidStringEmpty = viewModel.getOfferMessageByMsisdn(viewModelSummaryLineGetValueId);
                    }
                }
            if ((dirtyFlags & 0x34L) != 0) {


                    if ((viewModel) != (null)) {
                        // read viewModel.selectedOption
                        viewModelSelectedOption = viewModel.getSelectedOption();
                    }


                    // Same registration pattern as field 1, so a later selectedOption change
                    // reaches onChangeViewModelSelectedOption.
                    updateLiveDataRegistration(2, viewModelSelectedOption);


                    if ((viewModelSelectedOption) != (null)) {
                        // read viewModel.selectedOption.getValue()
                        viewModelSelectedOptionGetValue = viewModelSelectedOption.getValue();
                    }


                    if ((viewModelSelectedOptionGetValue) != (null)) {
                        // read viewModel.selectedOption.getValue().getSelectedOffer()
                        viewModelSelectedOptionGetValueSelectedOffer = viewModelSelectedOptionGetValue.getSelectedOffer();
                    }
                }
        }
        // With no view model or no selection, the offer is null, and every adapter below, plus the
        // card's setOffer, receives null.
        if ((dirtyFlags & 0x34L) != 0) {

            it.dalvara.dea.view.binding.AdaptersKt.setActivationCostSummary(this.titleText, viewModelSelectedOptionGetValueSelectedOffer);
            this.offerCard.setOffer(viewModelSelectedOptionGetValueSelectedOffer);
            it.dalvara.dea.view.binding.AdaptersKt.setActivationStrikeCostSummaryVisibility(this.priceOldText, viewModelSelectedOptionGetValueSelectedOffer);
            // The euro decimal format is read from resources at bind time and handed to the
            // adapter together with the offer.
            it.dalvara.dea.view.binding.AdaptersKt.setActivationCostDouble(this.priceOldText, viewModelSelectedOptionGetValueSelectedOffer, this.priceOldText.getResources().getString(R.string.price_decimal_part_with_euro));
            it.dalvara.dea.view.binding.AdaptersKt.setRecurringStrikeCostVisibility(this.priceText, viewModelSelectedOptionGetValueSelectedOffer);
            it.dalvara.dea.view.binding.AdaptersKt.setRecurringValueDouble(this.priceText, viewModelSelectedOptionGetValueSelectedOffer, this.priceText.getResources().getString(R.string.price_decimal_part_with_euro));
            it.dalvara.dea.view.binding.AdaptersKt.setTotalCostObligatory(this.priceDiscountText, viewModelSelectedOptionGetValueSelectedOffer);
            it.dalvara.dea.view.binding.AdaptersKt.setRecurringCostSummary(this.footnoteText, viewModelSelectedOptionGetValueSelectedOffer);
            it.dalvara.dea.view.binding.AdaptersKt.setTotalCostSummary(this.footerText, viewModelSelectedOptionGetValueSelectedOffer);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // messageTextAndroidStringEmpty stays null when viewModel is null, and that null is
            // passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageTextAndroidStringEmpty);
        }
        // Runs the included card's pending bindings after setOffer has marked them, so the card
        // and the summary refresh in the same pass.
        executeBindingsOn(offerCard);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offerCard
        flag 1 (0x2L): viewModel.summaryLine
        flag 2 (0x4L): viewModel.selectedOption
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
