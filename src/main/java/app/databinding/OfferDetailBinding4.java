/*
 * Binds a ChangeOrderOffer to the views of an offer detail card. mapBindings collects the views
 * once into a 36-slot array: the superclass gets most slots, three fill this class's own fields,
 * and the id table sends layout ids to slots 21 to 35. setDetails stores the offer and sets a
 * dirty bit, and invalidateAll sets the full-refresh bit; both schedule a rebind. executeBindings
 * then clears the bits and runs every view adapter against the current offer and its insights
 * list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.changeorder.ChangeOrderInsight;
import app.changeorder.ChangeOrderOffer;
import it.very.mobile.R;

public class OfferDetailBinding4 extends ProductDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids to their slot in the bindings array so mapBindings can place those
        // views at indices 21 to 35; the remaining slots are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_change_offer_data_2, 21);
        sViewsWithIds.put(R.id.roaming_traffic_layout, 22);
        sViewsWithIds.put(R.id.view_separator, 23);
        sViewsWithIds.put(R.id.view_separator_invisible, 24);
        sViewsWithIds.put(R.id.detail_offer_price_new_offer, 25);
        sViewsWithIds.put(R.id.ll_recurring_price_small, 26);
        sViewsWithIds.put(R.id.tv_al_rinnovo, 27);
        sViewsWithIds.put(R.id.guideline_start, 28);
        sViewsWithIds.put(R.id.guideline_end, 29);
        sViewsWithIds.put(R.id.guideline_center, 30);
        sViewsWithIds.put(R.id.ll_price_small, 31);
        sViewsWithIds.put(R.id.subtext_co, 32);
        sViewsWithIds.put(R.id.ll_price_small_attivazione, 33);
        sViewsWithIds.put(R.id.tv_attivazione_attivazione, 34);
        sViewsWithIds.put(R.id.btn_scopri, 35);
    }
    /**
     * Three views held by this class rather than the superclass, filled from slots 2, 3 and 4; the
     * first gets the giga sub-label adapter and the other two get setHideIfDataOnly with the
     * insights list.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView gigaSubLabelView;
    @NonNull
    public final android.widget.LinearLayout dataOnlyLayout;
    @NonNull
    public final android.view.View dataOnlyView;

    /**
     * Bit 0x1 marks a changed offer and 0x2 a full refresh; the start value of -1 sets every bit,
     * and the constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Collects 36 views, slots 0 to 35, from the root view and then delegates to the array
     * constructor.
     */
    public OfferDetailBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means no observable fields are tracked; each cast must match the
     * view type in its slot, or construction fails with a ClassCastException.
     */
    public OfferDetailBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[35]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[26]
            , (it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (it.ixretro.android.view.speedometer.widgets.NoPaddingTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (it.ixretro.android.view.speedometer.widgets.NoPaddingTextView) bindings[27]
            , (it.ixretro.android.view.speedometer.widgets.NoPaddingTextView) bindings[34]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            );
        // Clears the tags of the bound views once they have been collected into the array.
        this.groupPrimary.setTag(null);
        this.groupSecondary.setTag(null);
        this.groupTertiary.setTag(null);
        this.iconImage.setTag(null);
        this.rowLayout.setTag(null);
        this.cardView.setTag(null);
        // These slots belong only to this class, so they are read from the array here instead of
        // being passed to super.
        this.gigaSubLabelView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.gigaSubLabelView.setTag(null);
        this.dataOnlyLayout = (android.widget.LinearLayout) bindings[3];
        this.dataOnlyLayout.setTag(null);
        this.dataOnlyView = (android.view.View) bindings[4];
        this.dataOnlyView.setTag(null);
        this.oldPriceText.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.newPriceText.setTag(null);
        this.validityText.setTag(null);
        this.extraPriceText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.titleText.setTag(null);
        this.captionText.setTag(null);
        this.statusText.setTag(null);
        // Links this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first bind; until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing, which drops a pending 0x1 bit; executeBindings treats either
     * bit the same way, so the full pass still covers the offer.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, for example 0x2 right after construction, and false only
     * after executeBindings has cleared the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 34 is accepted and routed to setDetails; any other id returns false and
     * changes nothing, and a value under id 34 that is not a ChangeOrderOffer throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setDetails((ChangeOrderOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The offer is stored before bit 0x1 is set under the lock, so a binding pass that sees the
     * bit also reads the new offer; listeners of property 34 are then notified and a rebind is
     * scheduled.
     */
    @Override
    public void setDetails(@Nullable ChangeOrderOffer Details) {
        this.details = Details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Always false because no observable fields are registered; the local field count passed to
     * super is 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setDetails call made while this pass
        // runs sets a fresh bit and gets a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<ChangeOrderInsight> detailsGetInsights = null;
        boolean detailsNotNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDetailsNotNull = false;
        ChangeOrderOffer details = this.details;

        // Mask 0x3 covers both the offer-changed and full-refresh bits; with neither bit set, the
        // method binds nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // read details != null
                detailsNotNull = details != null;

                // With a null offer the insights list stays null, and the insight adapters below
                // receive null.
                if (details != null) {
                    // read details.getInsights()
                    detailsGetInsights = details.getInsights();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(details != null)
                androidxDatabindingViewDataBindingSafeUnboxDetailsNotNull = androidx.databinding.ViewDataBinding.safeUnbox(detailsNotNull);
                // Bits 0x8 and 0x4 mark the non-null and null offer cases on the local copy only;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDetailsNotNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        // Worked case: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so every
        // adapter runs with a null offer and null insights and the card is made INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                BindingAdapters.setActivationCostVisibility(this.groupPrimary, details);
                BindingAdapters.setRecurringOfferCostVisibility(this.groupSecondary, details);
                BindingAdapters.setRecurringStrikeOfferNoActivationVisibility(this.groupTertiary, details);
                BindingAdapters.setRibbonVisibility(this.iconImage, details);
                BindingAdapters.setActivationFreeVisibility(this.rowLayout, details);
            // INVISIBLE rather than GONE keeps the card's space in the layout while no offer is
            // set.
            this.cardView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailsNotNull? android.view.View.VISIBLE : android.view.View.INVISIBLE);
                BindingAdapters.setGigaSubLabel(this.gigaSubLabelView, detailsGetInsights);
                BindingAdapters.setHideIfDataOnly(this.dataOnlyLayout, detailsGetInsights);
                BindingAdapters.setHideIfDataOnly(this.dataOnlyView, detailsGetInsights);
                // This view gets a visibility adapter and then a value adapter, and both receive
                // the whole offer.
                BindingAdapters.setRecurringStrikeOfferNoActivationVisibility(this.oldPriceText, details);
                // The price format string is read from resources on every pass and handed to the
                // adapter.
                BindingAdapters.setRecurringValueDouble(this.oldPriceText, details, this.oldPriceText.getResources().getString(R.string.price_decimal_part_with_euro));
                BindingAdapters.setRecurringCostInteger(this.priceText, details);
                BindingAdapters.setActivationCostInteger(this.discountText, details);
                BindingAdapters.setStrikeCostVisibility(this.newPriceText, details);
                BindingAdapters.setActivationValueDouble(this.newPriceText, details, this.newPriceText.getResources().getString(R.string.price_decimal_part_with_euro));
                BindingAdapters.setRecurringCostInteger(this.validityText, details);
                BindingAdapters.setRecurringOfferStrikeVisibility(this.extraPriceText, details);
                BindingAdapters.setRecurringValueDouble(this.extraPriceText, details, this.extraPriceText.getResources().getString(R.string.price_decimal_part_with_euro));
                BindingAdapters.setRecurringCostDecimal(this.labelText, details);
                BindingAdapters.setActivationCostDecimal(this.valueText, details, this.valueText.getResources().getString(R.string.label_price_dec));
                BindingAdapters.setRecurringCostDecimal(this.unitText, details);
                // These two labels read only the insights list, not the offer itself.
                BindingAdapters.setGigaRoamingLabel(this.titleText, detailsGetInsights);
                BindingAdapters.setGigaLabel(this.captionText, detailsGetInsights);
                BindingAdapters.setPeriodLabel(this.statusText, details);
        }
    }

}
