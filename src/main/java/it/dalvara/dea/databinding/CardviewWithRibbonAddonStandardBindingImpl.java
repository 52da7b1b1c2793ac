/*
 * Binds a ChangeOrderOffer to a five-slot layout in which the container in slot 1 includes
 * addon_standard, whose nested binding takes slot 2. Bit 0x2 marks a new offer, 0x1 marks a change
 * reported by the nested binding, and 0x4 marks a full invalidation, which is also sent down to
 * the nested binding. executeBindings gives the offer to the nested binding, hides the ribbon
 * container while the offer is null, and then runs the nested binding's pending work. The
 * lifecycle owner and the pending state are also shared with the nested binding.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import it.dalvara.windmanager.model.offers.ChangeOrderOffer;

public class CardviewWithRibbonAddonStandardBindingImpl extends CardviewWithRibbonAddonStandardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots; the include sits inside slot 1 and its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"addon_standard"},
            new int[] {2},
            new int[] { it.very.mobile.R.layout.addon_standard});
        // Slots 3 and 4 are found by view id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.very.mobile.R.id.button, 3);
        sViewsWithIds.put(it.very.mobile.R.id.iv_promo, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ribbonContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout addonContainer;

    public CardviewWithRibbonAddonStandardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CardviewWithRibbonAddonStandardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches local field 0, the nested binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (it.dalvara.dea.databinding.AddonStandardBinding) bindings[2]
            );
        // Slot 0 is the root container and slot 1 holds the include.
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
                // This replaces any pending bits with 0x4, which the 0x6 mask in executeBindings
                // still catches.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the nested binding as well means the executeBindingsOn call in the next
        // pass rebinds its views too.
        addonStandardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (addonStandardBinding.hasPendingBindings()) {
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
        // Gives the included layout the same lifecycle owner as this binding.
        addonStandardBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAddonStandardBinding((it.dalvara.dea.databinding.AddonStandardBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAddonStandardBinding(it.dalvara.dea.databinding.AddonStandardBinding AddonStandardBinding, int fieldId) {
        // Only field id 0 from the nested binding sets bit 0x1 and returns true.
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
            // The flags are copied and cleared in one locked step, so a change made during this
            // pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeOrderOffer changeOrderOffer = mChangeOrderOffer;
        boolean BoxingUtilsBoolChangeOrderOffer = false;
        int changeOrderOfferViewVISIBLEViewINVISIBLE = 0;

        // The 0x6 mask skips bit 0x1. For example, flags of 0x3 give 0x3 & 0x6 = 0x2, so the offer
        // is rebound, while 0x1 alone gives 0 and only the nested binding runs.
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
            // The offer, which may be null, is handed to the nested binding, whose own dirty flags
            // decide what it redraws.
            this.addonStandardBinding.setOffer(changeOrderOffer);
            // The local starts at 0, which is View.VISIBLE, so the container reappears once a
            // non-null offer replaces null.
            this.ribbonContainer.setVisibility(changeOrderOfferViewVISIBLEViewINVISIBLE);
        }
        // Runs on every pass, outside the mask check, so work left in the nested binding is always
        // carried out.
        executeBindingsOn(addonStandardBinding);
    }

    // bit 0: included addon binding changed, bit 1: offer changed, bit 2: full invalidation
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
