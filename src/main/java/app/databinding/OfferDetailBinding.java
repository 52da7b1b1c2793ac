/*
 * Binds a single offer's detail card. The inflated layout is split into 24 view slots and passed
 * to the SpeedometerBinding superclass, and a ChangeOrderOffer set as the view model drives the
 * prices, strike-through values, name, add-on type, period label and giga value. Nothing is
 * observed, so only setViewModel and invalidateAll mark bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under lock, reads the name, insights and add-on type
 * from the offer, and hands the offer or those values to BindingAdapters and
 * TextViewBindingAdapter, even when they are null.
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
import app.changeorder.ChangeOrderInsight;
import app.changeorder.ChangeOrderOffer;
import it.ixretro.android.view.speedometer.widgets.NoPaddingTextView;
import it.very.mobile.R;
import it.dalvara.dea.widget.ObliqueStrikeTextView;

import java.util.List;

public class OfferDetailBinding extends SpeedometerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayout = null;
    /**
     * Slots 13 to 23 are views found by id alone; indices not listed, such as 0 for the root, are
     * located by mapBindings from binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.view_separator, 13);
        viewIds.put(R.id.cl_giga, 14);
        viewIds.put(R.id.tv_giga_label, 15);
        viewIds.put(R.id.detail_offer_price_new_offer, 16);
        viewIds.put(R.id.ll_price_small, 17);
        viewIds.put(R.id.tv_al_rinnovo, 18);
        viewIds.put(R.id.guideline_start, 19);
        viewIds.put(R.id.guideline_end, 20);
        viewIds.put(R.id.guideline_center, 21);
        viewIds.put(R.id.ll_price_small_attivazione, 22);
        viewIds.put(R.id.tv_attivazione_attivazione, 23);
    }

    @NonNull
    public final ConstraintLayout rootLayout5;
    /**
     * Bit 0x1 marks a new offer and 0x2 a full invalidation; -1 sets every bit, so a pending bind
     * is reported before the first pass.
     */
    public long dirtyFlags = -1;

    public OfferDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots cover indices 0 to 23, and 23 is the highest index put in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includedLayout, viewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: construction leaves 0x2, setViewModel ORs in 0x1 to give 0x3, and
            // executeBindings finds 0x3 & 0x3 != 0 and binds every view.
            dirtyFlags = 0x2;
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
        switch (variableId) {
            // Variable id 2 is the offer; setViewModel reports the same id to listeners.
            case 2:
                setViewModel((ChangeOrderOffer) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No LiveData or observable field is ever registered, and the superclass is built with
            // 0 observed fields, so a field change never marks this binding dirty.
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable ChangeOrderOffer offerModel) {
        this.viewModel = offerModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // Read once after the lock is released; a null offer leaves the three derived values null,
        // and the adapters below still run with those nulls.
        ChangeOrderOffer offerModelJavaLangObjectNull = viewModel;

        List<ChangeOrderInsight> offerModelGigaJavaUtilListNull = null;
        java.lang.String offerModelAddOnTypeJavaLangStringNull = null;
        java.lang.String offerModelNameTranslationJavaLangStringNull = null;

        if (((dirtyFlagsLocal & 0x3) != 0)) {

            if (offerModelJavaLangObjectNull != null) {
                // read offerModel.giga
                offerModelGigaJavaUtilListNull = offerModelJavaLangObjectNull.getInsights();
                // read offerModel.addOnType
                offerModelAddOnTypeJavaLangStringNull = offerModelJavaLangObjectNull.getAddOnType() != null ? offerModelJavaLangObjectNull.getAddOnType().name() : null;
                // read offerModel.nameTranslation
                offerModelNameTranslationJavaLangStringNull = offerModelJavaLangObjectNull.getName();
            }
        }
        // Uses the same mask as the read block, so every view is rewritten whenever any dirty bit
        // was seen; there is no per-view change check.
        if ((dirtyFlagsLocal & 0x3) != 0) {
            BindingAdapters.setActivationCostAddonVisibility(this.rootLayout, offerModelJavaLangObjectNull);
            BindingAdapters.setActivationFreeVisibility(this.firstLinearLayout, offerModelJavaLangObjectNull);
            BindingAdapters.setActivationCostInteger(this.firstTextView, offerModelJavaLangObjectNull);
            BindingAdapters.setStrikeCostVisibility(this.firstStrikeText, offerModelJavaLangObjectNull);
            // The euro decimal format string is read from resources on each pass and passed to the
            // adapter together with the offer.
            BindingAdapters.setActivationValueDouble(this.firstStrikeText, offerModelJavaLangObjectNull, firstStrikeText.getResources().getString(R.string.price_decimal_part_with_euro));
            BindingAdapters.setRecurringCostInteger(this.secondTextView, offerModelJavaLangObjectNull);
            BindingAdapters.setRecurringStrikeVisibility(this.secondStrikeText, offerModelJavaLangObjectNull);
            BindingAdapters.setRecurringValueDouble(this.secondStrikeText, offerModelJavaLangObjectNull, secondStrikeText.getResources().getString(R.string.price_decimal_part_with_euro));
            // Unlike the recurring decimal on the next line, the activation decimal adapter also
            // receives the label_price_dec string.
            BindingAdapters.setActivationCostDecimal(this.thirdTextView, offerModelJavaLangObjectNull, thirdTextView.getResources().getString(R.string.label_price_dec));
            BindingAdapters.setRecurringCostDecimal(this.fourthTextView, offerModelJavaLangObjectNull);
            // The name comes from getName() on the offer and is set directly rather than through a
            // custom adapter.
            TextViewBindingAdapter.setText(this.fifthTextView, offerModelNameTranslationJavaLangStringNull);
            BindingAdapters.setAddOnPeriodLabel(this.sixthTextView, offerModelJavaLangObjectNull);
            BindingAdapters.setGigaValue(this.seventhTextView, offerModelGigaJavaUtilListNull);
            TextViewBindingAdapter.setText(this.ninthTextView, offerModelAddOnTypeJavaLangStringNull);
        }
    }


    public OfferDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 0 is the count of observed fields, which matches the empty onFieldChange.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[16],
                (Group) bindings[11],
                (Guideline) bindings[21],
                (Guideline) bindings[20],
                (Guideline) bindings[19],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[22],
                (TextView) bindings[9],
                (ObliqueStrikeTextView) bindings[8],
                (TextView) bindings[5],
                (ObliqueStrikeTextView) bindings[4],
                (TextView) bindings[10],
                (TextView) bindings[6],
                (TextView) bindings[1],
                (NoPaddingTextView) bindings[18],
                (NoPaddingTextView) bindings[23],
                (TextView) bindings[12],
                (TextView) bindings[3],
                (TextView) bindings[15],
                (TextView) bindings[2],
                (View) bindings[13]
        );
        // Clearing the tag removes the marker the layout used to flag the view for binding,
        // leaving the view's tag unset.
        this.rootLayout.setTag(null);
        this.firstLinearLayout.setTag(null);

        // The root is kept in this class's own field, separate from the superclass's rootLayout.
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.firstTextView.setTag(null);
        this.firstStrikeText.setTag(null);
        this.secondTextView.setTag(null);
        this.secondStrikeText.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.fifthTextView.setTag(null);
        this.sixthTextView.setTag(null);
        this.seventhTextView.setTag(null);
        this.ninthTextView.setTag(null);
        // Links the root view to this binding; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

}
