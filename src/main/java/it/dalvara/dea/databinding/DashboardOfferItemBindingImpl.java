/*
 * Binds an offer card: an option item, an offer item and three LiveData sources drive a label,
 * subtitle, value text, options container and restart button. Setters and LiveData callbacks only
 * set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings then takes
 * and clears those bits in one synchronized step and recomputes only the views whose inputs are
 * marked dirty. LiveData registrations are renewed inside executeBindings, so observation follows
 * whichever LiveData the current option item and default option return. The constructor maps the
 * views, clears their tags, sets the root tag and then invalidates, so the first rebind computes
 * every view.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.binding.AdaptersKt;
import it.dalvara.dea.view.dashboard.pager.OfferItem;
import it.dalvara.windmanager.model.dashboard.RestartableProduct;
import it.dalvara.windmanager.model.main.Line;

public class DashboardOfferItemBindingImpl extends DashboardOfferItemBinding  {

    /**
     * No include layouts are used, so mapBindings gets null for nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expression get fixed slots 6 to 20 of the 21-slot array
        // built by mapBindings; the root and the bound views fill the lower slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.offerNameContainer, 6);
        sViewsWithIds.put(R.id.listIcon, 7);
        sViewsWithIds.put(R.id.body_container, 8);
        sViewsWithIds.put(R.id.donut_layout_container, 9);
        sViewsWithIds.put(R.id.guideline_start, 10);
        sViewsWithIds.put(R.id.guideline_middle, 11);
        sViewsWithIds.put(R.id.progress_bar_internet, 12);
        sViewsWithIds.put(R.id.remaining_traffic, 13);
        sViewsWithIds.put(R.id.total_traffic, 14);
        sViewsWithIds.put(R.id.donutGuideline, 15);
        sViewsWithIds.put(R.id.restart_container, 16);
        sViewsWithIds.put(R.id.guideline_middle_two, 17);
        sViewsWithIds.put(R.id.guideline_end, 18);
        sViewsWithIds.put(R.id.unlimited_calls_sms, 19);
        sViewsWithIds.put(R.id.dashboard_divider, 20);
    }
    /**
     * Root LinearLayout taken from slot 0 of the bindings array.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DashboardOfferItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 21-entry array, which is one more than
        // the highest slot (20) used in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public DashboardOfferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots (0, 1 and 2) that updateLiveDataRegistration and
        // onFieldChange share.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (it.ixretro.android.view.speedometer.DonutView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Once the bound views have been found, the tags used to locate them are cleared.
        this.labelView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.actionButton.setTag(null);
        this.optionsContainer.setTag(null);
        setRootTag(root);
        // Invalidating last sets flag 0x20, which is inside every mask that executeBindings tests,
        // so the first pass runs all branches even with null variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits; 0x20 falls in masks 0x3e, 0x3f, 0x30 and
                // 0x31, so every view is recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one added during a pass, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 18 and 24 are accepted; any other id returns false, so the caller knows this
        // layout does not use that variable.
        if (18 == variableId) {
            setOptionItem((it.dalvara.dea.view.dashboard.pager.OfferItem.OptionItem) variable);
        }
        else if (24 == variableId) {
            setOfferItem((it.dalvara.dea.view.dashboard.pager.OfferItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOptionItem(@Nullable it.dalvara.dea.view.dashboard.pager.OfferItem.OptionItem optionItem) {
        this.mOptionItem = optionItem;
        synchronized(this) {
            // Flag 0x8 is only in masks 0x3e and 0x3f, so a new option item re-reads the option
            // LiveData and the title but leaves the offer-driven views and the restart button
            // alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setOfferItem(@Nullable it.dalvara.dea.view.dashboard.pager.OfferItem offerItem) {
        this.mOfferItem = offerItem;
        synchronized(this) {
            // Flag 0x10 is in every mask, so a new offer item refreshes all views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the default option
        // product, 1 the option item product, 2 the option item pack.
        switch (localFieldId) {
            case 0 :
                return onProductChanged((androidx.lifecycle.MutableLiveData<it.dalvara.windmanager.model.dashboard.RestartableProduct>) object, fieldId);
            case 1 :
                return onFirstProductChanged((androidx.lifecycle.MutableLiveData<it.dalvara.windmanager.model.dashboard.RestartableProduct>) object, fieldId);
            case 2 :
                return onSecondProductChanged((androidx.lifecycle.MutableLiveData<it.dalvara.windmanager.model.dashboard.RestartableProduct>) object, fieldId);
        }
        return false;
    }
    public final boolean onProductChanged(androidx.lifecycle.MutableLiveData<it.dalvara.windmanager.model.dashboard.RestartableProduct> MutableLiveData, int fieldId) {
        // Only fieldId 0, a new LiveData value, marks this slot dirty; other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x1 is only in masks 0x3f and 0x31, so a changed default product
                    // recomputes just the restart button visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondProductChanged(androidx.lifecycle.MutableLiveData<it.dalvara.windmanager.model.dashboard.RestartableProduct> MutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFirstProductChanged(androidx.lifecycle.MutableLiveData<it.dalvara.windmanager.model.dashboard.RestartableProduct> MutableLiveData, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfferItem.OptionItem optionItem = mOptionItem;
        OfferItem offerItem = mOfferItem;
        boolean optionsVisible = true;
        RestartableProduct optionItemProductProductGetValue = null;
        RestartableProduct productsValue = null;
        int offerItemLabelVisibility = 0;
        boolean offerItemIsExpiring = false;
        OfferItem.OptionItem offerItemDefaultOption = null;
        int restartVisibility = 0;
        Line offerItemPresenceOfferItemLine = null;
        boolean offerItemHasLine = false;
        String offerItemMainPlan = null;

        // Example: after setOptionItem alone (0x8) this block runs, but the 0x30 and 0x31 blocks
        // below are skipped.
        if ((dirtyFlags & 0x3eL) != 0) {
            LiveData<RestartableProduct> optionItemProduct = null;
            LiveData<RestartableProduct> optionItems = null;
            if (optionItem != null) {
                optionItemProduct = optionItem.getProduct();
                optionItems = optionItem.getPack();
            }
            // Passing null unregisters the slot, so a null option item stops observation of the
            // previous LiveData.
            updateLiveDataRegistration(1, optionItemProduct);
            updateLiveDataRegistration(2, optionItems);

            if (optionItemProduct != null) {
                optionItemProductProductGetValue = optionItemProduct.getValue();
            }
            if (optionItems != null) {
                productsValue = optionItems.getValue();
            }
        }
        // Mask 0x3f covers all input bits, so this block runs whenever any input is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (offerItem != null) {
                    offerItemLabelVisibility = offerItem.getLabelVisibility();
                    offerItemMainPlan = offerItem.getMainPlan();
                    offerItemIsExpiring = offerItem.isExpiring();
                }
                // The branch bits set here go only into the local copy; bit 0x40 (not expiring)
                // later decides whether isPlanPack is read.
                dirtyFlags |= offerItemIsExpiring ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<RestartableProduct> offerItemDefaultOptionProduct = null;
                RestartableProduct defaultProduct = null;
                if (offerItem != null) {
                    offerItemDefaultOption = offerItem.getDefaultOption();
                }
                if (offerItemDefaultOption != null) {
                    offerItemDefaultOptionProduct = offerItemDefaultOption.getProduct();
                }
                // Slot 0 observes the default option's product, so a new value comes back through
                // onProductChanged and sets 0x1.
                updateLiveDataRegistration(0, offerItemDefaultOptionProduct);

                if (offerItemDefaultOptionProduct != null) {
                    defaultProduct = offerItemDefaultOptionProduct.getValue();
                }
                // A missing offer item, default option or product value all give false, so the
                // restart button becomes GONE.
                boolean defaultProductIsRestartable = defaultProduct != null ? defaultProduct.isRestartable() : false;
                dirtyFlags |= defaultProductIsRestartable ? 0x2000L : 0x1000L;
                // the restart button is shown only for a restartable product
                restartVisibility = defaultProductIsRestartable ? View.VISIBLE : View.GONE;
            }
            // Line presence is read whenever the title must be recomputed, since the title takes
            // the line's SIM credit.
            if ((dirtyFlags & 0x3eL) != 0) {
                if (offerItem != null) {
                    offerItemPresenceOfferItemLine = offerItem.getLine();
                }
                offerItemHasLine = offerItemPresenceOfferItemLine != null;
                dirtyFlags |= offerItemHasLine ? 0x200L : 0x100L;
            }
        }
        // offerItemDefaultOption is only loaded in the 0x31 block, which every pass that sets 0x40
        // also enters, because 0x40 is only set inside the 0x30 block and 0x30 is a subset of
        // 0x31.
        boolean optionItemIsPlanPack = (dirtyFlags & 0x40L) != 0 && (offerItemDefaultOption != null ? offerItemDefaultOption.isPlanPack() : false);
        // SIM credit is read only when bit 0x200 says the offer has a line.
        Double offerItemPresenceOfferItemLineSimCredit = (dirtyFlags & 0x200L) != 0 && offerItemPresenceOfferItemLine != null ? offerItemPresenceOfferItemLine.getSimCredit() : null;
        int optionsContainerVisibility = 0;
        // Example: expiring offer keeps optionsVisible true, giving VISIBLE; a non-expiring offer
        // whose default option is not a plan pack gives INVISIBLE, which keeps the container's
        // space in the layout unlike GONE.
        if ((dirtyFlags & 0x30L) != 0) {
            // an expiring offer always shows its options, otherwise only a plan pack does
            if (!offerItemIsExpiring) {
                optionsVisible = optionItemIsPlanPack;
            }
            dirtyFlags |= optionsVisible ? 0x800L : 0x400L;
            optionsContainerVisibility = optionsVisible ? View.VISIBLE : View.INVISIBLE;
        }
        // Without a line, or when the title is not being recomputed, the credit passed to the
        // title is forced to null.
        if ((dirtyFlags & 0x3eL) == 0 || !offerItemHasLine) {
            offerItemPresenceOfferItemLineSimCredit = null;
        }

        // Label visibility, subtitle, main plan text and options visibility depend only on the
        // offer item and invalidation bits.
        if ((dirtyFlags & 0x30L) != 0) {
            this.labelView.setVisibility(offerItemLabelVisibility);
            // The subtitle is derived from the default option through the shared adapter, so it
            // updates only with the offer item.
            AdaptersKt.setRenewalText(this.subtitleView, offerItemDefaultOption);
            TextViewBindingAdapter.setText(this.valueView, offerItemMainPlan);
            this.optionsContainer.setVisibility(optionsContainerVisibility);
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            // The title combines SIM credit, pack value, option product value and both variables,
            // so any of the 0x3e bits recomputes it.
            AdaptersKt.setDashboardTitle(this.labelView, offerItemPresenceOfferItemLineSimCredit, productsValue, optionItemProductProductGetValue, optionItem, offerItem);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Restart visibility is recomputed on the 0x31 bits: a default product change, a new
            // offer item or invalidation.
            this.actionButton.setVisibility(restartVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offerItem default option product
        flag 1 (0x2L): optionItem product
        flag 2 (0x4L): optionItem pack
        flag 3 (0x8L): optionItem
        flag 4 (0x10L): offerItem
        flag 5 (0x20L): null
        flags 6-13 (0x40L-0x2000L): branch results of the current rebind
    flag mapping end*/
}
