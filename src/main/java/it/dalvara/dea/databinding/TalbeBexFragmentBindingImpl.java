/*
 * Binds the change-offer screen's views to a TalbeBexViewModel, where the view model exposes its
 * data as LiveData for the line, the options, the summary options and the offers. Setting the view
 * model, or a change in one of those LiveData values, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes a snapshot of the bits and re-reads only the affected
 * sources. It re-registers each LiveData under a fixed local field id and applies text, counts and
 * visibilities. An included details layout binding gets the same view model, lifecycle owner and
 * invalidation, and its pending work runs at the end of each pass.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import it.very.mobile.R;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;
import it.dalvara.dea.widget.cardslider.CardSliderIndicator;
import it.dalvara.dea.widget.cardslider.CardSliderViewPager;
import it.dalvara.windmanager.model.main.Line;
import it.dalvara.windmanager.model.offers.ChangeOrderOffer;

import java.util.List;

public class TalbeBexFragmentBindingImpl extends TalbeBexFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table has 16 slots, one for each bound view. The included details layout sits inside
        // slot 1 (the content layout) and its binding is stored in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"change_offer_details_layout"},
            new int[] {10},
            new int[] {R.layout.change_offer_details_layout});
        // These views have an id but no binding expression, so they are given slots 11 to 15,
        // where the constructor can cast them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_change_offer_msisdn, 11);
        sViewsWithIds.put(R.id.frame_cl_offerta_aggiornata, 12);
        sViewsWithIds.put(R.id.iv_thank_you, 13);
        sViewsWithIds.put(R.id.confirm_change_offer_title, 14);
        sViewsWithIds.put(R.id.confirm_change_offer_message, 15);
    }
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RelativeLayout contentLayout;

    public TalbeBexFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 16-slot array. The second constructor
        // then casts each slot to its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public TalbeBexFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the count of observed local fields, which matches the ids 0 to 4
        // handled in onFieldChange.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TalbeBexDetailsLayoutBinding) bindings[10]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[12]
            , (CardSliderIndicator) bindings[5]
            , (ImageView) bindings[13]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[8]
            , (CardSliderViewPager) bindings[4]
            , (View) bindings[7]
            );
        // The tags that mapBindings used to find these views are cleared once each view is held in
        // a field.
        this.rootLayout.setTag(null);
        this.titleSummaryText.setTag(null);
        this.optionsIndicator.setTag(null);
        this.subtitleSummaryText.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.summaryOptionsList.setTag(null);
        this.summaryOptionsTitle.setTag(null);
        this.optionsViewPager.setTag(null);
        this.summaryOptionsDivider.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 means rebind everything. Every mask tested in executeBindings includes
                // it, so one full invalidation refreshes every view. The included layout is
                // invalidated as well.
                mDirtyFlags = 0x40L;
        }
        detailsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included details layout also counts as pending for this screen.
        if (detailsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 33 is the view model variable. Any other id returns false, so the caller knows the
        // variable was not taken.
        if (33 == variableId) {
            setViewModel((TalbeBexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TalbeBexViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every mask, so a new view model makes the next pass re-read and
            // re-register all four LiveData sources.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout is given the same owner, so its LiveData observers follow the same
        // lifecycle.
        detailsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration. Slots 0 to 4 map
        // to the bits 0x1, 0x2, 0x4, 0x8 and 0x10.
        switch (localFieldId) {
            case 0 :
                return onLineChanged((LiveData<Line>) object, fieldId);
            case 1 :
                return onOptionsChanged((MutableLiveData<List<TalbeBexViewModel.SelectedOption>>) object, fieldId);
            case 2 :
                return onSummaryOptionsChanged((MutableLiveData<List<TalbeBexViewModel.SelectedOption>>) object, fieldId);
            case 3 :
                return onDetailsLayoutChanged((TalbeBexDetailsLayoutBinding) object, fieldId);
            case 4 :
                return onOffersChanged((MutableLiveData<List<ChangeOrderOffer>>) object, fieldId);
        }
        return false;
    }
    public final boolean onLineChanged(LiveData<Line> LineLiveData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole value, marks the line dirty. Any other id
            // returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onOptionsChanged(MutableLiveData<List<TalbeBexViewModel.SelectedOption>> MutableLiveDataListSelectedOption, int fieldId) {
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
    public final boolean onSummaryOptionsChanged(MutableLiveData<List<TalbeBexViewModel.SelectedOption>> MutableLiveDataListSelectedOption, int fieldId) {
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
    public final boolean onDetailsLayoutChanged(TalbeBexDetailsLayoutBinding DetailsLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x8 is recorded but no mask below tests it on its own, so a change
                        // in the details layout rebinds none of this screen's views.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onOffersChanged(MutableLiveData<List<ChangeOrderOffer>> MutableLiveDataListChangeOrderOffer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass sets its bit again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TalbeBexViewModel viewModel = mViewModel;
        List offers = null;
        String lineText;
        int optionsCount;
        int optionsVisibility;
        int summaryOptionsVisibility;
        int noOffersVisibility;

        // Mask 0x77 covers every source bit except 0x8. Each inner block uses its own bit plus
        // 0x20 and 0x40. For example, lines use 0x1 | 0x20 | 0x40 = 0x61.
        if ((dirtyFlags & 0x77L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Line> lineLiveData = (viewModel != null) ? viewModel.getLine() : null;
                // Slot 0 routes later line changes to onLineChanged. Passing null when there is no
                // view model removes the earlier registration.
                updateLiveDataRegistration(0, lineLiveData);
                Line line = (lineLiveData != null) ? lineLiveData.getValue() : null;
                String lineId = (line != null) ? line.getId() : null;
                // A missing view model, line or id flows through as null, and String.format with
                // "%s" turns a null description into the text null.
                lineText = String.format("%s", (viewModel != null) ? viewModel.getLineDescription(lineId) : null);
            } else {
                lineText = null;
            }
            long optionsDirty = dirtyFlags & 0x62L;
            if (optionsDirty != 0) {
                LiveData optionsLiveData = (viewModel != null) ? viewModel.getOptions() : null;
                updateLiveDataRegistration(1, optionsLiveData);
                // With 3 options the count is 3 and the views are VISIBLE. An empty list gives a
                // count of 0 and GONE. A null list also gives 0, but the views stay VISIBLE.
                List options = (optionsLiveData != null) ? (List) optionsLiveData.getValue() : null;
                boolean optionsEmpty;
                if (options != null) {
                    optionsEmpty = options.isEmpty();
                    optionsCount = options.size();
                } else {
                    optionsCount = 0;
                    optionsEmpty = false;
                }
                if (optionsDirty != 0) {
                    // The branch bits 0x800 and 0x1000 lie above every mask tested later, so they
                    // change no view.
                    dirtyFlags |= optionsEmpty ? 0x1000L : 0x800L;
                }
                optionsVisibility = optionsEmpty ? View.GONE : View.VISIBLE;
            } else {
                optionsCount = 0;
                optionsVisibility = 0;
            }
            long summaryOptionsDirty = dirtyFlags & 0x64L;
            if (summaryOptionsDirty != 0) {
                LiveData summaryOptionsLiveData = (viewModel != null) ? viewModel.getSummaryOptions() : null;
                updateLiveDataRegistration(2, summaryOptionsLiveData);
                List summaryOptions = (summaryOptionsLiveData != null) ? (List) summaryOptionsLiveData.getValue() : null;
                // A null summary list counts as not empty, so the summary views stay VISIBLE.
                boolean summaryOptionsEmpty = (summaryOptions != null) ? summaryOptions.isEmpty() : false;
                if (summaryOptionsDirty != 0) {
                    dirtyFlags |= summaryOptionsEmpty ? 0x100L : 0x80L;
                }
                summaryOptionsVisibility = summaryOptionsEmpty ? View.GONE : View.VISIBLE;
            } else {
                summaryOptionsVisibility = 0;
            }
            long offersDirty = dirtyFlags & 0x70L;
            if (offersDirty != 0) {
                LiveData offersLiveData = (viewModel != null) ? viewModel.getOffers() : null;
                updateLiveDataRegistration(4, offersLiveData);
                if (offersLiveData != null) {
                    offers = (List) offersLiveData.getValue();
                }
                // offers stays null when there is no LiveData or no value, and then offersEmpty is
                // false.
                boolean offersEmpty = ViewDataBinding.safeUnbox(Boolean.valueOf(offers != null ? offers.isEmpty() : false));
                if (offersDirty != 0) {
                    dirtyFlags |= offersEmpty ? 0x400L : 0x200L;
                }
                // shown only while the offers list is empty
                noOffersVisibility = !offersEmpty ? View.GONE : View.VISIBLE;
            } else {
                noOffersVisibility = 0;
            }
        } else {
            lineText = null;
            optionsCount = 0;
            optionsVisibility = 0;
            summaryOptionsVisibility = 0;
            noOffersVisibility = 0;
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // For example, an empty offers list makes the view VISIBLE, while two offers or a null
            // list make it GONE.
            this.rootLayout.setVisibility(noOffersVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The included binding gets the view model only when the view model changed or
            // everything was invalidated.
            this.detailsLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleSummaryText, lineText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The indicator shows one mark per option. The indicator, subtitle and pager share one
            // visibility, so they appear and hide together.
            this.optionsIndicator.setIndicatorsToShow(optionsCount);
            this.optionsIndicator.setVisibility(optionsVisibility);
            this.subtitleSummaryText.setVisibility(optionsVisibility);
            this.optionsViewPager.setVisibility(optionsVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The summary list, its title and its divider share one visibility.
            this.summaryOptionsList.setVisibility(summaryOptionsVisibility);
            this.summaryOptionsTitle.setVisibility(summaryOptionsVisibility);
            this.summaryOptionsDivider.setVisibility(summaryOptionsVisibility);
        }
        // The included binding's pending work runs after this screen's views are set, so one pass
        // covers both layouts.
        executeBindingsOn(detailsLayout);
    }
    /**
     * The field starts with every bit set. The constructor's invalidateAll replaces this with 0x40
     * before the first pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
