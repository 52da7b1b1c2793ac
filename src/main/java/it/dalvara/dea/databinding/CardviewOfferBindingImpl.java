/*
 * Binds one ChangeOrderOffer to an offer layout whose views fill 33 slots. The constructor looks
 * up every view once through mapBindings, passes them to the inherited fields, and calls
 * invalidateAll so the first pass binds everything. setOffer, or setVariable with id 12, stores
 * the offer, sets a dirty bit and asks for a rebind. executeBindings reads and clears the dirty
 * bits under the object's lock, and when the offer bit or the invalidation bit is set it sends the
 * offer, or its insight list, to every view through the AdaptersKt adapters.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;
import it.dalvara.dea.view.binding.AdaptersKt;
import it.dalvara.windmanager.model.offers.ChangeOrderOffer;
import it.dalvara.windmanager.model.offers.InsightOffer;

import java.util.List;

public class CardviewOfferBindingImpl extends CardviewOfferBinding {

    /**
     * This layout has no included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot for each view that is looked up by id; slots 18 to 32 are filled from this
     * map and slots 0 to 17 are not listed in it.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detail_change_offer_data_2, 18);
        sViewsWithIds.put(R.id.roaming_traffic_layout, 19);
        sViewsWithIds.put(R.id.view_separator, 20);
        sViewsWithIds.put(R.id.view_separator_invisible, 21);
        sViewsWithIds.put(R.id.detail_offer_price_new_offer, 22);
        sViewsWithIds.put(R.id.ll_recurring_price_small, 23);
        sViewsWithIds.put(R.id.tv_al_rinnovo, 24);
        sViewsWithIds.put(R.id.guideline_start, 25);
        sViewsWithIds.put(R.id.guideline_end, 26);
        sViewsWithIds.put(R.id.guideline_center, 27);
        sViewsWithIds.put(R.id.ll_price_small, 28);
        sViewsWithIds.put(R.id.subtext_co, 29);
        sViewsWithIds.put(R.id.ll_price_small_attivazione, 30);
        sViewsWithIds.put(R.id.tv_attivazione_attivazione, 31);
        sViewsWithIds.put(R.id.btn_scopri, 32);
    }

    public CardviewOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 33 slots, indices 0 to 32, and it is built once per root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public CardviewOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which fits
        // onFieldChange always returning false. Each cast must match the view type at that slot,
        // or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[32]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[23]
            , (it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (it.dalvara.dea.widget.ObliqueStrikeTextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (it.ixretro.android.view.speedometer.widgets.NoPaddingTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (it.ixretro.android.view.speedometer.widgets.NoPaddingTextView) bindings[24]
            , (it.ixretro.android.view.speedometer.widgets.NoPaddingTextView) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.discountGroup.setTag(null);
        this.promoGroup.setTag(null);
        this.priceGroup.setTag(null);
        this.icon.setTag(null);
        this.llContainerActivePromo.setTag(null);
        this.root.setTag(null);
        this.tvOfferName.setTag(null);
        this.tvOfferPriceExtra.setTag(null);
        this.tvOfferPriceNewActivtion.setTag(null);
        this.tvOfferPriceNewMonth.setTag(null);
        this.tvOfferPriceNewNoActivationDec.setTag(null);
        this.tvOfferPriceNewNoActivationEuro.setTag(null);
        this.tvOfferPriceNewOfferName.setTag(null);
        this.tvOfferPriceNewUnits.setTag(null);
        this.tvOfferPriceNewValidity.setTag(null);
        this.tvPriceDec.setTag(null);
        this.tvPriceNewUnit.setTag(null);
        this.tvRoamingTitle.setTag(null);
        // Links this binding to its root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that value
        // with 0x2, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in, which drops a pending 0x1; the 0x3 mask in
                // executeBindings treats both bits the same, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        // Schedules a later executeBindings pass instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setOffer and executeBindings use, so a bit set
        // from another thread is seen.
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
        // Only variable id 12 is handled, and the cast throws if that id arrives with a value that
        // is not an offer. Any other id returns false and changes nothing.
        if (12 == variableId) {
            setOffer((ChangeOrderOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(@Nullable ChangeOrderOffer Offer) {
        // null is accepted, and the next pass then hides the card.
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Setting the same offer again still sets the bit and triggers a full rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setOffer that arrives
            // during this pass sets a new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mOffer is read once, so every adapter in this pass sees the same offer.
        ChangeOrderOffer offer = mOffer;
        List<InsightOffer> offerInsights = null;
        // 0 equals View.VISIBLE, which is kept whenever an offer is present.
        int offerVisibility = 0;

        // The 0x3 mask covers the offer bit 0x1 and the invalidation bit 0x2. For example, after
        // setOffer the flags are 0x1, and 0x1 & 0x3 = 0x1, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean hasOffer = offer != null;
            if (offer != null) {
                // With a null offer, offerInsights stays null.
                offerInsights = offer.getInsights();
            }
            // Boxing and then unboxing leaves hasOffer unchanged.
            boolean hasOfferUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(hasOffer));
            if((dirtyFlags & 0x3L) != 0) {
                if(hasOfferUnboxed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // the card keeps its space but is hidden while there is no offer
            if (!hasOfferUnboxed) {
                offerVisibility = View.INVISIBLE;
            }
        }
        // Same mask as above, so every adapter runs when either bit is set, even with a null
        // offer; each adapter must therefore accept a null offer or a null list.
        if ((dirtyFlags & 0x3L) != 0) {
            AdaptersKt.bindDiscountGroup(discountGroup, offer);
            AdaptersKt.bindPromoGroup(promoGroup, offer);
            AdaptersKt.bindOfferPriceView(priceGroup, offer);
            AdaptersKt.setRibbonOffer(icon, offer);
            AdaptersKt.setDetailNewOfferActivePromo(llContainerActivePromo, offer);
            // offerVisibility starts at 0 on each pass, so an offer set after null makes the card
            // visible again.
            this.root.setVisibility(offerVisibility);
            // Two adapters act on tvOfferName one after the other; if both set the same property,
            // the second call decides the result.
            AdaptersKt.bindOfferPriceView(tvOfferName, offer);
            // The format string is read from the view's resources on every pass.
            AdaptersKt.bindPriceWithEuro(tvOfferName, offer, tvOfferName.getResources().getString(R.string.price_decimal_part_with_euro));
            AdaptersKt.bindOfferPriceExtra(tvOfferPriceExtra, offer);
            AdaptersKt.bindActivationPrice(tvOfferPriceNewActivtion, offer);
            AdaptersKt.bindMonthlyPrice(tvOfferPriceNewMonth, offer);
            AdaptersKt.bindMonthlyPriceWithEuro(tvOfferPriceNewMonth, offer, tvOfferPriceNewMonth.getResources().getString(R.string.price_decimal_part_with_euro));
            AdaptersKt.bindOfferPriceExtra(tvOfferPriceNewNoActivationDec, offer);
            AdaptersKt.bindNoActivationEuro(tvOfferPriceNewNoActivationEuro, offer);
            AdaptersKt.bindPriceWithEuro(tvOfferPriceNewNoActivationEuro, offer, tvOfferPriceNewNoActivationEuro.getResources().getString(R.string.price_decimal_part_with_euro));
            AdaptersKt.bindOfferNameText(tvOfferPriceNewOfferName, offer);
            AdaptersKt.bindPriceDecimalLabel(tvOfferPriceNewUnits, offer, tvOfferPriceNewUnits.getResources().getString(R.string.label_price_dec));
            AdaptersKt.bindOfferNameText(tvOfferPriceNewValidity, offer);
            // These two adapters take the list, not the offer, so they get null both for a null
            // offer and for an offer whose getInsights returns null.
            AdaptersKt.bindInsights(tvPriceDec, offerInsights);
            AdaptersKt.bindInsightsDetail(tvPriceNewUnit, offerInsights);
            AdaptersKt.setRoamingOfferTitle(tvRoamingTitle, offer);
        }
    }

    // bit 0: offer changed, bit 1: full invalidation
    public long mDirtyFlags = 0xffffffffffffffffL;
}
