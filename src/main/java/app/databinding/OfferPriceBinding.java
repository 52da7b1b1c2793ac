/*
 * Binds a ChangeOrderOffer to a price summary layout. setItem stores the offer in summaryData,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then hands the whole offer to a series
 * of BindingAdapters methods that set visibility, integer and decimal price parts and labels, and
 * it sets two plain texts from the offer's name and shortText. Nothing inside the offer is
 * observed, so edits to an offer that is already set show only after setItem or invalidateAll is
 * called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.changeorder.ChangeOrderOffer;
import it.very.mobile.R;

public class OfferPriceBinding extends SummaryBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Slots 12 to 20 are views found by id. Slots 0 to 11 are located by layout tag, which is
        // why the constructor clears twelve tags.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.view_separator, 12);
        sViewsWithIds.put(R.id.detail_offer_price_new_offer, 13);
        sViewsWithIds.put(R.id.ll_price_small, 14);
        sViewsWithIds.put(R.id.tv_al_rinnovo, 15);
        sViewsWithIds.put(R.id.guideline_start, 16);
        sViewsWithIds.put(R.id.guideline_end, 17);
        sViewsWithIds.put(R.id.guideline_center, 18);
        sViewsWithIds.put(R.id.ll_price_small_attivazione, 19);
        sViewsWithIds.put(R.id.tv_attivazione_attivazione, 20);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 is a new item and 0x2 a full invalidation, and executeBindings tests only their
     * union, 0x3.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void setItem(@Nullable ChangeOrderOffer Item) {
        this.summaryData = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the id that setVariable routes to setItem.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    public OfferPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 sizes the bindings array to slots 0 to 20, the last of which holds
        // tv_attivazione_attivazione.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, sViewsWithIds));
    }

    public OfferPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[18]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.TextView) bindings[8]
                , (it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (it.ixretro.android.view.speedometer.widgets.NoPaddingTextView) bindings[15]
                , (it.ixretro.android.view.speedometer.widgets.NoPaddingTextView) bindings[20]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[12]
        );
        this.titleGroup.setTag(null);
        this.leftColumn.setTag(null);
        // rootLayout is the one tagged slot not passed to the superclass, so it is stored in this
        // class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftValue.setTag(null);
        this.leftOldPrice.setTag(null);
        this.rightValue.setTag(null);
        this.rightOldPrice.setTag(null);
        this.leftLabel.setTag(null);
        this.rightLabel.setTag(null);
        this.footerText.setTag(null);
        this.extraText.setTag(null);
        this.extraValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((ChangeOrderOffer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item may be null. The adapters below receive it unchanged, while the two extracted
        // strings stay null.
        ChangeOrderOffer item = this.summaryData;



        java.lang.String itemShortText = null;
        java.lang.String itemName = null;
        // Both getters are skipped for a null item, so footerText and extraValue receive null text
        // instead of the call failing.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // read item.name
            itemName = item.getName();
            // read item.shortText
            itemShortText = item.getShortText();
        }
        // Every view is rewritten when either bit is set, since all of them derive from the same
        // item. Calling setItem again with the same offer still redoes the whole block.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setActivationCostAddonVisibility(this.titleGroup, item);
            BindingAdapters.setActivationFreeVisibility(this.leftColumn, item);
            // Field names do not match the values shown. leftOldPrice gets the activation value,
            // rightValue the recurring cost and extraValue the item name, so check the adapter
            // before renaming either side.
            BindingAdapters.setActivationCostInteger(this.leftValue, item);
            BindingAdapters.setStrikeCostVisibility(this.leftOldPrice, item);
            // leftOldPrice gets the visibility adapter first and then the value adapter. The
            // decimal format string is read from the view's resources on every pass.
            BindingAdapters.setActivationValueDouble(this.leftOldPrice, item, leftOldPrice.getResources().getString(R.string.price_decimal_part_with_euro));
            BindingAdapters.setRecurringCostInteger(this.rightValue, item);
            BindingAdapters.setRecurringStrikeVisibility(this.rightOldPrice, item);
            BindingAdapters.setRecurringValueDouble(this.rightOldPrice, item, rightOldPrice.getResources().getString(R.string.price_decimal_part_with_euro));
            // Only the activation decimal label is given a format resource, while rightLabel's
            // adapter receives just the item.
            BindingAdapters.setActivationCostDecimal(this.leftLabel, item, leftLabel.getResources().getString(R.string.label_price_dec));
            BindingAdapters.setRecurringCostDecimal(this.rightLabel, item);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, itemShortText);
            BindingAdapters.setSecurityAddOnPeriodLabel(this.extraText, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraValue, itemName);
        }
    }
}
