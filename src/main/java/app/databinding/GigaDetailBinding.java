/*
 * Binds a ChangeOrderOffer to a detail layout whose views live in the base class, including one
 * nested layout binding. Setting the view model or invalidating everything raises bits in
 * dirtyFlags and asks for a rebind. executeBindings later copies and clears those bits, reads the
 * offer's name, texts and insights once, and pushes them into text views and BindingAdapters
 * helpers. The nested binding is handed the same offer and shares the lifecycle owner. It is
 * executed, checked for pending work and invalidated together with this one.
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

public class GigaDetailBinding extends AddonTravelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // There are twenty-one slots. The included layout sits inside the view at slot 3, and its
        // binding fills slot 11, the GigaMinutiSmsLayoutBinding passed to the base constructor.
        includedLayouts = new ViewDataBinding.IncludedLayouts(21);
        includedLayouts.setIncludes(3,
                new String[]{"giga_minuti_sms_layout"},
                new int[]{11},
                new int[]{R.layout.giga_minuti_sms_layout});
        // Maps view ids that have no binding expressions to fixed slots 12 to 20. The array
        // constructor reads these slots back by index, so an index changed here must change in its
        // cast list too.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.view_separator, 12);
        viewIdMap.put(R.id.tv_giga_label, 13);
        viewIdMap.put(R.id.detail_offer_price_new_offer, 14);
        viewIdMap.put(R.id.ll_price_small, 15);
        viewIdMap.put(R.id.guideline_start, 16);
        viewIdMap.put(R.id.guideline_end, 17);
        viewIdMap.put(R.id.guideline_center, 18);
        viewIdMap.put(R.id.ll_price_small_attivazione, 19);
        viewIdMap.put(R.id.tv_attivazione_attivazione, 20);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bit set of pending work: 1 for a change in the nested layout binding, 2 for a new view
     * model, 4 for a full refresh. It starts at -1, and the invalidateAll call in the constructor
     * replaces that with 4.
     */
    public long dirtyFlags = -1L;

    /**
     * Lets mapBindings collect the 21 views and bindings into an array, then delegates to the
     * array constructor, which casts them by slot.
     */
    public GigaDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIdMap));
    }

    /**
     * Stores the offer, raises bit 2 under the lock and notifies property 2, the id setVariable
     * accepts. It then schedules executeBindings instead of writing views right away.
     */
    @Override
    public void setViewModel(@Nullable ChangeOrderOffer viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Local field 0 is the nested layout binding, the single observed field declared by passing 1
     * to the base constructor; any other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGigaLayout((GigaMinutiSmsLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 of the nested binding marks bit 1, and returning true tells the framework a
     * rebind is needed. Bit 1 alone does not pass the 6 mask in executeBindings, so on its own it
     * only leads to the nested binding's execute.
     */
    public final boolean onChangeGigaLayout(GigaMinutiSmsLayoutBinding GigaLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so a change arriving while views are
        // being written sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ChangeOrderOffer viewModel = this.mViewModel;
        List<ChangeOrderInsight> viewModelGetInsightsViewModel = null;
        String viewModelGetTokenDurationDescription = null;
        String viewModelGetShortText = null;
        String viewModelGetName = null;

        // Mask 6 is bit 2 (new view model) or bit 4 (full refresh). With a null offer every value
        // stays null, and the views are handed null.
        if ((dirtyFlags & 6L) != 0) {
            if (viewModel != null) {
                // read viewModel.insights
                viewModelGetInsightsViewModel = viewModel.getInsights();
                // read viewModel.tokenDurationDescription
                viewModelGetTokenDurationDescription = viewModel.getTokenDurationDescription();
                // read viewModel.shortText
                viewModelGetShortText = viewModel.getShortText();
                // read viewModel.name
                viewModelGetName = viewModel.getName();
            }
        }
        // The price label string is read from resources on each pass. Example: after setViewModel
        // alone, dirtyFlags is 2 and 2 & 6 is 2, so every write below runs.
        if ((dirtyFlags & 6L) != 0) {
            this.addonTravelInclude.setPlan(viewModel);
            BindingAdapters.setGigaVisibility(this.addonGroup, viewModelGetInsightsViewModel);
            BindingAdapters.setActivationCostInteger(this.amountText, viewModel);
            BindingAdapters.setRecurringCostInteger(this.footerText, viewModel);
            BindingAdapters.setActivationCostDecimal(this.priceText, viewModel, this.priceText.getResources().getString(R.string.label_price_dec));
            BindingAdapters.setRecurringCostDecimal(this.statusText, viewModel);
            TextViewBindingAdapter.setText(this.titleText, viewModelGetName);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelGetTokenDurationDescription);
            BindingAdapters.setGigaRoamingValue(this.detailText, viewModelGetInsightsViewModel);
            TextViewBindingAdapter.setText(this.validityText, viewModelGetShortText);
        }
        // Runs the nested binding's pending work on every pass, even when only bit 1 was set.
        ViewDataBinding.executeBindingsOn(addonTravelInclude);
    }

    /**
     * Reports pending work if this binding has dirty bits or the nested binding does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (addonTravelInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all bits with 4, so the next pass rewrites every view, and invalidates the nested
     * binding as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        addonTravelInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Passes the owner down so the nested binding observes its LiveData with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.addonTravelInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 2 is accepted; other ids return false so the caller can tell the variable
     * is not defined here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ChangeOrderOffer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Casts the slot array into the base class's typed fields, where 1 is the number of observable
     * local fields. It then registers the include as a contained binding and clears the layout
     * tags that mapBindings used on the bound views. It ends with invalidateAll so the first pass
     * is a full one.
     */
    public GigaDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
                , (View) bindings[12]
        );
        this.addOnContainer.setTag(null);
        setContainedBinding(this.addonTravelInclude);
        this.addonGroup.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountText.setTag(null);
        this.footerText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.validityText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
