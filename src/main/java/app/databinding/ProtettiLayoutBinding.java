/*
 * Binds a VeryProtettiViewModel to a nested-scroll layout that holds two included card bindings,
 * watching the model's offer and loading LiveData. Setters and LiveData callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings snapshots those bits, re-reads the
 * affected LiveData, sets visibility on contentFrame, cardRoot and footerContainer, and hands the
 * current offer to both included bindings before running them. Invalidation, pending checks and
 * the lifecycle owner are also forwarded to the two includes, so parent and children stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ProtettiLayoutBinding extends app.databinding.VeryProtettiBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // There are 11 slots in all. setIncludes(2, …, {4}, …) means the view in slot 2 (cardRoot)
        // holds an include whose binding goes to slot 4. Likewise, slot 3 (footerContainer) holds
        // the include bound into slot 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(2, new String[] {"cardview_without_ribbon_addon_security"},
            new int[] {4}, new int[] {it.very.mobile.R.layout.cardview_without_ribbon_addon_security});
        includedLayouts.setIncludes(3, new String[] {"cardview_with_ribbon_addon_security"},
            new int[] {5}, new int[] {it.very.mobile.R.layout.cardview_with_ribbon_addon_security});
        // Views found by id take slots 6–10, and all five are passed to the superclass
        // constructor.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(it.very.mobile.R.id.txtAggiungiOpzione, 6);
        viewIdMap.put(it.very.mobile.R.id.txtScopri, 7);
        viewIdMap.put(it.very.mobile.R.id.txtDetails, 8);
        viewIdMap.put(it.very.mobile.R.id.txtTerminiECondizioni, 9);
        viewIdMap.put(it.very.mobile.R.id.btnActive, 10);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollRoot;
    @NonNull
    public final android.widget.FrameLayout cardRoot;
    @Nullable
    public final app.databinding.HeaderBinding cardWithoutRibbon;
    @NonNull
    public final android.widget.FrameLayout footerContainer;
    @Nullable
    public final app.databinding.ItemBinding cardWithRibbon;

    /**
     * mapBindings fills an 11-element array, putting the two included bindings in slots 4 and 5 as
     * binding objects rather than views.
     */
    public ProtettiLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    public ProtettiLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super matches the two LiveData slots used in executeBindings: 0 for
        // offer and 1 for loading. Slot 1 and the id-mapped views go to super in the order its
        // constructor expects, for example slot 8 before slot 7.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.contentFrame.setTag(null);
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.cardRoot = (android.widget.FrameLayout) bindings[2];
        this.cardRoot.setTag(null);
        // setContainedBinding attaches each included binding to this one as its container; the
        // same is done for cardWithRibbon below.
        this.cardWithoutRibbon = (app.databinding.HeaderBinding) bindings[4];
        setContainedBinding(this.cardWithoutRibbon);
        this.footerContainer = (android.widget.FrameLayout) bindings[3];
        this.footerContainer.setTag(null);
        this.cardWithRibbon = (app.databinding.ItemBinding) bindings[5];
        setContainedBinding(this.cardWithRibbon);
        setRootTag(root);
        // Sets 0x8, which is in every mask, and invalidates both includes, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 alone, then invalidates both includes, because their dirty state is
                // kept separately from this binding's.
                mDirtyFlags = 0x8L;
        }
        cardWithoutRibbon.invalidateAll();
        cardWithRibbon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either include has unbound changes. The includes are checked
        // because executeBindings here also runs theirs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardWithoutRibbon.hasPendingBindings()) {
            return true;
        }
        if (cardWithRibbon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 49 is accepted, cast to VeryProtettiViewModel; other ids return false.
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.veryprotetti.VeryProtettiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.veryprotetti.VeryProtettiViewModel ViewModel) {
        // A null model is allowed and yields contentFrame GONE, cardRoot VISIBLE, footerContainer
        // GONE and a null offer for both includes.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xe masks, so a new model re-reads offer and loading and
            // re-sends the offer to both includes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to both included bindings, so any LiveData they bind is
        // observed on the same lifecycle as this binding's own.
        super.setLifecycleOwner(lifecycleOwner);
        cardWithoutRibbon.setLifecycleOwner(lifecycleOwner);
        cardWithRibbon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is getOffer's LiveData and slot 1 is getLoading's. True from either callback
        // makes the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onTalbeBexViewModel((androidx.lifecycle.MutableLiveData<app.changeorder.ChangeOrderOffer>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the id LiveData changes use. ORs in 0x1, so the 0xd branches rerun
     * and both includes receive the new offer.
     */
    public final boolean onTalbeBexViewModel(androidx.lifecycle.MutableLiveData<app.changeorder.ChangeOrderOffer> OfferViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with 0x2, selecting only the 0xe branches that swap cardRoot and
     * footerContainer.
     */
    public final boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and zero under the lock, so bits set during this pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.dalvara.dea.view.veryprotetti.VeryProtettiViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<app.changeorder.ChangeOrderOffer> viewModelOffer = null;
        app.changeorder.ChangeOrderOffer viewModelOfferGetValue = null;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelLoading = null;
        int viewModelLoadingCardRootAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingInt8 = 0;
        boolean viewModelLoadingGetValue = false;
        int viewModelLoadingFooterContainerAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingInt0 = 0;
        int viewModelOfferContentFrameAndroidxDatabindingViewDataBindingSafeUnboxViewModelOfferGetValueJavaLangObjectNullInt8Int0 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOfferGetValueJavaLangObjectNull = false;

        // 0xf covers every flag. The inner masks 0xd and 0xe split the work between offer and
        // loading.
        if ((dirtyFlags & 0xfL) != 0) {


            // Offer branch. Only whether the offer is null matters for visibility: any non-null
            // ChangeOrderOffer shows contentFrame, and a null value or null LiveData hides it
            // (GONE).
            if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.offer
                            viewModelOffer = viewModel.getOffer();
                        }
                        // Slot 0 is re-registered each time. A null model registers null and drops
                        // the earlier observer.
                        updateLiveDataRegistration(0, viewModelOffer);


                        if (viewModelOffer != null) {
                            // read viewModel.offer.getValue()
                            viewModelOfferGetValue = viewModelOffer.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.offer.getValue() != null)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelOfferGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOfferGetValue != null);
                    // The null comparison is already a plain boolean, so safeUnbox cannot meet
                    // null here, and the VISIBLE/GONE choice follows it directly.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelOfferGetValueJavaLangObjectNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.offer.getValue() != null) ? View.VISIBLE : View.GONE
                        viewModelOfferContentFrameAndroidxDatabindingViewDataBindingSafeUnboxViewModelOfferGetValueJavaLangObjectNullInt8Int0 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelOfferGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Loading branch. True shows footerContainer and hides cardRoot; false or null does
            // the reverse, so exactly one of the two is visible after each pass.
            if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        // Slot 1 now follows getLoading, and its changes come back through
                        // onChangeViewModelLoading with bit 0x2.
                        updateLiveDataRegistration(1, viewModelLoading);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading)
                        viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelLoadingGetValue) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read (viewModel.loading) ? (View.VISIBLE) : (View.GONE)
                    viewModelLoadingFooterContainerAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingInt0 = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading) ? View.GONE : View.VISIBLE
                    viewModelLoadingCardRootAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingInt8 = ((viewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The offer value itself, possibly null, goes to both includes: setViewModel on
        // cardWithoutRibbon and setModel on cardWithRibbon.
        if ((dirtyFlags & 0xdL) != 0) {

            this.contentFrame.setVisibility(viewModelOfferContentFrameAndroidxDatabindingViewDataBindingSafeUnboxViewModelOfferGetValueJavaLangObjectNullInt8Int0);
            this.cardWithoutRibbon.setViewModel(viewModelOfferGetValue);
            this.cardWithRibbon.setModel(viewModelOfferGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // cardRoot and footerContainer always receive opposite visibilities from the same
            // loading read.
            this.cardRoot.setVisibility(viewModelLoadingCardRootAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingInt8);
            this.footerContainer.setVisibility(viewModelLoadingFooterContainerAndroidxDatabindingViewDataBindingSafeUnboxViewModelLoadingInt0);
        }
        // Runs each include's pending bindings after it has received the offer above, so the
        // includes bind in this same pass. These calls must stay after the setViewModel and
        // setModel calls so the includes see the current offer.
        executeBindingsOn(cardWithoutRibbon);
        executeBindingsOn(cardWithRibbon);
    }
    // dirty flags: 0x1 offer, 0x2 loading, 0x4 viewModel, 0x8 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
