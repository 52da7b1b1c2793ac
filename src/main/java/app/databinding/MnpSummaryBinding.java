/*
 * Binds a summary layout to an MnpViewModel and observes five of its LiveData values in local
 * slots 0–4. A change in a slot, a new view model or invalidateAll each set their own bit in
 * mDirtyFlags. executeBindings then recomputes only the views whose masks include those bits: the
 * title from confirmationCode, the struck-through price from totalAmount plus discount, its
 * visibility from completed, the message from discount, and the other two texts from the selected
 * operator and selected number. A positive discount is shown as a formatted price; anything else
 * shows a fixed no-cost string.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.changeorder.Operator;
import it.very.mobile.R;
import it.dalvara.dea.view.mnp.MnpViewModel;
import it.dalvara.dea.widget.ObliqueStrikeTextView;

public class MnpSummaryBinding extends MnpBinding8 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7–11 hold views that have ids but no bound expressions. The bound views in slots
        // 0–6 are found through their binding tags.
        sViewsWithIds.put(R.id.ll_summary_mnp, 7);
        sViewsWithIds.put(R.id.ll_mnp_conditions, 8);
        sViewsWithIds.put(R.id.footer, 9);
        sViewsWithIds.put(R.id.mnp_summary_frag_prev, 10);
        sViewsWithIds.put(R.id.close_confirm_mnp, 11);
    }

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView costText;

    @NonNull
    public final ObliqueStrikeTextView strikeText;

    /**
     * Bits: 0x1 confirmationCode, 0x2 completed, 0x4 discount, 0x8 totalAmount, 0x10
     * selectedOperator, 0x20 new view model, 0x40 full invalidation. executeBindings also sets
     * 0x80/0x100 and 0x200/0x400 on its local copy to record the completed and discount-above-zero
     * outcomes. The field starts at -1 until the constructor's invalidateAll replaces it with
     * 0x40.
     */
    public long mDirtyFlags = -1L;

    public MnpSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 12-slot array, using the binding tags and
        // sViewsWithIds to place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public MnpSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 reserves observer slots 0–4 for the LiveData values
        // registered in executeBindings. The listed array indices place the superclass's views.
        super(bindingComponent, root, 5
                , (AppCompatButton) bindings[11]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[9]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[7]
                , (AppCompatButton) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
        );
        // Clears the binding tags mapBindings used to locate the bound views, so they are not read
        // again as binding markers.
        this.titleText.setTag(null);
        // Slot 0 is the root LinearLayout of the layout.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.priceText = (TextView) bindings[1];
        this.priceText.setTag(null);
        this.costText = (TextView) bindings[2];
        this.costText.setTag(null);
        this.strikeText = (ObliqueStrikeTextView) bindings[4];
        this.strikeText.setTag(null);
        this.messageText.setTag(null);
        this.helpText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so a full invalidation refreshes
            // every view. That includes the help text, which depends on nothing else.
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((MnpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MnpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in every mask except the help-text one, so a new model recomputes all
            // model-driven views. notifyPropertyChanged(49) then reports the change to this
            // binding's own listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Go by the slot, not the handler name. The registrations in executeBindings put
        // confirmationCode in slot 0, completed in 1, discount in 2 (bit 0x4), totalAmount in 3
        // (bit 0x8) and selectedOperator in 4 (bit 0x10).
        switch (localFieldId) {
            case 0 :
                return onMsisdnChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onPriceChanged((MutableLiveData<Double>) object, fieldId);
            case 3 :
                return onDiscountChanged((MutableLiveData<Double>) object, fieldId);
            case 4 :
                return onStatusChanged((MutableLiveData<Operator>) object, fieldId);
        }
        return false;
    }
    public final boolean onMsisdnChanged(MutableLiveData<String> object, int fieldId) {
        // LiveData reports a change with field id 0. Returning true lets the base class schedule a
        // rebind; any other id returns false and queues nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlagChanged(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPriceChanged(MutableLiveData<Double> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDiscountChanged(MutableLiveData<Double> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusChanged(MutableLiveData<Operator> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock, so notifications that
            // arrive mid-pass mark the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MnpViewModel viewModel = this.mViewModel;
        LiveData<String> msisdn = null;
        String msisdnGetValue = null;
        String msisdnGetValueTransformValueMsisdnGetValue = null;
        Spanned msisdnSummary = null;
        LiveData<Boolean> flag = null;
        Boolean flagJavaLangObjectNull = null;
        boolean flagGetValue = false;
        int completedGetValueViewVISIBLEViewGONE = 0;
        LiveData<Double> discount = null;
        LiveData<Double> totalAmount = null;
        Double discountJavaLangObjectNull = null;
        Double totalAmountJavaLangObjectNull = null;
        double discountGetValue = 0.0;
        double totalAmountGetValue = 0.0;
        boolean booleanDiscountGetValue0 = false;
        String totalAmountPlusDiscountFormatPrice = null;
        LiveData<Operator> selectedOperator = null;
        Operator selectedOperatorGetValue = null;
        String statusGetValueCommercialName = null;
        String selectedNumber = null;
        String selectedNumberTransformValue = null;
        String discountJavaLangObjectNullFormatPriceDiscountJavaLangObjectNull = null;
        String discountOrNoCost = null;

        // 0x7f covers every input bit. The derived bits are only set later on the local copy, so
        // this block skips all model reads when nothing relevant is pending.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The title depends on confirmationCode (0x1), a new model (0x20) or a full
            // invalidation (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmationCode
                        msisdn = viewModel.getConfirmationCode();
                    }
                    // Re-registers slot 0 on every pass so it follows the current model's
                    // LiveData. With no model, msisdn stays null and the slot holds nothing.
                    updateLiveDataRegistration(0, msisdn);


                    if (msisdn != null) {
                        // read viewModel.confirmationCode.getValue()
                        msisdnGetValue = msisdn.getValue();
                    }


                    // With no model the transformed value stays null, but the resource is still
                    // formatted with that null argument.
                    if (viewModel != null) {
                        // read viewModel.transformValue(viewModel.confirmationCode.getValue())
                        msisdnGetValueTransformValueMsisdnGetValue = viewModel.transformValue(msisdnGetValue);
                    }
                    // The formatted resource is parsed as HTML, so markup in
                    // mnp_summary_msisdn_provv becomes styled spans in the title.
                    msisdnSummary = Html.fromHtml(String.format(this.titleText.getResources().getString(R.string.mnp_summary_msisdn_provv), msisdnGetValueTransformValueMsisdnGetValue));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.completed
                        flag = viewModel.getCompleted();
                    }
                    // Slot 1 follows completed, so its changes set 0x2 through onFlagChanged.
                    updateLiveDataRegistration(1, flag);


                    if (flag != null) {
                        // read viewModel.completed.getValue()
                        flagJavaLangObjectNull = flag.getValue();
                    }


                    // read safeUnbox(viewModel.completed.getValue())
                    flagGetValue = ViewDataBinding.safeUnbox(flagJavaLangObjectNull);
                // Records the completed outcome on the local copy only: 0x100 when true, 0x80 when
                // false. A null value unboxes to false.
                if((dirtyFlags & 0x62L) != 0) {
                    if(flagGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.completed.getValue() ? View.VISIBLE : View.GONE
                    completedGetValueViewVISIBLEViewGONE = ((flagGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // The strike-through price needs both values, so a change to either discount (0x4) or
            // totalAmount (0x8) re-reads both and keeps slots 2 and 3 registered.
            if ((dirtyFlags & 0x6cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discount
                        discount = viewModel.getDiscount();
                        // read viewModel.totalAmount
                        totalAmount = viewModel.getTotalAmount();
                    }
                    updateLiveDataRegistration(2, discount);
                    updateLiveDataRegistration(3, totalAmount);


                    if (discount != null) {
                        // read viewModel.discount.getValue()
                        discountJavaLangObjectNull = discount.getValue();
                    }
                    if (totalAmount != null) {
                        // read viewModel.totalAmount.getValue()
                        totalAmountJavaLangObjectNull = totalAmount.getValue();
                    }


                    // read safeUnbox(viewModel.discount.getValue())
                    discountGetValue = ViewDataBinding.safeUnbox(discountJavaLangObjectNull);
                    // read safeUnbox(viewModel.totalAmount.getValue())
                    totalAmountGetValue = ViewDataBinding.safeUnbox(totalAmountJavaLangObjectNull);
                // The discount-above-zero test runs only when the discount or model changed
                // (0x64). A change to totalAmount alone leaves it false, but that case also skips
                // the message update, which uses the same mask.
                if((dirtyFlags & 0x64L) != 0) {
                    // read (safeUnbox(viewModel.discount.getValue())) > (0.0)
                    booleanDiscountGetValue0 = (discountGetValue) > (0.0);
                if((dirtyFlags & 0x64L) != 0) {
                    if(booleanDiscountGetValue0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                }


                // Example: totalAmount 10.0 and discount 2.5 give formatPrice(12.5) in the
                // struck-through text. If both are null the sum is 0.0.
                if (viewModel != null) {
                    // read viewModel.formatPrice(totalAmount + discount)
                    totalAmountPlusDiscountFormatPrice = viewModel.formatPrice(totalAmountGetValue + discountGetValue);
                }
            }
            // selectedOperator feeds costText through its commercial name. A null LiveData, value
            // or model leaves the text null.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedOperator
                        selectedOperator = viewModel.getSelectedOperator();
                    }
                    updateLiveDataRegistration(4, selectedOperator);


                    if (selectedOperator != null) {
                        // read viewModel.selectedOperator.getValue()
                        selectedOperatorGetValue = selectedOperator.getValue();
                    }


                    if (selectedOperatorGetValue != null) {
                        // read viewModel.selectedOperator.getValue().getCommercialName()
                        statusGetValueCommercialName = selectedOperatorGetValue.getCommercialName();
                    }
            }
            // selectedNumber is read through a plain getter, not LiveData. priceText therefore
            // refreshes only on a new model or a full invalidation.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedNumber
                        selectedNumber = viewModel.getSelectedNumber();
                    }


                    if (viewModel != null) {
                        // read viewModel.transformValue(viewModel.selectedNumber)
                        selectedNumberTransformValue = viewModel.transformValue(selectedNumber);
                    }
            }
        }
        // 0x400 is set above only when the discount is above zero in this pass, so formatPrice is
        // called only for a positive discount.
        if ((dirtyFlags & 0x400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.formatPrice(viewModel.discount.getValue())
                    discountJavaLangObjectNullFormatPriceDiscountJavaLangObjectNull = viewModel.formatPrice(discountJavaLangObjectNull);
                }
        }
        // Example: a discount of 3.0 shows formatPrice's result. A null discount unboxes to 0.0,
        // so it shows the mnp_no_cost string.
        if ((dirtyFlags & 0x64L) != 0) {
                // a discount of zero or less is shown as "no cost"
                discountOrNoCost = booleanDiscountGetValue0
                        ? discountJavaLangObjectNullFormatPriceDiscountJavaLangObjectNull
                        : this.messageText.getResources().getString(R.string.mnp_no_cost);
        }
        // Each view update below is guarded by the mask of the inputs it reads, so unchanged views
        // are not touched.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, msisdnSummary);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, selectedNumberTransformValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.costText, statusGetValueCommercialName);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            TextViewBindingAdapter.setText(this.strikeText, totalAmountPlusDiscountFormatPrice);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // completed true makes the strike-through price VISIBLE; false or null hides it with
            // GONE, so it takes no layout space.
            this.strikeText.setVisibility(completedGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, discountOrNoCost);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only a full invalidation (0x40) sets the help text, because it comes from a fixed
            // resource. It is parsed as HTML like the title.
            TextViewBindingAdapter.setText(this.helpText, Html.fromHtml(this.helpText.getResources().getString(R.string.mnp_summary_conditions)));
        }
    }
}
