/*
 * Binds an AddOn model to a card that embeds the addon_travel layout. setAddOn stores the model
 * and sets dirty bit 0x2, a change reported by the included binding sets 0x1, and invalidateAll
 * resets the flags to 0x4; each path schedules a rebind. executeBindings later takes and clears
 * the flags, hands the add-on's offer to the included binding, shows or hides the outer
 * containers, then lets the child bind. Invalidation, the lifecycle owner and pending-binding
 * checks are all forwarded to the included binding.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;

public class CardviewActivatedWithRibbonAddonTravelBindingImpl extends CardviewActivatedWithRibbonAddonTravelBinding {

    /**
     * The view in slot 2 contains one include, addon_travel, whose binding is stored in slot 3; 8
     * is the total number of binding slots.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"addon_travel"},
            new int[] {3},
            new int[] {R.layout.addon_travel});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_data, 4);
        sViewsWithIds.put(R.id.addOnState, 5);
        sViewsWithIds.put(R.id.button, 6);
        sViewsWithIds.put(R.id.iv_promo, 7);
    }
    // dirty flags: 0x1 included addon layout, 0x2 addOn variable, 0x4 invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public CardviewActivatedWithRibbonAddonTravelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-element array from the inflated root: slots 0 to 2 are the
        // containers, 3 the included binding, and 4 to 7 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CardviewActivatedWithRibbonAddonTravelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; field 0 is the included binding, the only id
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (it.dalvara.dea.databinding.AddonTravelBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1 with every bit set; this call narrows it to 0x4 and schedules
        // the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: a full invalidation replaces any narrower bits already set.
                mDirtyFlags = 0x4L;
        }
        addonTravelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addonTravelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 5 returns false without touching the binding.
        if (5 == variableId) {
            setAddOn((it.dalvara.dea.view.addon.AddOn) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddOn(@Nullable it.dalvara.dea.view.addon.AddOn AddOn) {
        this.mAddOn = AddOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addonTravelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddonTravel((it.dalvara.dea.databinding.AddonTravelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAddonTravel(it.dalvara.dea.databinding.AddonTravelBinding AddonTravel, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false and leave the flags unchanged.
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
            // The flags are read and cleared under one lock, so a setAddOn arriving mid-pass sets
            // new bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // AddOn
        it.dalvara.dea.view.addon.AddOn addOn = mAddOn;
        // addOn != null
        boolean addOnJavaLangObjectNull = false;
        // addOn.offer
        it.dalvara.windmanager.model.offers.ChangeOrderOffer addOnOffer = null;
        // addOn != null ? VISIBLE : INVISIBLE
        int addOnJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;

        // 0x6 covers the addOn and invalidate-all bits, so a pass caused only by the include (0x1)
        // skips this work. Example: after setAddOn(null) the snapshot is 0x2, 0x2 & 0x6 = 2, the
        // offer stays null and visibility becomes INVISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                if (addOn != null) {
                    // read addOn.offer
                    addOnOffer = addOn.getOffer();
                }


                // read addOn != null
                addOnJavaLangObjectNull = (addOn) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(addOnJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read addOn != null ? VISIBLE : INVISIBLE
                addOnJavaLangObjectNullViewVISIBLEViewINVISIBLE = ((addOnJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.addonTravelBinding.setOffer(addOnOffer);
            // INVISIBLE keeps the space the containers take in the layout, unlike GONE.
            this.mboundView0.setVisibility(addOnJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            this.mboundView1.setVisibility(addOnJavaLangObjectNullViewVISIBLEViewINVISIBLE);
        }
        // Called outside the 0x6 check so the included layout applies its own pending changes on
        // every pass.
        executeBindingsOn(addonTravelBinding);
    }
}
