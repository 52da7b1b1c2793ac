/*
 * Binds the dashboard screen to a DashboardViewModel. Views and include bindings are taken from
 * the array that mapBindings fills, and pending work is tracked as bits in mDirtyFlags, guarded by
 * the object lock. setViewModel sets bit 0x800, observed LiveData or include changes arrive
 * through onFieldChange and set one bit each, and invalidateAll sets 0x1000. executeBindings
 * clears the bits and reads five Boolean LiveData values for section visibility and refresh state.
 * It then passes the model to the includes and runs their bindings. The six includes also receive
 * invalidation, lifecycle owner and pending checks from this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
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
import it.dalvara.dea.widget.cardslider.CardSliderIndicator;
import it.dalvara.dea.widget.cardslider.CardSliderViewPager;
import app.dashboard2.DashboardOffer;

public class DashboardBinding3 extends DashboardBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 16 is the size of the bindings array. Each setIncludes call maps a container slot to
        // the layouts included in it, for example container slot 3 holds two includes whose
        // bindings land in slots 10 and 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2, 
            new String[] {"dashboard_new_footer"},
            new int[] {12},
            new int[] {R.layout.dashboard_new_footer});
        sIncludes.setIncludes(3, 
            new String[] {"dashboard_very_wrong", "dashboard_body_debt"},
            new int[] {10, 11},
            new int[] {R.layout.dashboard_very_wrong,
                R.layout.dashboard_body_debt});
        sIncludes.setIncludes(4, 
            new String[] {"dashboard_new_overlay", "dashboard_new_header"},
            new int[] {7, 8},
            new int[] {R.layout.dashboard_new_overlay,
                R.layout.dashboard_new_header});
        sIncludes.setIncludes(5, 
            new String[] {"dashboard_offer_item"},
            new int[] {9},
            new int[] {R.layout.dashboard_offer_item});
        // Views located by id rather than by layout tag are put in slots 13 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_container, 13);
        sViewsWithIds.put(R.id.view_pager, 14);
        sViewsWithIds.put(R.id.indicator, 15);
    }
    // Bit set of pending binding changes; 0x1000 requests a full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout backgroundContainer;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Fills all 16 slots first, then delegates, so both constructors end in the same state.
     */
    public DashboardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public DashboardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local fields and matches ids 0 to 10 in onFieldChange.
        // Each cast reads the slot that sIncludes or sViewsWithIds assigned, for example slot 11
        // is the dashboard_body_debt include.
        super(bindingComponent, root, 11
            , (FrameLayout) bindings[13]
            , (DashboardBodyDebtBinding) bindings[11]
            , (DashboardVeryWrongBinding) bindings[10]
            , (DashboardBinding9) bindings[12]
            , (DashboardBinding) bindings[8]
            , (DashboardBinding13) bindings[9]
            , (CardSliderIndicator) bindings[15]
            , (AppCompatButton) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (DashboardNewOverlayBinding) bindings[7]
            , (FrameLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (SwipeRefreshLayout) bindings[1]
            , (CardSliderViewPager) bindings[14]
            );
        this.backgroundContainer = (FrameLayout) bindings[0];
        // Clears the layout tag once the view is held in a field.
        this.backgroundContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        // Registers each include as contained by this binding, so their rebind requests are routed
        // through this one.
        setContainedBinding(this.headerSection);
        setContainedBinding(this.summarySection);
        setContainedBinding(this.promoSection);
        setContainedBinding(this.balanceSection);
        setContainedBinding(this.offerSection);
        this.actionButton.setTag(null);
        this.bottomLayout.setTag(null);
        setContainedBinding(this.bannerView);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.refreshLayout.setTag(null);
        // Tags the root view with this binding so it can be found from the view later.
        setRootTag(root);
        // Schedules the first full bind, and no view shows model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x1000 alone is enough: every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x1000L;
        }
        // Each include is invalidated too, so a full rebind also refreshes their own views.
        bannerView.invalidateAll();
        balanceSection.invalidateAll();
        offerSection.invalidateAll();
        summarySection.invalidateAll();
        headerSection.invalidateAll();
        promoSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bannerView.hasPendingBindings()) {
            return true;
        }
        if (balanceSection.hasPendingBindings()) {
            return true;
        }
        if (offerSection.hasPendingBindings()) {
            return true;
        }
        if (summarySection.hasPendingBindings()) {
            return true;
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (promoSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 49 is recognised. Any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        // The model is stored before bit 0x800 is set, so a rebind that runs after requestRebind
        // sees the new value. Every section mask contains 0x800, so all five LiveData sources are
        // fetched again and registered again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies listeners of property 49 on this binding before the rebind is requested.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each include, so their LiveData observers follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.bannerView.setLifecycleOwner(lifecycleOwner);
        this.balanceSection.setLifecycleOwner(lifecycleOwner);
        this.offerSection.setLifecycleOwner(lifecycleOwner);
        this.summarySection.setLifecycleOwner(lifecycleOwner);
        this.headerSection.setLifecycleOwner(lifecycleOwner);
        this.promoSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which observed object changed. Each id sets the dirty bit 1 << id, for
        // example id 7 sets 0x80 and id 9 sets 0x200. Ids outside 0 to 10 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBalanceSection((DashboardBinding) object, fieldId);
            case 1 :
                return onTalbeBexSection((DashboardBinding13) object, fieldId);
            case 2 :
                return onChangeShowDebitFlag((MediatorLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeShowBonus((MediatorLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeShowReferral((MediatorLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeBannerView((DashboardNewOverlayBinding) object, fieldId);
            case 6 :
                return onChangeHeaderSection((DashboardBodyDebtBinding) object, fieldId);
            case 7 :
                return onChangeActivationPending((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangePromoSection((DashboardBinding9) object, fieldId);
            case 9 :
                return onChangeShowTopUp((MediatorLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeSummarySection((DashboardVeryWrongBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0. Other field ids return false and leave the flags
     * unchanged, while returning true reports that a rebind is needed.
     */
    public final boolean onChangeBalanceSection(DashboardBinding ModelOrOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTalbeBexSection(DashboardBinding13 ModelOrOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches registration id 2, which executeBindings ties to the debit LiveData.
     */
    public final boolean onChangeShowDebitFlag(MediatorLiveData<Boolean> ModelOrOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowBonus(MediatorLiveData<Boolean> ModelOrOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowReferral(MediatorLiveData<Boolean> ModelOrOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBannerView(DashboardNewOverlayBinding ModelOrOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderSection(DashboardBodyDebtBinding ModelOrOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives both the action button visibility and whether pull-to-refresh is enabled.
     */
    public final boolean onChangeActivationPending(MutableLiveData<Boolean> ModelOrOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePromoSection(DashboardBinding9 ModelOrOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowTopUp(MediatorLiveData<Boolean> ModelOrOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSummarySection(DashboardVeryWrongBinding ModelOrOverlay, int fieldId) {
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
        // Takes a snapshot and clears the bits under the lock, so bits that observers set during
        // this pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; every step below uses this local, so a setViewModel during the pass only
        // takes effect on the next rebind.
        DashboardViewModel viewModel = mViewModel;
        int showDebitVisibility;
        int showBonusVisibility;
        DashboardOffer viewModelLastOffer;
        int showReferralVisibility;
        boolean refreshEnabled;
        int activationPendingVisibility;
        int showTopUpVisibility;

        // 0x1a9c is the union of the full-rebind bit 0x1000, the model bit 0x800 and the LiveData
        // bits 0x4, 0x8, 0x10, 0x80 and 0x200. If none of these is set, no value below needs
        // recomputing.
        if ((dirtyFlags & 0x1a9cL) != 0) {
            // Example: when only the debit LiveData changed, dirtyFlags is 0x4. Then 0x4 & 0x1804
            // is non-zero, every other section mask gives zero, and only this section is
            // recomputed and applied.
            long showDebitDirty = dirtyFlags & 0x1804L;
            if (showDebitDirty != 0) {
                LiveData<Boolean> modelShowDebitFlag = null;
                if (viewModel != null) {
                    modelShowDebitFlag = viewModel.getShowDebitFlag();
                }
                // Registers local field 2 on the current LiveData, so a new model's source
                // replaces the old one as the trigger for onChangeShowDebitFlag.
                updateLiveDataRegistration(2, modelShowDebitFlag);
                // safeUnbox turns a null Boolean into false, so a null model, a null LiveData or
                // an unset value all give GONE.
                boolean showDebit = ViewDataBinding.safeUnbox(modelShowDebitFlag != null ? modelShowDebitFlag.getValue() : null);
                if (showDebitDirty != 0) {
                    dirtyFlags |= showDebit ? 0x40000L : 0x20000L;
                }
                showDebitVisibility = showDebit ? View.VISIBLE : View.GONE;
            } else {
                // Placeholder only: the view update for this section is guarded by the same mask,
                // so this 0 is never applied.
                showDebitVisibility = 0;
            }
            long showBonusDirty = dirtyFlags & 0x1808L;
            if (showBonusDirty != 0) {
                LiveData<Boolean> modelShowBonus = null;
                if (viewModel != null) {
                    modelShowBonus = viewModel.getShowBonus();
                }
                updateLiveDataRegistration(3, modelShowBonus);
                boolean showBonus = ViewDataBinding.safeUnbox(modelShowBonus != null ? modelShowBonus.getValue() : null);
                if (showBonusDirty != 0) {
                    dirtyFlags |= showBonus ? 0x10000L : 0x8000L;
                }
                showBonusVisibility = showBonus ? View.VISIBLE : View.GONE;
            } else {
                showBonusVisibility = 0;
            }
            // The last offer is read directly rather than observed, so it is refreshed only on a
            // new model or a full rebind.
            viewModelLastOffer = (dirtyFlags & 0x1800L) != 0 && viewModel != null ? viewModel.getLastOffer() : null;
            long showReferralDirty = dirtyFlags & 0x1810L;
            if (showReferralDirty != 0) {
                LiveData<Boolean> modelShowReferral = null;
                if (viewModel != null) {
                    modelShowReferral = viewModel.getShowReferral();
                }
                updateLiveDataRegistration(4, modelShowReferral);
                boolean showReferral = ViewDataBinding.safeUnbox(modelShowReferral != null ? modelShowReferral.getValue() : null);
                if (showReferralDirty != 0) {
                    dirtyFlags |= showReferral ? 0x4000L : 0x2000L;
                }
                showReferralVisibility = showReferral ? View.VISIBLE : View.GONE;
            } else {
                showReferralVisibility = 0;
            }
            long activationPendingDirty = dirtyFlags & 0x1880L;
            if (activationPendingDirty != 0) {
                LiveData<Boolean> modelActivationPending = null;
                if (viewModel != null) {
                    modelActivationPending = viewModel.getActivationPending();
                }
                updateLiveDataRegistration(7, modelActivationPending);
                boolean activationPending = ViewDataBinding.safeUnbox(modelActivationPending != null ? modelActivationPending.getValue() : null);
                if (activationPendingDirty != 0) {
                    dirtyFlags |= activationPending ? 0x100000L : 0x80000L;
                }
                // While activation is pending, pull-to-refresh is off and the action button is
                // shown. Otherwise refresh is on and the button is GONE.
                refreshEnabled = !activationPending;
                activationPendingVisibility = activationPending ? View.VISIBLE : View.GONE;
            } else {
                activationPendingVisibility = 0;
                refreshEnabled = false;
            }
            long showTopUpDirty = dirtyFlags & 0x1a00L;
            if (showTopUpDirty != 0) {
                LiveData<Boolean> modelShowTopUp = null;
                if (viewModel != null) {
                    modelShowTopUp = viewModel.getShowTopUp();
                }
                updateLiveDataRegistration(9, modelShowTopUp);
                boolean showTopUp = ViewDataBinding.safeUnbox(modelShowTopUp != null ? modelShowTopUp.getValue() : null);
                if (showTopUpDirty != 0) {
                    dirtyFlags |= showTopUp ? 0x400000L : 0x200000L;
                }
                showTopUpVisibility = showTopUp ? View.VISIBLE : View.GONE;
            } else {
                showTopUpVisibility = 0;
            }
        } else {
            viewModelLastOffer = null;
            showDebitVisibility = 0;
            showBonusVisibility = 0;
            showTopUpVisibility = 0;
            activationPendingVisibility = 0;
            refreshEnabled = false;
            showReferralVisibility = 0;
        }
        // Each view update runs only when its own LiveData bit, the model bit or the full-rebind
        // bit is set, the same mask that computed its value.
        if ((dirtyFlags & 0x1804L) != 0) {
            this.headerSection.getRoot().setVisibility(showDebitVisibility);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // A new model or a full rebind reaches four includes here, and offerSection and
            // summarySection receive no model from this binding.
            this.headerSection.setViewModel(viewModel);
            this.headerSection.setLastOffer(viewModelLastOffer);
            this.promoSection.setViewModel(viewModel);
            this.balanceSection.setViewModel(viewModel);
            this.bannerView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.summarySection.getRoot().setVisibility(showReferralVisibility);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.promoSection.getRoot().setVisibility(showBonusVisibility);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            this.actionButton.setVisibility(activationPendingVisibility);
            this.refreshLayout.setEnabled(refreshEnabled);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.footerLayout.setVisibility(showTopUpVisibility);
        }
        // Runs the pending bindings of each include after this binding's updates, so the model and
        // last offer set above are bound in the same pass.
        executeBindingsOn(bannerView);
        executeBindingsOn(balanceSection);
        executeBindingsOn(offerSection);
        executeBindingsOn(summarySection);
        executeBindingsOn(headerSection);
        executeBindingsOn(promoSection);
    }
}
