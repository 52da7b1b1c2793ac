/*
 * Binds one option row of a dashboard popup. Given an OfferItem.OptionItem, it sets the row's
 * label text, the label's text colour and the visibility of a second view, and it re-binds when
 * the item's restartable LiveData changes. setOptionItem and the LiveData observer (onFieldChange,
 * then onDataChanged) only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and recomputes only the outputs those bits
 * affect. The constructor's invalidateAll supplies the first full pass.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;
import it.dalvara.windmanager.model.dashboard.Option;
import it.dalvara.windmanager.model.dashboard.RestartableProduct;

public class PopupViewholderBindingImpl extends PopupViewholderBinding  {

    /**
     * Both tables are null, so this layout has no included layouts and no views looked up by id;
     * mapBindings finds all three views through their binding tags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array: slot 0 is the root, slot 1 the label TextView
        // and slot 2 the View passed as itemView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PopupViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the restartable LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views.
        this.itemView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit 0x4 and schedules the first bind; 0x4 lies inside both
        // the 0x6 and 0x7 masks, so text, visibility and colour are all applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because a full invalidation already covers
                // bits 0x1 and 0x2.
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
        // Only variable id 24 is routed to the option item; any other id returns false, telling
        // the caller this layout has no such variable.
        if (24 == variableId) {
            setOptionItem((it.dalvara.dea.view.dashboard.pager.OfferItem.OptionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOptionItem(@Nullable it.dalvara.dea.view.dashboard.pager.OfferItem.OptionItem OptionItem) {
        this.mOptionItem = OptionItem;
        synchronized(this) {
            // 0x2 lies inside mask 0x6, so the next pass redoes text and visibility as well as
            // colour.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the restartable LiveData registered in executeBindings; any
                // other slot is ignored.
                return onDataChanged((androidx.lifecycle.MutableLiveData<it.dalvara.windmanager.model.dashboard.RestartableProduct>) object, fieldId);
        }
        return false;
    }
    public final boolean onDataChanged(androidx.lifecycle.MutableLiveData<it.dalvara.windmanager.model.dashboard.RestartableProduct> DataChanged, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (fieldId 0) marks 0x1. Returning true is what makes the
            // base class schedule the rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set by another thread during
        // this pass survive for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String optionItemOptionName = null;
        androidx.lifecycle.LiveData<it.dalvara.windmanager.model.dashboard.RestartableProduct> optionItemRestartableData = null;
        it.dalvara.dea.view.dashboard.pager.OfferItem.OptionItem optionItem = mOptionItem;
        int textColorFromResourceR1IdButtonSecondColorR1IdGenericTextColor = 0;
        int colorPrimaryAndroidViewSimpleColorPrimary = 0;
        Option optionItemOption = null;
        boolean optionItemOptionNotNull = false;
        boolean optionItemOptionNull = false;
        RestartableProduct optionItemRestartableDataGetValue = null;
        boolean optionItemIsRestartable = false;
        int VISIBLEOptionItemOptionNullVISIBLEGONE = 0;

        // Mask 0x7 means any change: the item, its restartable data or a full invalidation. The
        // option is read in each case because the colour depends on it.
        if ((dirtyFlags & 0x7L) != 0) {

                if (optionItem != null) {
                    // read optionItem.option
                    optionItemOption = optionItem.getOption();
                }
            // Text and visibility depend only on the item, so they are computed on 0x2 or 0x4 and
            // skipped when only the LiveData fired (0x1).
            if((dirtyFlags & 0x6L) != 0) {

                // read optionItem.option != null
                optionItemOptionNotNull = (optionItemOption) != (null);
                // These extra bits record which branch was taken; of them only 0x400 is tested
                // later, to decide whether to fetch the option name.
                if(optionItemOptionNotNull) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }

                // read optionItem.option != null ? View.VISIBLE : View.GONE
                VISIBLEOptionItemOptionNullVISIBLEGONE = ((optionItemOptionNotNull) ? (View.VISIBLE) : (View.GONE));
            }

                // read optionItem.option == null
                optionItemOptionNull = (optionItemOption) == (null);
            // 0x20 (option present) gates reading restartableData below; with no option the label
            // uses colorPrimary and the LiveData is not read.
            if((dirtyFlags & 0x7L) != 0) {
                if(optionItemOptionNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Example: an option is present and the LiveData value is restartable, so bit 0x20 is set
        // and the colour becomes button_second_color. A null LiveData or a null value counts as
        // not restartable and gives generic_text_color.
        if ((dirtyFlags & 0x20L) != 0) {

                if (optionItem != null) {
                    // read optionItem.restartableData
                    optionItemRestartableData = optionItem.getRestartableData();
                }
                // Observes the LiveData in local slot 0 so its updates arrive through
                // onFieldChange; passing null ends observation in that slot.
                updateLiveDataRegistration(0, optionItemRestartableData);

                if (optionItemRestartableData != null) {
                    // read optionItem.restartableData.getValue()
                    optionItemRestartableDataGetValue = optionItemRestartableData.getValue();
                }

                // read optionItem.restartableData.getValue().isRestartable()
                optionItemIsRestartable = (optionItemRestartableDataGetValue != null) && optionItemRestartableDataGetValue.isRestartable();
            if((dirtyFlags & 0x20L) != 0) {
                if(optionItemIsRestartable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read isRestartable() ? @color/button_second_color : @color/generic_text_color
                textColorFromResourceR1IdButtonSecondColorR1IdGenericTextColor = ViewDataBinding.getColorFromResource(labelView, (optionItemIsRestartable) ? (R.color.button_second_color) : (R.color.generic_text_color));
        }
        // The final colour is colorPrimary when the item has no option, otherwise the
        // restartable-based colour from above. A null optionItem leaves the option null too, so
        // colorPrimary applies.
        if ((dirtyFlags & 0x7L) != 0) {

                // read optionItem.option == null ? @color/colorPrimary : the restartable text color
                colorPrimaryAndroidViewSimpleColorPrimary = (optionItemOptionNull) ? (ViewDataBinding.getColorFromResource(labelView, R.color.colorPrimary)) : (textColorFromResourceR1IdButtonSecondColorR1IdGenericTextColor);
        }
        // 0x400 is set only when the option is non-null, so the name is read only when it will be
        // shown.
        if ((dirtyFlags & 0x400L) != 0) {

                if (optionItemOption != null) {
                    // read optionItem.option.name
                    optionItemOptionName = optionItemOption.getName();
                }
        }
        java.lang.String optionItemOptionNameLabelViewResourcesGetStringRStringDashboardPopupEnrichOfferTitleOptionItemOptionName = null;
        // With no option, the label falls back to the dashboard_popup_enrich_offer_title string
        // and itemView is GONE; with an option, the label shows the option's name and itemView is
        // VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (optionItem.option != null) ? optionItem.option.name : labelView.resources.getString(R.string.dashboard_popup_enrich_offer_title)
                optionItemOptionNameLabelViewResourcesGetStringRStringDashboardPopupEnrichOfferTitleOptionItemOptionName = (optionItemOptionNotNull) ? optionItemOptionName : labelView.getResources().getString(R.string.dashboard_popup_enrich_offer_title);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.itemView.setVisibility(VISIBLEOptionItemOptionNullVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, optionItemOptionNameLabelViewResourcesGetStringRStringDashboardPopupEnrichOfferTitleOptionItemOptionName);
        }
        // The colour is applied on every pass, including one triggered only by the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

            this.labelView.setTextColor(colorPrimaryAndroidViewSimpleColorPrimary);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionItem.restartableData
        flag 1 (0x2L): optionItem
        flag 2 (0x4L): invalidate all
        flags 3-4 (0x8L, 0x10L): restartable false / true
        flags 5-6 (0x20L, 0x40L): optionItem.option != null / optionItem.option == null
        flags 7-10 (0x80L-0x400L): optionItem.option null (0x80L, 0x200L) / not null (0x100L, 0x400L)
    flag mapping end*/
}
