/*
 * Binds an MnpViewModel to a scroll-rooted layout by watching three of the model's LiveData values
 * and redrawing only the views each one feeds. setViewModel and the LiveData callbacks only OR
 * bits into mDirtyFlags and ask for a rebind. executeBindings later snapshots and clears those
 * bits, re-reads and re-registers the affected LiveData, and pushes visibility, text and enabled
 * state to the views. The constructor maps the inflated views, clears their binding tags and calls
 * invalidateAll, so the first pass runs every block, including the two resource texts that only an
 * invalidate pass sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MnpLayoutBinding extends app.databinding.MnpBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views found by id go to slots 6–13 of the bindings array, and every one of them is handed to
     * the superclass constructor. Slots 0–5 are filled from the views' binding tags instead. For
     * example, img_operator_arrow lands in slot 7 and becomes the first view argument to super.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(it.very.mobile.R.id.ll_mnp_info_cost, 6);
        viewIdMap.put(it.very.mobile.R.id.img_operator_arrow, 7);
        viewIdMap.put(it.very.mobile.R.id.mnp_info_cost_title, 8);
        viewIdMap.put(it.very.mobile.R.id.mnp_info_cost_message, 9);
        viewIdMap.put(it.very.mobile.R.id.ll_cardview_mnp_summary_offer, 10);
        viewIdMap.put(it.very.mobile.R.id.ll_cardview_mnp_recharge, 11);
        viewIdMap.put(it.very.mobile.R.id.layout_mnp_recharge_now, 12);
        viewIdMap.put(it.very.mobile.R.id.mnp_info_cost_prev, 13);
    }
    // views
    @NonNull
    public final android.widget.ScrollView scrollRoot;

    /**
     * Inflation-time entry point: mapBindings walks root and fills a 14-element array (slots
     * 0–13), which the three-argument constructor unpacks by index.
     */
    public MnpLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }
    /**
     * The 3 passed to super is the number of local observable slots, and it must match ids 0–2
     * used by updateLiveDataRegistration and onFieldChange. Each cast throws ClassCastException if
     * a slot holds a different view type.
     */
    public MnpLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Binding tags are cleared on every tag-mapped view, slot 0 included, once the array is
        // built. setRootTag then stores this binding on root so it can be found from the view.
        this.secondCard.setTag(null);
        // scrollRoot is the only view this subclass keeps in its own field; the other views are
        // passed to the superclass.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.primaryButton.setTag(null);
        this.infoText.setTag(null);
        this.actionText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Must come after all views are assigned: it sets 0x10, which is in every mask of
        // executeBindings, so the first pass binds every view even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x10 alone already selects every block and other
        // pending bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the invalidate-all bit from the constructor,
        // until executeBindings zeroes mDirtyFlags.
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
        // Only variable id 49 is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller can tell it was ignored. A value of the wrong type throws at the
        // cast.
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.mnp.MnpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.mnp.MnpViewModel ViewModel) {
        // A null model is allowed. The next pass then registers null in all three LiveData slots
        // and binds as if each value were false or null: secondCard GONE, detailText GONE,
        // infoText VISIBLE and primaryButton given false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the 0x19, 0x1a and 0x1c masks but not in the 0x10-only block. A new model
            // therefore re-reads all three LiveData and leaves the two resource texts alone.
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged(49) tells this binding's listeners that variable 49 changed.
        // requestRebind then schedules executeBindings instead of binding here.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is getEligible, 1
        // getDataText and 2 getEnabled. Returning true makes the library request a rebind, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasOffer((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGigaValue((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelExtraFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes are reported with fieldId 0, and any other fieldId is ignored with false.
     * On a hit, 0x1 is ORed in, so only the 0x19 branches rerun: detailText and infoText
     * visibility.
     */
    public final boolean onChangeViewModelHasOffer(androidx.lifecycle.MutableLiveData<Boolean> ViewModelHasOffer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, which selects only the 0x1a branches: secondCard visibility and
     * actionText.
     */
    public final boolean onChangeViewModelGigaValue(androidx.lifecycle.MutableLiveData<String> ViewModelGigaValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x4, which selects only the 0x1c branch that sets primaryButton's
     * enabled state.
     */
    public final boolean onChangeViewModelExtraFlag(androidx.lifecycle.MutableLiveData<Boolean> ViewModelExtraFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and zero under the same lock the setters use. A LiveData change that lands while
        // this method runs sets fresh bits for another pass rather than being wiped by a late
        // reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block below sees the same model even if setViewModel is
        // called meanwhile.
        it.dalvara.dea.view.mnp.MnpViewModel viewModel = mViewModel;
        // These defaults are what a skipped block leaves behind. Each local is read only by an
        // apply step with the same mask as the block that sets it, so no stale default is ever
        // pushed to a view.
        androidx.lifecycle.MutableLiveData<Boolean> viewModelHasOffer = null;
        int secondCardAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasOfferGetValueInt0 = 0;
        int secondCardAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasOfferGetValueInt8 = 0;
        java.lang.String viewModelGigaValueGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasOfferGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGigaValue = null;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelExtraFlag = null;
        String stringFormatStringElseNullViewModelGetGigaicon = null;
        java.lang.Boolean viewModelIsValidValueViewModelGigaValueGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelsmsTextVisibilityElseHint_sms_txt = false;
        android.text.Spanned viewModelsmsTextVisibilityElseHint_smsHtmlFromHtmlViewModelSmsText = null;
        int viewModelnumberTitleVisibilityElseTextViewBindingSafeUnboxViewModelnumberTitleVisibility = 0;
        boolean viewModelEnabledGetValue = false;

        // 0x1f covers all five flags, so this guard skips the compute stage only when nothing at
        // all is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs for hasOffer (0x1), a new model (0x8) or invalidate-all (0x10).
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hasOffer
                        viewModelHasOffer = viewModel.getEligible();
                    }
                    // Re-registers slot 0 on each run, replacing whatever LiveData was observed
                    // there before. With a null model, null is registered and the old observer is
                    // dropped.
                    updateLiveDataRegistration(0, viewModelHasOffer);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasOffer.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasOfferGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasOffer != null ? viewModelHasOffer.getValue() : null);
                // safeUnbox has already turned a null LiveData or null value into false. With
                // hasOffer true, detailText gets VISIBLE and infoText GONE. False or null gives
                // the reverse, so exactly one of the two is shown.
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasOfferGetValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasOffer.getValue()) ? View.VISIBLE : View.GONE
                    secondCardAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasOfferGetValueInt0 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasOfferGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasOffer.getValue()) ? View.GONE : View.VISIBLE
                    secondCardAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasOfferGetValueInt8 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasOfferGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Runs for gigaValue (0x2), a new model or invalidate-all. For example, with value "5"
            // and isValidValue true, secondCard becomes VISIBLE and actionText gets the
            // giga_number resource formatted with "5", parsed by Html.fromHtml. With a null model,
            // isValidValue is never called and the card goes GONE.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.gigaValue
                        viewModelGigaValue = viewModel.getDataText();
                    }
                    // Slot 1 now follows getDataText, whose changes come back through
                    // onChangeViewModelGigaValue with bit 0x2.
                    updateLiveDataRegistration(1, viewModelGigaValue);


                    // A null LiveData leaves the value null. That null still reaches String.format
                    // below, and it also reaches isValidValue when the model exists.
                    if (viewModelGigaValue != null) {
                        // read viewModel.gigaValue.getValue()
                        viewModelGigaValueGetValue = viewModelGigaValue.getValue();
                    }


                    // read viewModel.isValidValue(viewModel.gigaValue.getValue())
                    viewModelIsValidValueViewModelGigaValueGetValue = ((viewModel != null) ? viewModel.isValidValue(viewModelGigaValueGetValue) : false);
                    // read java.lang.String.format(@string/giga_number, viewModel.gigaValue.getValue())
                    stringFormatStringElseNullViewModelGetGigaicon = java.lang.String.format(actionText.getResources().getString(it.very.mobile.R.string.giga_number), viewModelGigaValueGetValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isValidValue(viewModel.gigaValue.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxViewModelsmsTextVisibilityElseHint_sms_txt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsValidValueViewModelGigaValueGetValue);
                    // read android.text.Html.fromHtml(java.lang.String.format(@string/giga_number, viewModel.gigaValue.getValue()))
                    viewModelsmsTextVisibilityElseHint_smsHtmlFromHtmlViewModelSmsText = android.text.Html.fromHtml(stringFormatStringElseNullViewModelGetGigaicon);
                    // isValidValue's result picks secondCard's visibility: true gives VISIBLE,
                    // while false, null or a null model gives GONE.
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelsmsTextVisibilityElseHint_sms_txt) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isValidValue(viewModel.gigaValue.getValue())) ? View.VISIBLE : View.GONE
                    viewModelnumberTitleVisibilityElseTextViewBindingSafeUnboxViewModelnumberTitleVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelsmsTextVisibilityElseHint_sms_txt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs for extraFlag (0x4), a new model or invalidate-all. A null LiveData or value
            // unboxes to false.
            if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.extraFlag
                            viewModelExtraFlag = viewModel.getEnabled();
                        }
                        updateLiveDataRegistration(2, viewModelExtraFlag);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.extraFlag.getValue())
                        viewModelEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExtraFlag != null ? viewModelExtraFlag.getValue() : null);
            }
        }
        // Both views come from the same gigaValue read, so they always change together and never
        // show different values.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.secondCard.setVisibility(viewModelnumberTitleVisibilityElseTextViewBindingSafeUnboxViewModelnumberTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelsmsTextVisibilityElseHint_smsHtmlFromHtmlViewModelSmsText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both an explicit false and a missing model or value arrive here as false.
            app.binding.BindingAdapters.setEnabledState(this.primaryButton, viewModelEnabledGetValue);
        }
        // Only invalidateAll sets 0x10, so these two resource strings are parsed from HTML and set
        // once per invalidation. Model and LiveData changes never touch them.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, android.text.Html.fromHtml(detailText.getResources().getString(it.very.mobile.R.string.minuti_sms_consumo)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, android.text.Html.fromHtml(infoText.getResources().getString(it.very.mobile.R.string.minuti_sms)));
        }
        // On a full pass this follows the text block above, so both texts are in place before
        // hasOffer decides which one is visible.
        if ((dirtyFlags & 0x19L) != 0) {

            this.detailText.setVisibility(secondCardAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasOfferGetValueInt0);
            this.infoText.setVisibility(secondCardAndroidxDatabindingViewDataBindingSafeUnboxViewModelHasOfferGetValueInt8);
        }
    }
    // dirty flags: 0x1 hasOffer, 0x2 gigaValue, 0x4 extraFlag, 0x8 viewModel, 0x10 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
