/*
 * Binds an AddOn to a card that embeds the addon_standard layout. setAddOn raises a dirty bit and
 * requests a rebind. On the next pass executeBindings hands the AddOn's offer to the embedded
 * binding, hides the outer two layouts while the AddOn is null, and then lets the embedded binding
 * run. invalidateAll, hasPendingBindings and setLifecycleOwner each reach the embedded binding as
 * well, keeping both bindings in step.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import it.very.mobile.R;
import it.dalvara.dea.view.addon.AddOn;
import it.dalvara.windmanager.model.offers.ChangeOrderOffer;

public class CardviewActivatedWithRibbonAddonStandardBindingImpl extends CardviewActivatedWithRibbonAddonStandardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes; 
    @Nullable
    public static final SparseIntArray sViewsWithIds; 
    static {
        // Eight slots; the layout embedded in the slot 2 container has its binding placed at index
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Registers addon_standard as a separately bound layout inside slot 2, stored at index 3.
        sIncludes.setIncludes(2, 
            new String[] {"addon_standard"},
            new int[] {3},
            new int[] {R.layout.addon_standard});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_data, 4);
        sViewsWithIds.put(R.id.addOnState, 5);
        sViewsWithIds.put(R.id.button, 6);
        sViewsWithIds.put(R.id.iv_promo, 7);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final ConstraintLayout mboundView2;

    public CardviewActivatedWithRibbonAddonStandardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The embedded binding is created during the tree walk, so slot 3 already holds an
        // AddonStandardBinding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CardviewActivatedWithRibbonAddonStandardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local slot, 0, which tracks the embedded binding.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[5]
            , (Button) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (AddonStandardBinding) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // A full refresh here forces a full refresh inside the embedded layout too.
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
        // The card is reported as pending while the embedded binding still has work.
        if (addonStandardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled; other ids return false.
        if (5 == variableId) {
            setAddOn((AddOn) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddOn(@Nullable AddOn AddOn) {
        this.mAddOn = AddOn;
        synchronized(this) {
            // Bit 0x2 is covered by mask 0x6, so the next pass applies the new AddOn.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change in the embedded binding sets bit 0x1, which lies outside mask 0x6, so
                // it leads only to a pass where executeBindingsOn runs the child.
                return onChangeAddonStandard((AddonStandardBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAddonStandard(AddonStandardBinding AddonStandard, int fieldId) {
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
            // Reads and zeroes the bits together under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddOn addOn = mAddOn;
        ChangeOrderOffer addOnAddon = null;
        int addOnIsNullAndroidINVISIBLEAndroidVISIBLE = 0;
        boolean addOnIsNull = false;

        if ((dirtyFlags & 0x6L) != 0) {



                if (addOn != null) {
                    // The offer stays null when the AddOn is null.
                    addOnAddon = addOn.b();
                }


                // Visibility depends only on whether an AddOn is present.
                addOnIsNull = (addOn) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(addOnIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // the card stays in place but is hidden while there is no add-on
                addOnIsNullAndroidINVISIBLEAndroidVISIBLE = ((addOnIsNull) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: a null AddOn sends null to the child and sets both layouts INVISIBLE, while
            // any AddOn sets them VISIBLE; mboundView2 keeps its visibility.
            this.addonStandardBinding.setAddon(addOnAddon);
            this.mboundView0.setVisibility(addOnIsNullAndroidINVISIBLEAndroidVISIBLE);
            this.mboundView1.setVisibility(addOnIsNullAndroidINVISIBLEAndroidVISIBLE);
        }
        // Called on every pass, outside the mask check, so the child's own changes are always
        // applied.
        executeBindingsOn(addonStandardBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the owner with the child so that its LiveData observers follow the same
        // lifecycle.
        addonStandardBinding.setLifecycleOwner(lifecycleOwner);
    }
}
