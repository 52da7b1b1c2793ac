/*
 * Binds a new-offer screen to a TalbeBexViewModel. It maps the inflated view tree into typed
 * fields, records changed inputs as bits in mDirtyFlags, and in executeBindings reads the view
 * model's offer LiveData to fill the included card binding and a short-text view. Two included
 * child bindings, cardview and details, are invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this binding. setViewModel and onFieldChange both set
 * a flag and schedule a rebind. executeBindings then clears the flags and only updates views whose
 * masks match.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewOfferFragmentBindingImpl extends NewOfferFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has nine slots, and slot 1 hosts two included layouts that are placed
        // at slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"cardview_offer", "change_offer_details_layout"},
            new int[] {3, 4},
            new int[] {it.very.mobile.R.layout.cardview_offer,
                it.very.mobile.R.layout.change_offer_details_layout});
        // These views have ids but no expressions, and each id maps to a slot in the bindings
        // array. For example, the continue button lands in slot 8 and reaches the superclass
        // constructor as its first view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.very.mobile.R.id.tv_title, 5);
        sViewsWithIds.put(it.very.mobile.R.id.view_separator, 6);
        sViewsWithIds.put(it.very.mobile.R.id.tv_attuale_offerta, 7);
        sViewsWithIds.put(it.very.mobile.R.id.btn_prosegui_offer, 8);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public NewOfferFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 9-element array, indexed as sIncludes and
        // sViewsWithIds describe, which the other constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public NewOfferFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: slot 0 is cardview, slot 1 is details and
        // slot 2 is viewModel.offer, matching the switch in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[8]
            , (it.dalvara.dea.databinding.TalbeBexDetailsLayoutBinding) bindings[4]
            , (it.dalvara.dea.databinding.CardviewOfferBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvOfferShortText.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so every view is filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. Because 0x10 lies inside both
                // masks used in executeBindings (0x1c and 0x18), every block runs on the next
                // pass.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated as well, so the included layouts redraw along with this
        // one.
        cardview.invalidateAll();
        details.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardview.hasPendingBindings()) {
            return true;
        }
        if (details.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 33 is accepted. Any other id returns false, so the caller learns this
        // layout has no such variable.
        if (33 == variableId) {
            setViewModel((it.dalvara.dea.view.offer.change.TalbeBexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.offer.change.TalbeBexViewModel ViewModel) {
        // The reference is stored before flag 0x8 is raised, so the scheduled pass reads the new
        // model. 0x8 is in both masks, so both the details child and the offer views are
        // refreshed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children, so their LiveData observers follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.cardview.setLifecycleOwner(lifecycleOwner);
        this.details.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCardview((it.dalvara.dea.databinding.CardviewOfferBinding) object, fieldId);
            case 1 :
                return onChangeDetails((it.dalvara.dea.databinding.TalbeBexDetailsLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelOffer((androidx.lifecycle.MutableLiveData<it.dalvara.dea.view.offer.change.TalbeBexViewModel.SelectedOption>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCardview(it.dalvara.dea.databinding.CardviewOfferBinding Cardview, int fieldId) {
        // Only field id 0 marks the binding dirty; any other property id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetails(it.dalvara.dea.databinding.TalbeBexDetailsLayoutBinding Details, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOffer(androidx.lifecycle.MutableLiveData<it.dalvara.dea.view.offer.change.TalbeBexViewModel.SelectedOption> ViewModelOffer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // therefore sets fresh flags and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOfferOffertaShortText = null;
        it.dalvara.dea.view.offer.change.TalbeBexViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<it.dalvara.dea.view.offer.change.TalbeBexViewModel.SelectedOption> viewModelOffer = null;
        it.dalvara.dea.view.offer.change.TalbeBexViewModel.SelectedOption viewModelOfferOffer = null;
        it.dalvara.windmanager.model.offers.ChangeOrderOffer viewModelOfferOfferOferta = null;

        // The mask 0x1c is viewModel.offer (0x4), viewModel (0x8) and invalidateAll (0x10). A
        // change reported only by a child (0x1 or 0x2) does not recompute the offer.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.offer
                    viewModelOffer = viewModel.getOffer();
                }
                // This runs even when viewModelOffer is null, so slot 2 switches its observer to
                // the current LiveData or drops the old one. Without it, later offer values would
                // not reach onChangeViewModelOffer.
                updateLiveDataRegistration(2, viewModelOffer);


                // The reads form a null-guarded chain. Any missing link leaves the later locals
                // null, so the card gets a null offer and the text view gets null text.
                if (viewModelOffer != null) {
                    // read viewModel.offer.getValue()
                    viewModelOfferOffer = viewModelOffer.getValue();
                }


                if (viewModelOfferOffer != null) {
                    // read viewModel.offer.getValue().offerta
                    viewModelOfferOfferOferta = viewModelOfferOffer.getOfferta();
                }


                if (viewModelOfferOfferOferta != null) {
                    // read viewModel.offer.getValue().offerta.shortText
                    viewModelOfferOffertaShortText = viewModelOfferOfferOferta.getShortText();
                }
        }
        // The mask 0x18 is viewModel or invalidateAll. The details child only needs the model
        // reference, so a change to the offer value alone (0x4) skips it.
        if ((dirtyFlags & 0x18L) != 0) {

            this.details.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.cardview.setOffer(viewModelOfferOfferOferta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOfferShortText, viewModelOfferOffertaShortText);
        }
        // Each child runs its own pending bindings after this pass has pushed new values into it.
        executeBindingsOn(cardview);
        executeBindingsOn(details);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardview
        flag 1 (0x2L): details
        flag 2 (0x4L): viewModel.offer
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
