/*
 * Binds a plan detail layout to a ChangeOrderOffer. Setting planModel or invalidating sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then reads the offer's insights, short
 * text and name, and hands either those values or the whole offer to BindingAdapters and
 * TextViewBindingAdapter for eleven views. No observable sources are registered, so the views
 * update only when planModel is set again or the binding is invalidated.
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

public class OfferDetailBinding2 extends PlanDetailsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps IDs to slots 12 to 22 of the 23-slot array. Slots 0 to 11 have no ID entry and are
   * located by their binding tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.view_separator, 12);
    sViewsWithIds.put(R.id.cl_giga, 13);
    sViewsWithIds.put(R.id.tv_giga_label, 14);
    sViewsWithIds.put(R.id.detail_offer_price_new_offer, 15);
    sViewsWithIds.put(R.id.ll_price_small, 16);
    sViewsWithIds.put(R.id.tv_al_rinnovo, 17);
    sViewsWithIds.put(R.id.guideline_start, 18);
    sViewsWithIds.put(R.id.guideline_end, 19);
    sViewsWithIds.put(R.id.guideline_center, 20);
    sViewsWithIds.put(R.id.ll_price_small_attivazione, 21);
    sViewsWithIds.put(R.id.tv_attivazione_attivazione, 22);
  }

  @NonNull
  public final ConstraintLayout rootLayout6;

  /**
   * 0x1 marks a new planModel and 0x2 a full invalidation. The initial -1 sets every bit, so a
   * pass is pending from construction.
   */
  public long mDirtyFlags = -1l;

  public OfferDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  public OfferDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which handles no slots. Views are passed by
    // slot, and the superclass assigns each one to its field.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[15], (Group) bindings[11], (Guideline) bindings[20], (Guideline) bindings[19], (Guideline) bindings[18], (LinearLayout) bindings[7], (LinearLayout) bindings[16], (LinearLayout) bindings[21], (TextView) bindings[9], (ObliqueStrikeTextView) bindings[8], (TextView) bindings[5], (ObliqueStrikeTextView) bindings[4], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[1], (NoPaddingTextView) bindings[17], (NoPaddingTextView) bindings[22], (TextView) bindings[3], (TextView) bindings[14], (TextView) bindings[2], (View) bindings[12]);
    this.priceGroup.setTag(null);
    this.leftColumn.setTag(null);
    // Slot 0 is the root layout, and it is kept in this class's own field.
    this.rootLayout6 = (ConstraintLayout) bindings[0];
    this.rootLayout6.setTag(null);
    this.titleText.setTag(null);
    this.oldPriceText.setTag(null);
    this.priceText.setTag(null);
    this.discountPriceText.setTag(null);
    this.periodText.setTag(null);
    this.noteText.setTag(null);
    this.unitText.setTag(null);
    this.labelText.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns 0x2, which the 0x3 mask in executeBindings includes, so a full invalidation
        // rebinds every view.
        mDirtyFlags = 0x2l;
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
    // 2 is the ID for planModel, and any other ID returns false.
    if (2 == variableId) {
      setPlanModel((ChangeOrderOffer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPlanModel(@Nullable ChangeOrderOffer planModel) {
    this.planModel = planModel;
    synchronized (this) {
      mDirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so there is never a field change to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChangeOrderOffer planModel = this.planModel;
    List<ChangeOrderInsight> planModelInsights = null;
    String planModelShortText = null;
    String planModelName = null;

    // 0x3 covers both bits, so any dirty state rebinds all eleven views together.
    if ((dirtyFlags & 0x3l) != 0) {

        // With a null model the three locals stay null and are passed on as null.
        if (planModel != null) {
            // read planModel.insights
            planModelInsights = planModel.getInsights();
            // read planModel.shortText
            planModelShortText = planModel.getShortText();
            // read planModel.name
            planModelName = planModel.getName();
        }
    }
    if ((dirtyFlags & 0x3l) != 0) {
        // Most adapters receive the whole offer, null included, and derive their own values from
        // it.
        BindingAdapters.setActivationCostAddonVisibility(this.priceGroup, planModel);
        BindingAdapters.setActivationFreeVisibility(this.leftColumn, planModel);
        BindingAdapters.setActivationCostInteger(this.titleText, planModel);
        BindingAdapters.setStrikeCostVisibility(this.oldPriceText, planModel);
        // oldPriceText gets two adapters, one for strike visibility and one for the value. The
        // string resources are read from the view's resources on every pass, so they follow the
        // current configuration.
        BindingAdapters.setActivationValueDouble(this.oldPriceText, planModel, this.oldPriceText.getResources().getString(R.string.price_decimal_part_with_euro));
        BindingAdapters.setRecurringCostInteger(this.priceText, planModel);
        BindingAdapters.setRecurringStrikeVisibility(this.discountPriceText, planModel);
        BindingAdapters.setRecurringValueDouble(this.discountPriceText, planModel, this.discountPriceText.getResources().getString(R.string.price_decimal_part_with_euro));
        BindingAdapters.setActivationCostDecimal(this.periodText, planModel, this.periodText.getResources().getString(R.string.label_price_dec));
        BindingAdapters.setRecurringCostDecimal(this.noteText, planModel);
        // unitText gets the offer name, footerText its short text and labelText the insights list.
        TextViewBindingAdapter.setText(this.unitText, planModelName);
        BindingAdapters.setGigaValue(this.labelText, planModelInsights);
        TextViewBindingAdapter.setText(this.footerText, planModelShortText);
    }
  }
}
