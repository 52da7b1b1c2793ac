/*
 * Binds an offer-detail layout, which embeds giga_minuti_sms_layout, to a ChangeOrderOffer. A new
 * offer (bit 0x2) or a full invalidation (0x4) makes executeBindings read the offer's insights,
 * name, short text and token duration description. It pushes these, or the whole offer, into the
 * views through BindingAdapters and plain text setters, and hands the offer to the included
 * binding with setPlan. The included binding is invalidated, checked for pending work and given
 * the lifecycle owner together with this one, and it is executed at the end of every pass.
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
import androidx.lifecycle.LifecycleOwner;

import app.binding.BindingAdapters;
import app.changeorder.ChangeOrderInsight;
import app.changeorder.ChangeOrderOffer;
import it.ixretro.android.view.speedometer.widgets.NoPaddingTextView;
import it.very.mobile.R;

import java.util.List;

public class OfferDetailBinding3 extends PriceSummaryBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 22 slots match the array mapBindings fills. The view at index 3 hosts an include
        // whose root binding lands in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(3, 
                new String[] {"giga_minuti_sms_layout"},
                new int[] {11},
                new int[] {R.layout.giga_minuti_sms_layout});
        // Slots 12–21 hold views found by id that carry no bound expressions. The bound views in
        // slots 0–10 are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_separator, 12);
        sViewsWithIds.put(R.id.tv_giga_label, 13);
        sViewsWithIds.put(R.id.detail_offer_price_new_offer, 14);
        sViewsWithIds.put(R.id.ll_price_small, 15);
        sViewsWithIds.put(R.id.guideline_start, 16);
        sViewsWithIds.put(R.id.guideline_end, 17);
        sViewsWithIds.put(R.id.guideline_center, 18);
        sViewsWithIds.put(R.id.ll_price_small_attivazione, 19);
        sViewsWithIds.put(R.id.tv_attivazione_attivazione, 20);
        sViewsWithIds.put(R.id.tv_bottom_label, 21);
    }

    /**
     * Slot 0, the root ConstraintLayout of this layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout12;

    /**
     * Bits: 0x1 the included binding reported a change, 0x2 a new offer, 0x4 a full invalidation.
     * The field starts at -1 until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public OfferDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public OfferDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0, which onFieldChange uses for the included
        // binding.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[14]
                , (GigaMinutiSmsLayoutBinding) bindings[11]
                , (Group) bindings[4]
                , (Guideline) bindings[18]
                , (Guideline) bindings[17]
                , (Guideline) bindings[16]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (NoPaddingTextView) bindings[8]
                , (NoPaddingTextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
                , (View) bindings[12]
        );
        this.rootLayout.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding
        // instead of scheduling on their own.
        setContainedBinding(this.includedBar);
        this.group.setTag(null);
        this.rootLayout12 = (ConstraintLayout) bindings[0];
        this.rootLayout12.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.priceCentsText.setTag(null);
        this.currencyText.setTag(null);
        this.primaryLabel.setTag(null);
        this.discountText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the embedded
        // layout.
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included binding observes its LiveData under the same lifecycle as this
        // one.
        includedBar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((ChangeOrderOffer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangeOrderOffer ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in the 0x6 mask, so the next pass reloads every offer-driven view and
            // calls setPlan again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((GigaMinutiSmsLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChanged(GigaMinutiSmsLayoutBinding object, int fieldId) {
        // 0x1 is outside the 0x6 mask, so a change in the included binding only schedules a pass.
        // In that pass the one effect is executeBindingsOn(includedBar).
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during the pass mark the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTokenDurationDescription = null;
        List<ChangeOrderInsight> viewModelInsights = null;
        String viewModelShortText = null;
        ChangeOrderOffer viewModel = this.mViewModel;
        String viewModelName = null;

        if ((dirtyFlags & 0x6L) != 0) {


            // With no offer, the four values stay null and the adapters below receive null offer
            // and insights.
            if (viewModel != null) {
                // read viewModel.insights
                viewModelInsights = viewModel.getInsights();
                // read viewModel.tokenDurationDescription
                viewModelTokenDurationDescription = viewModel.getTokenDurationDescription();
                // read viewModel.shortText
                viewModelShortText = viewModel.getShortText();
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The included binding gets the same offer before it is executed at the end of this
            // pass, so it binds against the current value.
            this.includedBar.setPlan(viewModel);
            BindingAdapters.setGigaVisibility(this.group, viewModelInsights);
            BindingAdapters.setActivationCostInteger(this.titleText, viewModel);
            BindingAdapters.setRecurringCostInteger(this.subtitleText, viewModel);
            // The activation cost decimal adapter also receives the label_price_dec string
            // resource as an extra argument.
            BindingAdapters.setActivationCostDecimal(this.priceText, viewModel, this.priceText.getResources().getString(R.string.label_price_dec));
            BindingAdapters.setRecurringCostDecimal(this.priceCentsText, viewModel);
            TextViewBindingAdapter.setText(this.currencyText, viewModelName);
            TextViewBindingAdapter.setText(this.primaryLabel, viewModelTokenDurationDescription);
            BindingAdapters.setGigaRoamingValue(this.discountText, viewModelInsights);
            TextViewBindingAdapter.setText(this.noteText, viewModelShortText);
        }
        // Runs on every pass, whatever bits were set, so pending work in the included binding is
        // always flushed after setPlan.
        executeBindingsOn(includedBar);
    }
}
