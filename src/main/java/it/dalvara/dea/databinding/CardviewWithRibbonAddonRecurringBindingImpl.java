/*
 * Binds a ChangeOrderOffer to a five-slot layout in which the container in slot 1 includes
 * addon_recurring_activable, whose nested binding takes slot 2. setChangeOrderOffer sets bit 0x2,
 * a change reported by the nested binding sets 0x1, and invalidateAll sets 0x4 and also
 * invalidates the nested binding. executeBindings passes the offer down, hides the ribbon
 * container when the offer is null, and then runs the nested binding's pending work. The lifecycle
 * owner and the pending state are shared with the nested binding.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import it.dalvara.windmanager.model.offers.ChangeOrderOffer;

public class CardviewWithRibbonAddonRecurringBindingImpl extends CardviewWithRibbonAddonRecurringBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; the include sits inside slot 1 and its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"addon_recurring_activable"},
            new int[] {2},
            new int[] { it.very.mobile.R.layout.addon_recurring_activable});
        // Slots 3 and 4 are found by view id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.very.mobile.R.id.button, 3);
        sViewsWithIds.put(it.very.mobile.R.id.iv_promo, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ribbonContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout addonContainer;

    public CardviewWithRibbonAddonRecurringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CardviewWithRibbonAddonRecurringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single local field, 0, that onFieldChange handles
        // for the nested binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (it.dalvara.dea.databinding.AddonRecurringActivableBinding) bindings[2]
            );
        // Slot 0 is the root container and slot 1 the container that holds the include.
        this.ribbonContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.ribbonContainer.setTag(null);
        this.addonContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.addonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x4 alone, which the 0x6 mask in
                // executeBindings still catches.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so the executeBindingsOn call at the end of the
        // next pass rebinds its views.
        addonRecurringBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so waiting for this binding to settle
        // includes the included layout.
        if (addonRecurringBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled; any other id returns false and changes nothing.
        if (5 == variableId) {
            setChangeOrderOffer((ChangeOrderOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChangeOrderOffer(@Nullable ChangeOrderOffer ChangeOrderOffer) {
        this.mChangeOrderOffer = ChangeOrderOffer;
        synchronized(this) {
            // Bit 0x2 marks the offer as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the included layout observes with the same lifecycle as this
        // one.
        addonRecurringBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAddonRecurringBinding((it.dalvara.dea.databinding.AddonRecurringActivableBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAddonRecurringBinding(it.dalvara.dea.databinding.AddonRecurringActivableBinding AddonRecurringBinding, int fieldId) {
        // Only field id 0 from the nested binding sets bit 0x1 and returns true; other field ids
        // return false.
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
            // The flags are copied and cleared in one locked step, so bits set during this pass
            // cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeOrderOffer changeOrderOffer = mChangeOrderOffer;
        boolean BoxingUtilsBoolChangeOrderOffer = false;
        int changeOrderOfferViewVISIBLEViewINVISIBLE = 0;

        // The 0x6 mask covers 0x2 and 0x4 but not 0x1. For example, flags of 0x1 alone give 0x1 &
        // 0x6 = 0, so the offer and the visibility are left alone and only the nested binding
        // runs.
        if ((dirtyFlags & 0x6L) != 0) {
            // True exactly when an offer is set.
            BoxingUtilsBoolChangeOrderOffer = androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(changeOrderOffer != null));
            if((dirtyFlags & 0x6L) != 0) {
                if(BoxingUtilsBoolChangeOrderOffer) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // the ribbon keeps its space but is hidden while there is no offer
            if (!BoxingUtilsBoolChangeOrderOffer) {
                changeOrderOfferViewVISIBLEViewINVISIBLE = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The offer, possibly null, is handed to the nested binding, whose own dirty flags
            // decide what it redraws.
            this.addonRecurringBinding.setOffer(changeOrderOffer);
            // The local starts at 0, which is View.VISIBLE, so a non-null offer after a null one
            // shows the container again.
            this.ribbonContainer.setVisibility(changeOrderOfferViewVISIBLEViewINVISIBLE);
        }
        // Runs outside the mask check, so the nested binding is brought up to date on every pass,
        // including one caused only by bit 0x1.
        executeBindingsOn(addonRecurringBinding);
    }

    // bit 0: included addon binding changed, bit 1: offer changed, bit 2: full invalidation
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
