/*
 * Binds the dashboard fragment layout. It shows or hides the body-debt, very-wrong and footer
 * sections, the button and the bottom layout from Boolean LiveData on the view model, and turns
 * pull-to-refresh off while the button shows. It also hands the view model to four included
 * bindings and the offer item to the body-debt one. Setters and change handlers only set bits in
 * mDirtyFlags and request a rebind; executeBindings reads and clears those bits, recomputes only
 * the sections whose masks match, then runs each included binding's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all fan out to the six included bindings.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.dashboard.pager.OfferItem;
import it.dalvara.dea.widget.cardslider.CardSliderIndicator;
import it.dalvara.dea.widget.cardslider.CardSliderViewPager;

public class DashboardFragmentBindingImpl extends DashboardFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots. Each setIncludes call names the parent's slot and where its included
        // bindings land: inner layout 2 holds the footer (11), content layout 3 holds overlay,
        // header, very-wrong and body-debt (6, 7, 9, 10), bottom layout 4 holds the offer item
        // (8).
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, 
            new String[] {"dashboard_new_footer"},
            new int[] {11},
            new int[] {R.layout.dashboard_new_footer});
        sIncludes.setIncludes(3, 
            new String[] {"dashboard_new_overlay", "dashboard_new_header", "dashboard_very_wrong", "dashboard_body_debt"},
            new int[] {6, 7, 9, 10},
            new int[] {R.layout.dashboard_new_overlay, R.layout.dashboard_new_header, R.layout.dashboard_very_wrong, R.layout.dashboard_body_debt});
        sIncludes.setIncludes(4, 
            new String[] {"dashboard_offer_item"},
            new int[] {8},
            new int[] {R.layout.dashboard_offer_item});
        // Slots 12 to 14 are found by view id: background container, view pager and indicator.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_container, 12);
        sViewsWithIds.put(R.id.view_pager, 13);
        sViewsWithIds.put(R.id.indicator, 14);
    }
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ConstraintLayout innerLayout;

    public DashboardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public DashboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 local fields match onFieldChange ids 0 to 10. The slot order here must follow the
        // base constructor's parameter order, since each cast assumes the view kind mapBindings
        // put in that slot.
        super(bindingComponent, root, 11
            , (FrameLayout) bindings[12]
            , (DashboardBodyDebtBinding) bindings[10]
            , (DashboardVeryWrongBinding) bindings[9]
            , (DashboardNewFooterBinding) bindings[11]
            , (DashboardNewHeaderBinding) bindings[7]
            , (DashboardOfferItemBinding) bindings[8]
            , (CardSliderIndicator) bindings[14]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (DashboardNewOverlayBinding) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (SwipeRefreshLayout) bindings[1]
            , (CardSliderViewPager) bindings[13]
            );
        // Clears the binding tags on views mapBindings found by tag; slots 12 to 14 were found by
        // id instead.
        this.button.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (ConstraintLayout) bindings[2];
        this.innerLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 12 is in every mask in executeBindings, so one pass recomputes every section
                // and re-pushes the view model.
                mDirtyFlags = 0x1000L;
        }
        // Included bindings keep their own dirty flags, so each must be invalidated separately for
        // a full refresh to reach them.
        overlayBinding.invalidateAll();
        headerBinding.invalidateAll();
        offerItemBinding.invalidateAll();
        veryWrongBinding.invalidateAll();
        bodyDebtBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the included bindings are asked after it is
        // released, and any one with work makes this true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (overlayBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (offerItemBinding.hasPendingBindings()) {
            return true;
        }
        if (veryWrongBinding.hasPendingBindings()) {
            return true;
        }
        if (bodyDebtBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 33 is handled, by setViewModel; other ids return false.
        if (33 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 11 is in every mask, so a new view model re-fetches and re-registers all five
            // LiveData sources and re-pushes the model to the included bindings.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so LiveData observed inside them follows that
        // owner's lifecycle just as this binding's does.
        super.setLifecycleOwner(lifecycleOwner);
        overlayBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        offerItemBinding.setLifecycleOwner(lifecycleOwner);
        veryWrongBinding.setLifecycleOwner(lifecycleOwner);
        bodyDebtBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 2, 3, 4, 7 and 9 are the LiveData registered in executeBindings for body-debt,
        // footer, very-wrong, button and bottom-layout visibility; ids 0, 1, 5, 6, 8 and 10 take
        // included bindings. Unknown ids return false, so no rebind follows.
        switch (localFieldId) {
        case 0 :
            return onHeaderChanged((DashboardNewHeaderBinding) object, fieldId);
        case 1 :
            return onOfferItemChanged((DashboardOfferItemBinding) object, fieldId);
        case 2 :
            return onCardsVisibleChanged((MediatorLiveData<Boolean>) object, fieldId);
        case 3 :
            return onInactiveVisibleChanged((MediatorLiveData<Boolean>) object, fieldId);
        case 4 :
            return onOfferVisibleChanged((MediatorLiveData<Boolean>) object, fieldId);
        case 5 :
            return onOverlayChanged((DashboardNewOverlayBinding) object, fieldId);
        case 6 :
            return onBodyDebtChanged((DashboardBodyDebtBinding) object, fieldId);
        case 7 :
            return onRefreshEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
        case 8 :
            return onFooterChanged((DashboardNewFooterBinding) object, fieldId);
        case 9 :
            return onWrongVisibleChanged((MediatorLiveData<Boolean>) object, fieldId);
        case 10 :
            return onVeryWrongChanged((DashboardVeryWrongBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onOverlayChanged(DashboardNewOverlayBinding OverlayBinding, int fieldId) {
        // Bits set by handlers for included bindings (0x1, 0x2, 0x20, 0x40, 0x100, 0x400) fall
        // outside every mask in executeBindings, so on their own they lead only to the
        // executeBindingsOn calls at its end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHeaderChanged(DashboardNewHeaderBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOfferItemChanged(DashboardOfferItemBinding OfferItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCardsVisibleChanged(MediatorLiveData<Boolean> ViewModelCardsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInactiveVisibleChanged(MediatorLiveData<Boolean> ViewModelInactiveVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOfferVisibleChanged(MediatorLiveData<Boolean> ViewModelOfferVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRefreshEnabledChanged(MutableLiveData<Boolean> ViewModelRefreshEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBodyDebtChanged(DashboardBodyDebtBinding BodyDebtBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFooterChanged(DashboardNewFooterBinding FooterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onWrongVisibleChanged(MediatorLiveData<Boolean> ViewModelWrongVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVeryWrongChanged(DashboardVeryWrongBinding VeryWrongBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means bits set while views are written start a new
        // pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardViewModel viewModel = this.viewModel;
        int bodyDebtVisibility = 0;
        int footerVisibility = 0;
        OfferItem viewModelOfferItem = null;
        int veryWrongVisibility = 0;
        boolean refreshEnabled = false;
        int buttonVisibility = 0;
        int bottomLayoutVisibility = 0;

        // 0x1a9c gathers bits 2, 3, 4, 7, 9, 11 and 12. Example: the button LiveData fires and
        // onFieldChange(7) sets 0x80, which matches this mask and, below, only 0x1880, so only the
        // button and refresh state are recomputed.
        if ((dirtyFlags & 0x1a9cL) != 0) {


            // Bit 2 plus the view-model and invalidate-all bits; 0x1808, 0x1810, 0x1880 and 0x1a00
            // follow the same pattern for the other sections.
            if ((dirtyFlags & 0x1804L) != 0) {

                    LiveData<Boolean> viewModelBodyDebtVisible = null;
                    if (viewModel != null) {
                        viewModelBodyDebtVisible = viewModel.getBodyDebtVisible();
                    }
                    // Points local field 2 at the current LiveData so its later changes reach
                    // onFieldChange; with no view model it receives null.
                    updateLiveDataRegistration(2, viewModelBodyDebtVisible);

                    // safeUnbox turns a null Boolean into false, so a missing view model, LiveData
                    // or value hides the section.
                    boolean bodyDebtVisible = ViewDataBinding.safeUnbox(viewModelBodyDebtVisible != null ? viewModelBodyDebtVisible.getValue() : null);
                if((dirtyFlags & 0x1804L) != 0) {
                    if(bodyDebtVisible) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    bodyDebtVisibility = (bodyDebtVisible) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    LiveData<Boolean> viewModelFooterVisible = null;
                    if (viewModel != null) {
                        viewModelFooterVisible = viewModel.getFooterVisible();
                    }
                    updateLiveDataRegistration(3, viewModelFooterVisible);

                    boolean footerVisible = ViewDataBinding.safeUnbox(viewModelFooterVisible != null ? viewModelFooterVisible.getValue() : null);
                if((dirtyFlags & 0x1808L) != 0) {
                    if(footerVisible) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    footerVisibility = (footerVisible) ? (View.VISIBLE) : (View.GONE);
            }
            // The offer item is read only on a new view model or full invalidation; it is not
            // registered for observation, so later changes to it wait for one of those.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                    viewModelOfferItem = viewModel.getOfferItem();
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    LiveData<Boolean> viewModelVeryWrongVisible = null;
                    if (viewModel != null) {
                        viewModelVeryWrongVisible = viewModel.getVeryWrongVisible();
                    }
                    updateLiveDataRegistration(4, viewModelVeryWrongVisible);

                    boolean veryWrongVisible = ViewDataBinding.safeUnbox(viewModelVeryWrongVisible != null ? viewModelVeryWrongVisible.getValue() : null);
                if((dirtyFlags & 0x1810L) != 0) {
                    if(veryWrongVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    veryWrongVisibility = (veryWrongVisible) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    LiveData<Boolean> viewModelButtonVisible = null;
                    if (viewModel != null) {
                        viewModelButtonVisible = viewModel.getButtonVisible();
                    }
                    updateLiveDataRegistration(7, viewModelButtonVisible);

                    // One read drives two outputs: true shows the button and disables refresh,
                    // while false, including a null value, hides the button and enables refresh.
                    boolean buttonVisible = ViewDataBinding.safeUnbox(viewModelButtonVisible != null ? viewModelButtonVisible.getValue() : null);
                if((dirtyFlags & 0x1880L) != 0) {
                    if(buttonVisible) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // pull-to-refresh is only enabled while the button is hidden
                    refreshEnabled = !buttonVisible;
                    buttonVisibility = (buttonVisible) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    LiveData<Boolean> viewModelBottomLayoutVisible = null;
                    if (viewModel != null) {
                        viewModelBottomLayoutVisible = viewModel.getBottomLayoutVisible();
                    }
                    updateLiveDataRegistration(9, viewModelBottomLayoutVisible);

                    boolean bottomLayoutVisible = ViewDataBinding.safeUnbox(viewModelBottomLayoutVisible != null ? viewModelBottomLayoutVisible.getValue() : null);
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(bottomLayoutVisible) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                    bottomLayoutVisibility = (bottomLayoutVisible) ? (View.VISIBLE) : (View.GONE);
            }
        }
        // Visibility of an included layout is set on its root view, since the binding object is
        // not itself a view.
        if ((dirtyFlags & 0x1804L) != 0) {
            this.bodyDebtBinding.getRoot().setVisibility(bodyDebtVisibility);
        }
        // The offer-item and very-wrong bindings receive neither the view model nor the offer item
        // here.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.bodyDebtBinding.setViewModel(viewModel);
            this.bodyDebtBinding.setOfferItem(viewModelOfferItem);
            this.footerBinding.setModel(viewModel);
            this.headerBinding.setViewModel(viewModel);
            this.overlayBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.veryWrongBinding.getRoot().setVisibility(veryWrongVisibility);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.footerBinding.getRoot().setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            this.button.setVisibility(buttonVisibility);
            this.refreshLayout.setEnabled(refreshEnabled);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
        }
        // Runs after the setters above, so each included binding binds the view model it was just
        // given within this same pass.
        executeBindingsOn(overlayBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(offerItemBinding);
        executeBindingsOn(veryWrongBinding);
        executeBindingsOn(bodyDebtBinding);
        executeBindingsOn(footerBinding);
    }
    // bits 0-10: observed fields, bit 11: view model, bit 12: invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
