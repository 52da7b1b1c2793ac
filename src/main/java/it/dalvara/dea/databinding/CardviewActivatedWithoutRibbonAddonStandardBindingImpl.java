/*
 * Drives a card that embeds the addon_standard layout from a single AddOn variable. Writes go
 * through setAddOn, which marks bit 0x2; field 0 changes of the included binding mark 0x1;
 * invalidateAll sets 0x4; and each asks for a rebind. During executeBindings the flags are
 * consumed under the object lock, the add-on's offer is handed to the included binding and the
 * root container is shown or hidden, after which the included binding executes its own bindings.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;

public class CardviewActivatedWithoutRibbonAddonStandardBindingImpl extends CardviewActivatedWithoutRibbonAddonStandardBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One include, addon_standard, sits inside the slot-1 view, and its binding fills slot 2
        // of 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"addon_standard"},
            new int[] {2},
            new int[] {R.layout.addon_standard});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_data, 3);
        sViewsWithIds.put(R.id.addOnState, 4);
        sViewsWithIds.put(R.id.button, 5);
    }
    // dirty flags: 0x1 included addon layout, 0x2 addOn variable, 0x4 invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public CardviewActivatedWithoutRibbonAddonStandardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resulting array: slots 0 and 1 are containers, slot 2 is the included binding, and slots
        // 3 to 5 are the views registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CardviewActivatedWithoutRibbonAddonStandardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4], [5], [2] and [3] are passed in the order of the base constructor's
        // parameters addOnState, button, addonStandard and tvData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (it.dalvara.dea.databinding.AddonStandardBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Without this call the flags would stay at their initial -1; it sets 0x4 and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so leftover bits are dropped in favour of a full
                // rebind.
                mDirtyFlags = 0x4L;
        }
        addonStandard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addonStandard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for id 5, after passing the cast value to setAddOn; a non-null value
        // of another type fails that cast.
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
        // Id 5 is also the id announced to property listeners.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addonStandard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddonStandard((it.dalvara.dea.databinding.AddonStandardBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAddonStandard(it.dalvara.dea.databinding.AddonStandardBinding AddonStandard, int fieldId) {
        // Only field id 0 of the included binding sets 0x1 and returns true.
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
        // The copy-and-clear happens under the same lock the setters use.
        synchronized(this) {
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

        // A pass triggered only by bit 0x1 skips the offer and visibility update. Example:
        // setAddOn(a) with a non-null a gives 0x2, the offer is read from a.getOffer(), and the
        // root becomes VISIBLE.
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

            this.addonStandard.setOffer(addOnOffer);
            // INVISIBLE, not GONE, is used when no add-on is set, so the card keeps its layout
            // space.
            this.mboundView0.setVisibility(addOnJavaLangObjectNullViewVISIBLEViewINVISIBLE);
        }
        // Executes the included binding on every pass, whatever bits were set.
        executeBindingsOn(addonStandard);
    }
}
