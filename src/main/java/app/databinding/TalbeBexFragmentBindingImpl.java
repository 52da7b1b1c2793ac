/*
 * Binds a change-offer screen, built on DashboardBinding, to a TalbeBexViewModel. The line id is
 * formatted into a headline, a slider and its indicator follow the offer-item list, add-on views
 * hide when their list is empty, and the rootLayout ConstraintLayout shows only when the
 * selected-offers list is empty. Four view-model LiveData values and the included header binding
 * are observed under local ids 0 to 4, and each change sets its own bit in a dirty mask.
 * executeBindings takes and clears that mask and updates only the affected views. The header
 * binding is kept in step: invalidation, pending checks, the lifecycle owner and the view model
 * are forwarded to it, and its own bindings run at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters;
import app.changeorder.ChangeOrderOffer;
import app.customer.Line;
import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;
import it.dalvara.dea.widget.cardslider.CardSliderIndicator;
import it.dalvara.dea.widget.cardslider.CardSliderViewPager;

import java.util.List;

public class TalbeBexFragmentBindingImpl extends DashboardBinding  {

    /**
     * The 16 matches the slot count given to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // dirty flags: 0x1 line, 0x2 available offers, 0x4 add-on items, 0x8 header,
    // 0x10 selected offers, 0x40 view model, 0x80 full rebind
    public long mDirtyFlags = -1L;
    /**
     * The outermost view, slot 0; its tag is cleared, but no binding writes to it.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RelativeLayout contentLayout;

    static {
        // Slot 1, the content RelativeLayout, hosts one included layout,
        // change_offer_details_layout, whose binding is placed in slot 10.
        sIncludes.setIncludes(1, 
            new String[] {"change_offer_details_layout"},
            new int[] {10},
            new int[] {R.layout.change_offer_details_layout});
        // Ids 11 to 15 are views located by id only, without expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_change_offer_msisdn, 11);
        sViewsWithIds.put(R.id.frame_cl_offerta_aggiornata, 12);
        sViewsWithIds.put(R.id.iv_thank_you, 13);
        sViewsWithIds.put(R.id.confirm_change_offer_title, 14);
        sViewsWithIds.put(R.id.confirm_change_offer_message, 15);
    }

    /**
     * mapBindings fills 16 slots: slots 0 and 1 become this class's own fields, and the others are
     * passed to the base constructor, slot 10 being the included header binding.
     */
    public TalbeBexFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public TalbeBexFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields. Ids 0, 1, 2 and 4 are view-model
        // LiveData values, and id 3 is the included header binding.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TalbeBexBinding8) bindings[10]
            , (AppCompatTextView) bindings[2]
            , (FrameLayout) bindings[12]
            , (CardSliderIndicator) bindings[5]
            , (AppCompatImageView) bindings[13]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[8]
            , (CardSliderViewPager) bindings[4]
            , (View) bindings[7]
            );
        this.rootLayout.setTag(null);
        // Registers header as contained in this binding; its pending bindings are run explicitly
        // at the end of executeBindings.
        setContainedBinding(this.header);
        this.emptyText.setTag(null);
        this.sliderIndicator.setTag(null);
        this.footerText.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.offersList.setTag(null);
        this.priceText.setTag(null);
        this.sliderPager.setTag(null);
        this.divider.setTag(null);
        this.setRootTag(root);
        // Example first pass with no view model: the offer list is null, so it counts as
        // non-empty, the count is 0 and the slider views stay VISIBLE. The selected list is null,
        // so selectedOffersEmpty is false and rootLayout becomes GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough, since every mask tested in executeBindings (0xd7, 0xd0,
                // 0xc0, 0xc1, 0xc2, 0xc4) contains it.
                mDirtyFlags = 0x80L;
        }
        // The header is invalidated as well, so both bindings refresh fully.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this mask has any bit set or the header still has work; the header is
            // asked after this lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 goes to the dashboard view model and id 49 to the TalbeBex view model; other ids
        // return false.
        if (20 == variableId) {
            setDashboardViewModel((DashboardViewModel) variable);
        }
        else if (49 == variableId) {
            setTalbeBexViewModel((TalbeBexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDashboardViewModel(@Nullable DashboardViewModel DashboardViewModel) {
        // This only stores the reference: no dirty bit is set, no property change is announced and
        // no rebind is requested.
        this.mDashboardViewModel = DashboardViewModel;
    }
    @Override
    public void setTalbeBexViewModel(@Nullable TalbeBexViewModel TalbeBexViewModel) {
        // The reference is stored before 0x40 is set. Every mask in executeBindings includes that
        // bit, so every section is recomputed.
        this.mTalbeBexViewModel = TalbeBexViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the header's LiveData observers follow the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 4 map to the line, offer items, add-on items, header and selected offers,
        // matching the updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeTalbeBexViewModelLine((LiveData<Line>) object, fieldId);
            case 1 :
                return onChangeTalbeBexViewModelAvailableOffers((MutableLiveData<List<TalbeBexViewModel.SelectedOption>>) object, fieldId);
            case 2 :
                return onChangeTalbeBexViewModelAddOnItems((MutableLiveData<List<TalbeBexViewModel.SelectedOption>>) object, fieldId);
            case 3 :
                return onChangeHeader((TalbeBexBinding8) object, fieldId);
            case 4 :
                return onChangeTalbeBexViewModelSelectedOffers((MutableLiveData<List<ChangeOrderOffer>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeader(TalbeBexBinding8 Header, int fieldId) {
        // The header bit 0x8 is not in any mask tested by executeBindings. A header change still
        // returns true and leads to a pass that ends in executeBindingsOn(header).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeTalbeBexViewModelLine(LiveData<Line> TalbeBexViewModelLine, int fieldId) {
        // Only fieldId 0 counts as a change; it sets line bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeTalbeBexViewModelAddOnItems(MutableLiveData<List<TalbeBexViewModel.SelectedOption>> TalbeBexViewModelAddOnItems, int fieldId) {
        // Only fieldId 0 counts as a change; it sets add-on bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeTalbeBexViewModelAvailableOffers(MutableLiveData<List<TalbeBexViewModel.SelectedOption>> TalbeBexViewModelAvailableOffers, int fieldId) {
        // Only fieldId 0 counts as a change; it sets offer-items bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeTalbeBexViewModelSelectedOffers(MutableLiveData<List<ChangeOrderOffer>> TalbeBexViewModelSelectedOffers, int fieldId) {
        // Only fieldId 0 counts as a change; it sets selected-offers bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so changes that arrive during the
            // pass set fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TalbeBexViewModel talbeBexViewModel = mTalbeBexViewModel;
        List<ChangeOrderOffer> talbeBexViewModelSelectedOffersGetValue = null;
        String talbeBexViewModelFormatLineId;
        String lineTitleText;
        int availableOffersCount;
        int availableOffersVisibility;
        int addOnItemsVisibility;
        int emptySelectionVisibility;

        // 0xd7 is 0x80|0x40|0x10|0x4|0x2|0x1, every input bit except the header's 0x8. A mask
        // holding only 0x8 skips all computation.
        if ((dirtyFlags & 0xd7L) != 0) {
            // 0xc1 covers the line LiveData, the view model and a full rebind.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<Line> talbeBexViewModelLine;
                if (talbeBexViewModel != null) {
                    // The line comes from getDeaStatus and is registered as local id 0.
                    talbeBexViewModelLine = talbeBexViewModel.getDeaStatus();
                } else {
                    talbeBexViewModelLine = null;
                }
                updateLiveDataRegistration(0, talbeBexViewModelLine);
                Line lineGetValue;
                if (talbeBexViewModelLine != null) {
                    lineGetValue = talbeBexViewModelLine.getValue();
                } else {
                    lineGetValue = null;
                }
                // A null view model, LiveData, value or id each short-circuits the chain to a null
                // formatted id.
                String lineGetValueGetId = lineGetValue != null ? lineGetValue.getId() : null;
                if (talbeBexViewModel != null) {
                    talbeBexViewModelFormatLineId = talbeBexViewModel.formatLineId(lineGetValueGetId);
                } else {
                    talbeBexViewModelFormatLineId = null;
                }
                // The formatted id fills the %s placeholder. String.format writes a null argument
                // as the text null.
                lineTitleText = String.format("La tua offerta sul numero %s", talbeBexViewModelFormatLineId);
            } else {
                talbeBexViewModelFormatLineId = null;
                lineTitleText = null;
            }
            // 0xc2 covers the offer-items LiveData (local id 1), the view model and a full rebind.
            long availableOffersDirty = dirtyFlags & 0xc2L;
            if (availableOffersDirty != 0) {
                LiveData<List<TalbeBexViewModel.SelectedOption>> talbeBexViewModelAvailableOffers;
                if (talbeBexViewModel != null) {
                    talbeBexViewModelAvailableOffers = talbeBexViewModel.getOfferItems();
                } else {
                    talbeBexViewModelAvailableOffers = null;
                }
                updateLiveDataRegistration(1, talbeBexViewModelAvailableOffers);
                List<TalbeBexViewModel.SelectedOption> availableOffersGetValue;
                if (talbeBexViewModelAvailableOffers != null) {
                    availableOffersGetValue = talbeBexViewModelAvailableOffers.getValue();
                } else {
                    availableOffersGetValue = null;
                }
                boolean availableOffersEmpty;
                // A null list counts as not empty, so the count is 0 but the views stay VISIBLE.
                // An empty list also gives 0 but hides them (8), and a list of 3 gives a count of
                // 3 with the views visible.
                if (availableOffersGetValue != null) {
                    availableOffersEmpty = availableOffersGetValue.isEmpty();
                    availableOffersCount = availableOffersGetValue.size();
                } else {
                    availableOffersCount = 0;
                    availableOffersEmpty = false;
                }
                if (availableOffersDirty != 0) {
                    dirtyFlags |= availableOffersEmpty ? 0x2000L : 0x1000L;
                }
                if (availableOffersEmpty) {
                    availableOffersVisibility = 8;
                } else {
                    availableOffersVisibility = 0;
                }
            } else {
                availableOffersCount = 0;
                availableOffersVisibility = 0;
            }
            // 0xc4 covers the add-on LiveData (local id 2), the view model and a full rebind.
            long addOnItemsDirty = dirtyFlags & 0xc4L;
            if (addOnItemsDirty != 0) {
                LiveData<List<TalbeBexViewModel.SelectedOption>> talbeBexViewModelAddOnItems;
                if (talbeBexViewModel != null) {
                    talbeBexViewModelAddOnItems = talbeBexViewModel.getAddOnItems();
                } else {
                    talbeBexViewModelAddOnItems = null;
                }
                updateLiveDataRegistration(2, talbeBexViewModelAddOnItems);
                List<TalbeBexViewModel.SelectedOption> addOnItemsGetValue;
                if (talbeBexViewModelAddOnItems != null) {
                    addOnItemsGetValue = talbeBexViewModelAddOnItems.getValue();
                } else {
                    addOnItemsGetValue = null;
                }
                boolean addOnItemsEmpty;
                // As with the offer items, a null list is treated as non-empty and leaves the
                // add-on views visible.
                if (addOnItemsGetValue != null) {
                    addOnItemsEmpty = addOnItemsGetValue.isEmpty();
                } else {
                    addOnItemsEmpty = false;
                }
                if (addOnItemsDirty != 0) {
                    dirtyFlags |= addOnItemsEmpty ? 0x200L : 0x100L;
                }
                if (addOnItemsEmpty) {
                    addOnItemsVisibility = 8;
                } else {
                    addOnItemsVisibility = 0;
                }
            } else {
                addOnItemsVisibility = 0;
            }
            // 0xd0 covers the list from getAvailableOffers (bit 0x10, local id 4), the view model
            // and a full rebind.
            long selectedOffersDirty = dirtyFlags & 0xd0L;
            if (selectedOffersDirty != 0) {
                LiveData<List<ChangeOrderOffer>> talbeBexViewModelSelectedOffers;
                if (talbeBexViewModel != null) {
                    talbeBexViewModelSelectedOffers = talbeBexViewModel.getAvailableOffers();
                } else {
                    talbeBexViewModelSelectedOffers = null;
                }
                updateLiveDataRegistration(4, talbeBexViewModelSelectedOffers);
                if (talbeBexViewModelSelectedOffers != null) {
                    talbeBexViewModelSelectedOffersGetValue = talbeBexViewModelSelectedOffers.getValue();
                }
                // A null list gives false, so rootLayout is hidden; an empty list gives true, so
                // it is shown.
                boolean selectedOffersEmpty = ViewDataBinding.safeUnbox(Boolean.valueOf(talbeBexViewModelSelectedOffersGetValue != null ? talbeBexViewModelSelectedOffersGetValue.isEmpty() : false));
                if (selectedOffersDirty != 0) {
                    dirtyFlags |= selectedOffersEmpty ? 0x800L : 0x400L;
                }
                // shown only while no offer is selected
                if (!selectedOffersEmpty) {
                    emptySelectionVisibility = 8;
                } else {
                    emptySelectionVisibility = 0;
                }
            } else {
                emptySelectionVisibility = 0;
            }
        } else {
            // Defaults for a pass with no value bits. Every mask tested below is a subset of 0xd7,
            // so none of the view writes run in that case.
            talbeBexViewModelFormatLineId = null;
            lineTitleText = null;
            addOnItemsVisibility = 0;
            availableOffersCount = 0;
            availableOffersVisibility = 0;
            emptySelectionVisibility = 0;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Uses the selected-offers result computed above.
            this.rootLayout.setVisibility(emptySelectionVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The view model is passed down only when it changed or a full rebind was flagged.
            this.header.setViewModel(talbeBexViewModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // setOfferLineText receives the formatted id, and then setText writes the full
            // headline to the same view.
            BindingAdapters.setOfferLineText(this.emptyText, talbeBexViewModelFormatLineId);
            TextViewBindingAdapter.setText(this.emptyText, lineTitleText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The indicator count and one shared visibility drive the indicator, footer text and
            // pager together.
            this.sliderIndicator.setIndicatorsToShow(availableOffersCount);
            this.sliderIndicator.setVisibility(availableOffersVisibility);
            this.footerText.setVisibility(availableOffersVisibility);
            this.sliderPager.setVisibility(availableOffersVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The add-on list, price text and divider share one visibility value.
            this.offersList.setVisibility(addOnItemsVisibility);
            this.priceText.setVisibility(addOnItemsVisibility);
            this.divider.setVisibility(addOnItemsVisibility);
        }
        // Runs the header's pending bindings on every pass, after its view model may have been
        // replaced above.
        ViewDataBinding.executeBindingsOn(header);
    }
}
