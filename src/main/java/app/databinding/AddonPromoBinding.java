/*
 * Binds a promo layout of two constraint layouts, a button, an image and one included layout to a
 * ChangeOrderOffer kept in mViewModel. setPlan, invalidateAll and the included binding's change
 * callback each set bits in mDirtyFlags: 0x2 for a new offer, 0x4 for a full refresh and 0x1 for a
 * change inside the include. executeBindings consumes those bits in one pass. The included binding
 * in layoutContainer is invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import it.very.mobile.R;

public class AddonPromoBinding extends app.databinding.ButtonImageViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are five slots in all: the include sits inside slot 1 (promoLayout) and its
        // binding lands in slot 2, which the constructor casts and passes to the superclass.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"addon_recurring_activable"},
                new int[]{2},
                new int[]{R.layout.addon_recurring_activable});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.iv_promo, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout promoLayout;

    public AddonPromoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AddonPromoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included binding as local field id 0, and its changes
        // arrive through onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (app.databinding.SpeedometerBinding) bindings[2]
                );
        setContainedBinding(this.layoutContainer);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.promoLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.promoLayout.setTag(null);
        setRootTag(root);
        // This comes after the fields are assigned, because invalidateAll touches layoutContainer
        // and the rebind it requests reads rootLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops earlier bits; 0x4 alone is enough because
                // executeBindings tests the mask 0x6, which contains it.
                mDirtyFlags = 0x4L;
        }
        layoutContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (3 == variableId) {
            setPlan((app.changeorder.ChangeOrderOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlan(@Nullable app.changeorder.ChangeOrderOffer Plan) {
        this.mViewModel = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecurringActivable((app.databinding.SpeedometerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRecurringActivable(app.databinding.SpeedometerBinding IncludedBinding, int fieldId) {
        // Only field id 0 marks this binding dirty. Bit 0x1 is outside the 0x6 mask, so such a
        // change leaves rootLayout alone and only leads to the include's own executeBindingsOn.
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
            // Copying and clearing under the lock keeps any bits set by another thread during this
            // pass for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean PlanNotNull = false;
        app.changeorder.ChangeOrderOffer Plan = mViewModel;
        java.lang.Integer Plan5Int = 0;
        java.lang.Boolean PlanNotNullViewVISIBLEViewINVISIBLE = false;

        if ((dirtyFlags & 0x6L) != 0) {
                    // read Plan != null
                    PlanNotNull = (Plan) != (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(PlanNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // Example: with an offer set, Plan5Int becomes View.VISIBLE (0); after
                // setPlan(null) it becomes View.INVISIBLE (4).
                PlanNotNullViewVISIBLEViewINVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(PlanNotNull);
            // hidden but still laid out while there is no plan
            Plan5Int = ((PlanNotNullViewVISIBLEViewINVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The include receives the same offer object, even when it is null, in the same pass
            // that sets the root's visibility.
            this.layoutContainer.setViewModel(Plan);
            this.rootLayout.setVisibility(Plan5Int);
        }
        // This runs whatever the flags, so the include flushes its own pending changes within this
        // pass.
        executeBindingsOn(layoutContainer);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
