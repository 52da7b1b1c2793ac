/*
 * Binds an offer layout to a ChangeOrderOffer, which is its only variable, id 2. Setting the offer
 * sets bit 0x1, notifies observers and requests a rebind, and invalidateAll sets bit 0x2. On
 * either bit, executeBindings reads the offer's name, short text and insights, writes the name and
 * short text directly, and hands the whole offer to the BindingAdapters helpers for the group,
 * panel and price views. The offer may be null. No fields are observed, so changes inside an offer
 * after it is set appear only on the next setConsumptionModel or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;

public class OfferBinding extends SpeedometerDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.detail_offer_price_new_offer, 9);
        sViewsWithIds.put(R.id.tv_giga_label, 10);
        sViewsWithIds.put(R.id.guideline_start, 11);
        sViewsWithIds.put(R.id.guideline_end, 12);
        sViewsWithIds.put(R.id.guideline_center, 13);
        sViewsWithIds.put(R.id.ll_price_small, 14);
        sViewsWithIds.put(R.id.tv_attivazione, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout10;

    // update flag
    public long dirtyFlags = -1;

    public OfferBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 covers indices 0 to 15. Indices 0 to 8 are absent from sViewsWithIds and
        // are the nine views whose tags the constructor clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public OfferBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.Group) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (it.ixretro.android.view.speedometer.widgets.NoPaddingTextView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
        );
        this.group.setTag(null);
        this.firstPanel.setTag(null);
        this.rootLayout10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout10.setTag(null);
        this.titleText.setTag(null);
        this.obliqueText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.footerText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 shares the 0x3 mask with the offer bit, so a full invalidation and a new offer
            // run the same bindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted, and any other id returns false.
        if (2 == variableId) {
            setConsumptionModel((app.changeorder.ChangeOrderOffer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConsumptionModel(@Nullable app.changeorder.ChangeOrderOffer ConsumptionModel) {
        this.mConsumptionModel = ConsumptionModel;
        synchronized(this) {
            // Setting bit 0x1 makes the next pass re-read the offer's getters.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String consumptionModelShortText = null;
        java.lang.String consumptionModelName = null;
        app.changeorder.ChangeOrderOffer consumptionModel = this.mConsumptionModel;
        java.util.List<app.changeorder.ChangeOrderInsight> consumptionModelInsights = null;

        // With a null offer, the name, short text and insights all stay null, and the helpers
        // below are still called with the null offer.
        if ((dirtyFlags & 0x3L) != 0) {
                if (consumptionModel != null) {
                    // read consumptionModel.shortText
                    consumptionModelShortText = consumptionModel.getShortText();
                    // read consumptionModel.name
                    consumptionModelName = consumptionModel.getName();
                    // read consumptionModel.insights
                    consumptionModelInsights = consumptionModel.getInsights();
                }
        }
        // This is the same mask as the read block above, so every view is rewritten together
        // whenever either bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            app.binding.BindingAdapters.setActivationCostAddonVisibility(this.group, consumptionModel);
            app.binding.BindingAdapters.setActivationFreeVisibility(this.firstPanel, consumptionModel);
            app.binding.BindingAdapters.setActivationCostInteger(this.titleText, consumptionModel);
            // obliqueText gets two helper calls: the first receives only the offer, and the second
            // also receives a formatting string resource.
            app.binding.BindingAdapters.setStrikeCostVisibility(this.obliqueText, consumptionModel);
            app.binding.BindingAdapters.setActivationValueDouble(this.obliqueText, consumptionModel, this.obliqueText.getResources().getString(R.string.price_decimal_part_with_euro));
            // A resource string is passed along with the offer, and the helper decides how it is
            // applied to valueText.
            app.binding.BindingAdapters.setActivationCostDecimal(this.valueText, consumptionModel, this.valueText.getResources().getString(R.string.label_price_dec));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, consumptionModelName);
            // footerText is driven by the insights list alone, not by the whole offer.
            app.binding.BindingAdapters.setGigaValue(this.footerText, consumptionModelInsights);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, consumptionModelShortText);
        }
    }
}
