/*
 * Binds a card to one ChangeOrderOffer held in the inherited offer field. setOffer, also reached
 * through setVariable with id 5, stores the offer, sets bit 0x2 and requests a rebind.
 * executeBindings then passes the offer into the included addon_standard binding and makes the
 * root layout visible only for a non-null offer. The instance lock guards mDirtyFlags, which links
 * invalidateAll, the setter and hasPendingBindings to each binding pass. The include shares this
 * binding's lifecycle owner and is executed at the end of every pass.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import it.dalvara.windmanager.model.offers.ChangeOrderOffer;

public class CardviewWithoutRibbonAddonStandardBindingImpl extends CardviewWithoutRibbonAddonStandardBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the content layout, holds the addon_standard include, which occupies slot 2; the
        // button id maps to slot 3 and slot 0 is the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"addon_standard"},
            new int[] {2},
            new int[] {it.very.mobile.R.layout.addon_standard});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.very.mobile.R.id.button, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public CardviewWithoutRibbonAddonStandardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CardviewWithoutRibbonAddonStandardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (AddonStandardBinding) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Starts from a full rebind, so the first pass applies the offer and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any bits already set; 0x4 alone passes the 0x6 test in
                // executeBindings, so the offer is re-applied.
                mDirtyFlags = 0x4L;
        }
        addonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setOffer((ChangeOrderOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOffer(@Nullable ChangeOrderOffer Offer) {
        this.offer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes data under the same lifecycle as this card.
        addonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only slot, matching the count of 1 given to the superclass
                // constructor.
                return onAddonChanged((AddonStandardBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onAddonChanged(AddonStandardBinding AddonChanged, int fieldId) {
        // Only field id 0 sets bit 0x1; it falls outside the 0x6 mask, so by itself it schedules
        // no new offer push.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangeOrderOffer offer = this.offer;
        boolean offerJavaLangObjectNull = false;
        boolean offerJavaLangObjectNullBoolean0 = false;

        // Runs when the offer changed (0x2) or a full rebind is pending (0x4); a pass with only
        // 0x1 skips it.
        if (((dirtyFlags & 0x6L) != 0)) {



                // read offer != null
                offerJavaLangObjectNull = (offer) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(offerJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read offer != null ? true : false
                offerJavaLangObjectNullBoolean0 = ((offerJavaLangObjectNull) ? (true) : (false));
        }

        boolean androidxDatabindingViewDataBindingSafeUnboxOfferJavaLangObjectNull = false;
        int rootLayoutVisibility = 0;

        // safeUnbox of a primitive boolean returns it unchanged, so the visibility equals offer !=
        // null: a non-null offer gives View.VISIBLE, and a null offer gives View.INVISIBLE, which
        // hides the card but keeps its space.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(offer != null)
                androidxDatabindingViewDataBindingSafeUnboxOfferJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(offerJavaLangObjectNullBoolean0);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxOfferJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(offer != null) ? View.VISIBLE : View.INVISIBLE
                rootLayoutVisibility = ((androidxDatabindingViewDataBindingSafeUnboxOfferJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Writes the include and the root only in passes where those values were recomputed above,
        // under the same mask.
        if ((dirtyFlags & 0x6L) != 0) {

            this.addonBinding.setOffer(offer);
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
        // Executes the include's own pending bindings now, after it has received the offer.
        executeBindingsOn(addonBinding);
    }
    // 0x1: included addon layout changed, 0x2: offer changed, 0x4: full rebind,
    // 0x8 / 0x10: offer was null / not null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
