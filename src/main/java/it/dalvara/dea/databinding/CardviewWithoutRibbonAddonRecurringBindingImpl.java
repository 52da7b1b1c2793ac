/*
 * Binds a card to one ChangeOrderOffer. setOffer, reached directly or through setVariable, stores
 * the offer in mChangeOrderOffer, sets a dirty bit and requests a rebind. executeBindings later
 * hands that offer to the included addon_recurring_activable binding and shows the root layout
 * only while the offer is non-null. The bits in mDirtyFlags, guarded by the instance lock, are the
 * state every method shares. The include receives the same lifecycle owner and is executed at the
 * end of each pass.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import it.dalvara.windmanager.model.offers.ChangeOrderOffer;

public class CardviewWithoutRibbonAddonRecurringBindingImpl extends CardviewWithoutRibbonAddonRecurringBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in all: the include inside slot 1 (the content layout) is placed in slot 2,
        // the button id is mapped to slot 3, and slot 0 is the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"addon_recurring_activable"},
            new int[] {2},
            new int[] {it.very.mobile.R.layout.addon_recurring_activable});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.very.mobile.R.id.button, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public CardviewWithoutRibbonAddonRecurringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CardviewWithoutRibbonAddonRecurringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (it.dalvara.dea.databinding.AddonRecurringActivableBinding) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass both pushes the held
        // offer into the include and sets the card's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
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
        // Also counts the include's pending work, so changes made only inside it are reported
        // here.
        if (addonRecurringBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is taken; other ids return false and change nothing, and a value of
        // another type throws ClassCastException.
        if (5 == variableId) {
            setOffer((ChangeOrderOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOffer(@Nullable ChangeOrderOffer Offer) {
        this.mChangeOrderOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addonRecurringBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAddonChanged((it.dalvara.dea.databinding.AddonRecurringActivableBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onAddonChanged(it.dalvara.dea.databinding.AddonRecurringActivableBinding AddonChanged, int fieldId) {
        // Field 0 of the include sets bit 0x1 and reports the change as handled; that bit lies
        // outside the 0x6 mask, so on its own it never re-pushes the offer.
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
            // Snapshot and clear under the lock, so a setter that runs during this pass sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.dalvara.windmanager.model.offers.ChangeOrderOffer offerJavaLangObjectNull = null;
        boolean offerJavaLangObjectNullBoolean0 = false;
        int rootLayoutVisibility = 0;

        // Example: after setOffer(null) the snapshot is 0x2, and 0x2 & 0x6 = 2, so the offer is
        // read, found null and the root gets View.INVISIBLE; with only 0x1 set, 0x1 & 0x6 = 0 and
        // nothing is read.
        if (((dirtyFlags & 0x6L) != 0)) {



                // read offer
                offerJavaLangObjectNull = mChangeOrderOffer;

                offerJavaLangObjectNullBoolean0 = (androidx.databinding.ViewDataBinding.safeUnbox(offerJavaLangObjectNull != null));
            if((dirtyFlags & 0x6L) != 0) {
                if(offerJavaLangObjectNullBoolean0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read offer != null ? View.VISIBLE : View.INVISIBLE
                rootLayoutVisibility = ((offerJavaLangObjectNullBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.addonRecurringBinding.setOffer(offerJavaLangObjectNull);
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
        // Runs the include's pending bindings now, after it has received the offer, so both
        // layouts update in the same pass.
        executeBindingsOn(addonRecurringBinding);
    }
    // 0x1: included addon layout changed, 0x2: offer changed, 0x4: full rebind,
    // 0x8 / 0x10: offer was null / not null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
