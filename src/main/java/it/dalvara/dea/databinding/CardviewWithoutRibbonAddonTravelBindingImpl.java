/*
 * Binds a card to one ChangeOrderOffer stored in the inherited offer field. setOffer, or
 * setVariable with id 5, records the offer, sets bit 0x2 and asks for a rebind. The next
 * executeBindings pass gives the offer to the included addon_travel_activable binding and shows
 * the root layout only when the offer is non-null. mDirtyFlags, read and written under the
 * instance lock, is the shared state that connects invalidateAll, the setter and
 * hasPendingBindings to each pass. The include gets the same lifecycle owner and is executed last
 * in every pass.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import it.dalvara.windmanager.model.offers.ChangeOrderOffer;

public class CardviewWithoutRibbonAddonTravelBindingImpl extends CardviewWithoutRibbonAddonTravelBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the content layout that contains the include, 2 the
        // addon_travel_activable binding and 3 the view with the button id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"addon_travel_activable"},
            new int[] {2},
            new int[] {it.very.mobile.R.layout.addon_travel_activable});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.very.mobile.R.id.button, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public CardviewWithoutRibbonAddonTravelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the four-slot array that the other constructor
        // then casts view by view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CardviewWithoutRibbonAddonTravelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (AddonTravelActivableBinding) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass sets the include's offer
        // and the card's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops bits already set; 0x4 is enough on its own, since
                // executeBindings only tests the 0x6 mask.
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
        // Pending work in the include also counts, so changes made only inside it are reported
        // here.
        if (addonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is taken; any other id returns false, and a value that is not a
        // ChangeOrderOffer throws ClassCastException.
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
        addonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAddonChanged((AddonTravelActivableBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onAddonChanged(AddonTravelActivableBinding AddonChanged, int fieldId) {
        // Field id 0 of the include sets bit 0x1 and returns true; other field ids are reported as
        // not handled.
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

        // Example: after setOffer(offer) the snapshot is 0x2, and 0x2 & 0x6 = 2, so the non-null
        // check runs; with only 0x1 set, 0x1 & 0x6 = 0 and it is skipped.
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

        // safeUnbox leaves the primitive boolean as it is, so a non-null offer yields View.VISIBLE
        // and a null offer View.INVISIBLE, which keeps the card's space in the layout.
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
        // The include and the root are written only under the same mask, in passes where the
        // values above were recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

            this.addonBinding.setOffer(offer);
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
        // Runs the include's pending bindings in this pass, after the offer has been handed to it.
        executeBindingsOn(addonBinding);
    }
    // 0x1: included addon layout changed, 0x2: offer changed, 0x4: full rebind,
    // 0x8 / 0x10: offer was null / not null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
