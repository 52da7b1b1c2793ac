/*
 * Binds one ChangeOrderOffer to the price, giga, renewal and validity views of a recurring add-on
 * layout. setOffer stores the offer and marks bit 0x1, and invalidateAll marks bit 0x2.
 * executeBindings treats either bit as a reason to push the whole offer to all twelve bound views,
 * mostly through static AdaptersKt helpers. No LiveData or observable field is registered, so a
 * change inside an offer object appears only after setOffer is called again or the binding is
 * invalidated.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.ixretro.android.view.speedometer.widgets.NoPaddingTextView;
import it.very.mobile.R;
import it.dalvara.dea.view.binding.AdaptersKt;
import it.dalvara.dea.widget.ObliqueStrikeTextView;
import it.dalvara.windmanager.model.offers.ChangeOrderOffer;
import it.dalvara.windmanager.model.offers.InsightOffer;

import java.util.List;

public class AddonRecurringActivableBindingImpl extends AddonRecurringActivableBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 13 to 23 hold views that have an id but no expression. Slots 0 to 12 are the root
        // and the twelve bound views, which gives the 24 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_separator, 13);
        sViewsWithIds.put(R.id.cl_giga, 14);
        sViewsWithIds.put(R.id.tv_giga_label, 15);
        sViewsWithIds.put(R.id.detail_offer_price_new_offer, 16);
        sViewsWithIds.put(R.id.ll_price_small, 17);
        sViewsWithIds.put(R.id.tv_al_rinnovo, 18);
        sViewsWithIds.put(R.id.guideline_start, 19);
        sViewsWithIds.put(R.id.guideline_end, 20);
        sViewsWithIds.put(R.id.guideline_center, 21);
        sViewsWithIds.put(R.id.ll_price_small_attivazione, 22);
        sViewsWithIds.put(R.id.tv_attivazione_attivazione, 23);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public AddonRecurringActivableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public AddonRecurringActivableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false. The indices must line up with sViewsWithIds and with the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[16]
            , (Group) bindings[11]
            , (Guideline) bindings[21]
            , (Guideline) bindings[20]
            , (Guideline) bindings[19]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[9]
            , (ObliqueStrikeTextView) bindings[8]
            , (TextView) bindings[5]
            , (ObliqueStrikeTextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (NoPaddingTextView) bindings[18]
            , (NoPaddingTextView) bindings[23]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (View) bindings[13]
            );
        this.offerGroup.setTag(null);
        this.priceLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceLabel.setTag(null);
        this.newPriceText.setTag(null);
        this.newPriceDecimalText.setTag(null);
        this.oldPriceText.setTag(null);
        this.oldPriceDecimalText.setTag(null);
        this.gigaContainer.setTag(null);
        this.renewalLabel.setTag(null);
        this.activationPriceText.setTag(null);
        this.detailsText.setTag(null);
        this.renewalDateText.setTag(null);
        setRootTag(root);
        // The first pass binds every view, using a null offer if none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and executeBindings tests it together with the
                // offer bit through the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Variable id 25 is the offer; any other id returns false. Passing an object that is not a
        // ChangeOrderOffer throws a ClassCastException.
        if (25 == variableId) {
            setOffer((ChangeOrderOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(@Nullable ChangeOrderOffer Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            // Bit 0x1 alone is enough for executeBindings to rebind every view, because all of
            // them depend on the offer.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        // Only schedules the pass; the views update on the next executeBindings, not inside this
        // call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never causes a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so a setOffer call that arrives
            // during the pass marks a new bit and causes another pass.
            mDirtyFlags = 0;
        }
        ChangeOrderOffer offer = mOffer;
        // The value is nonzero when the offer was replaced (0x1) or everything was invalidated
        // (0x2). For example, 0x2 alone still gives 0x2 and rebinds all views.
        long offerDirty = dirtyFlags & 0x3L;
        String offerLabel = null;
        List<InsightOffer> offerInsights;
        String offerValidityText;

        // The getters run only when there is a non-null offer. Otherwise insights and validity
        // text are set to null and offerLabel keeps its null start value, so renewalLabel and
        // renewalDateText receive null.
        if (offerDirty != 0 && offer != null) {
            offerInsights = offer.getInsights();
            offerValidityText = offer.getValidityText();
            offerLabel = offer.getLabel();
        } else {
            offerInsights = null;
            offerValidityText = null;
        }
        if (offerDirty != 0) {
            // The adapters receive the offer itself even when it is null, so each of them is
            // called with null when no offer has been set.
            AdaptersKt.setActivationCostAddonVisibility(this.offerGroup, offer);
            AdaptersKt.setActivationFreeVisibility(this.priceLayout, offer);
            AdaptersKt.setActivationCostInteger(this.priceLabel, offer);
            AdaptersKt.setActivationStrikeCostVisibility(this.newPriceText, offer);
            TextView newPriceText = this.newPriceText;
            // The resource string is read from the target view's resources on every pass and
            // passed to the adapter as an extra argument alongside the offer.
            AdaptersKt.setActivationCostDouble(newPriceText, offer, newPriceText.getResources().getString(R.string.price_decimal_part_with_euro));
            AdaptersKt.setRecurringCostInteger(this.newPriceDecimalText, offer);
            AdaptersKt.setRecurringDiscountVisibility(this.oldPriceText, offer);
            TextView oldPriceText = this.oldPriceText;
            AdaptersKt.setRecurringValueDouble(oldPriceText, offer, oldPriceText.getResources().getString(R.string.price_decimal_part_with_euro));
            TextView oldPriceDecimalText = this.oldPriceDecimalText;
            // The decimal part of oldPriceDecimalText uses a different resource string,
            // label_price_dec, from the two price texts above.
            AdaptersKt.setActivationCostDecimal(oldPriceDecimalText, offer, oldPriceDecimalText.getResources().getString(R.string.label_price_dec));
            AdaptersKt.setRecurringCostDecimal(this.gigaContainer, offer);
            TextViewBindingAdapter.setText(this.renewalLabel, offerLabel);
            AdaptersKt.setAddOnPeriodLabel(this.activationPriceText, offer);
            // detailsText is filled from the offer's insights list, which is null when there is no
            // offer.
            AdaptersKt.setGigaValue(this.detailsText, offerInsights);
            TextViewBindingAdapter.setText(this.renewalDateText, offerValidityText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
