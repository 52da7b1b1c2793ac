/*
 * Binds a ChangeOrderOffer onto a fixed set of views by calling BindingAdapters methods with the
 * whole state and by setting the offer's name and short text. setState ORs 0x1 into mDirtyFlags
 * and invalidateAll sets it to 0x2, and both request a rebind. executeBindings then takes the bits
 * and, if either one is set, pushes the state to every bound view in one pass. No field is
 * observed, so only those two calls ever lead to a refresh.
 */
package app.databinding;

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

import app.binding.BindingAdapters;
import app.changeorder.ChangeOrderOffer;
import it.ixretro.android.view.speedometer.widgets.NoPaddingTextView;
import it.very.mobile.R;
import it.dalvara.dea.widget.ObliqueStrikeTextView;

public class OfferPriceBinding2 extends SpeedometerBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // There are no include tags, so mapBindings needs only VIEW_IDS, which places the id-only
        // views in slots 11 to 19.
        INCLUDED_LAYOUTS = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.view_separator, 11);
        VIEW_IDS.put(R.id.detail_offer_price_new_offer, 12);
        VIEW_IDS.put(R.id.ll_price_small, 13);
        VIEW_IDS.put(R.id.tv_al_rinnovo, 14);
        VIEW_IDS.put(R.id.guideline_start, 15);
        VIEW_IDS.put(R.id.guideline_end, 16);
        VIEW_IDS.put(R.id.guideline_center, 17);
        VIEW_IDS.put(R.id.ll_price_small_attivazione, 18);
        VIEW_IDS.put(R.id.tv_attivazione_attivazione, 19);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout8;

    public OfferPriceBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: slots 0 to 10 are views found by their binding tags, and slots 11 to 19 come
        // from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    public OfferPriceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[12]
                , (Group) bindings[10]
                , (Guideline) bindings[17]
                , (Guideline) bindings[16]
                , (Guideline) bindings[15]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[8]
                , (ObliqueStrikeTextView) bindings[7]
                , (TextView) bindings[4]
                , (ObliqueStrikeTextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (NoPaddingTextView) bindings[14]
                , (NoPaddingTextView) bindings[19]
                , (TextView) bindings[2]
                , (View) bindings[11]
        );
        // Each view bound in executeBindings has its lookup tag cleared once mapping is done.
        this.group.setTag(null);
        this.firstRow.setTag(null);
        this.rootLayout8 = (ConstraintLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.titleText.setTag(null);
        this.oldPriceText.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, replacing the -1 initial value, so the first pass takes the 0x3
        // branch.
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
        // 2 is the binding id of the state variable
        if (2 == variableId) {
            // A value of another type throws ClassCastException here; other ids return false
            // without touching state.
            setState((ChangeOrderOffer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable ChangeOrderOffer State) {
        this.state = State;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty; new data has to
        // arrive through setState.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setState call during the pass sets
        // a new bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every view in this pass is bound from the same object,
        // even if setState runs meanwhile.
        ChangeOrderOffer state = this.state;
        java.lang.String footerTextStateShortText = null;
        java.lang.String valueTextStateName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null state both strings stay null, and the adapter calls below still run,
            // each receiving the null state.
            if (state != null) {
                // read state.shortText
                footerTextStateShortText = state.getShortText();
                // read state.name
                valueTextStateName = state.getName();
            }
        }

        // Same 0x3 mask as above: after setState, 0x1 & 0x3 = 1, and after invalidateAll, 0x2 &
        // 0x3 = 2, so either case refreshes every view at once.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setActivationCostAddonVisibility(this.group, state);
            BindingAdapters.setActivationFreeVisibility(this.firstRow, state);
            BindingAdapters.setActivationCostInteger(this.titleText, state);
            BindingAdapters.setStrikeCostVisibility(this.oldPriceText, state);
            // oldPriceText receives two adapter calls, and the format string for the second is
            // looked up from the view's resources on every pass.
            BindingAdapters.setActivationValueDouble(this.oldPriceText, state, this.oldPriceText.getResources().getString(R.string.price_decimal_part_with_euro));
            BindingAdapters.setRecurringCostInteger(this.priceText, state);
            BindingAdapters.setRecurringStrikeVisibility(this.discountText, state);
            BindingAdapters.setRecurringValueDouble(this.discountText, state, this.discountText.getResources().getString(R.string.price_decimal_part_with_euro));
            // label_price_dec is likewise resolved at bind time and handed to the adapter together
            // with the state.
            BindingAdapters.setActivationCostDecimal(this.subtitleText, state, this.subtitleText.getResources().getString(R.string.label_price_dec));
            BindingAdapters.setRecurringCostDecimal(this.labelText, state);
            TextViewBindingAdapter.setText(this.valueText, valueTextStateName);
            TextViewBindingAdapter.setText(this.footerText, footerTextStateShortText);
        }
    }
}
