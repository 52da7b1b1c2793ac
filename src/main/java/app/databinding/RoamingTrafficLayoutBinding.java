/*
 * Binds two view models at once to a roaming-traffic panel: a DashboardViewModel as variable 20
 * and a DetailsViewModel as variable 49. Five LiveData values are watched. mgmEnabled and
 * bonusEligible come from the dashboard model; loading, roamingUsage and roamingAllowance come
 * from the details model. Each change ORs one bit into mDirtyFlags, and executeBindings then
 * recomputes only the branches whose masks contain that bit. The results go to visibility calls
 * and to the app's setUnlimitedLabel, setUnlimitedValue and setValueText adapters. The constructor
 * maps nine view slots, clears their tags and invalidates everything for the first full pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RoamingTrafficLayoutBinding extends app.databinding.DashboardDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Only slots 7 and 8 are found by id, and both go straight to the superclass. Slots 0–6
        // come from binding tags.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(it.very.mobile.R.id.roaming_traffic_layout, 7);
        viewIdMap.put(it.very.mobile.R.id.roaming_traffic_tooltip, 8);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView roamingTrafficText;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat roamingTrafficContainer;

    public RoamingTrafficLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-element array, slots 0–8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    public RoamingTrafficLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to super matches LiveData slots 0–4 used by updateLiveDataRegistration in
        // executeBindings.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.container.setTag(null);
        // roamingTrafficText (slot 2) and roamingTrafficContainer (slot 3) are the only views this
        // subclass stores itself. Their tags are cleared like those of the five tagged superclass
        // views.
        this.roamingTrafficText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.roamingTrafficText.setTag(null);
        this.roamingTrafficContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.roamingTrafficContainer.setTag(null);
        this.leftLayout.setTag(null);
        this.secondLabel.setTag(null);
        this.firstLabel.setTag(null);
        setRootTag(root);
        // 0x80 is in every mask of executeBindings, so this first pass binds all views even before
        // either model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 alone; because every mask includes it, no other bit is needed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Two ids are accepted: 20 for the dashboard model and 49 for the details model. Any other
        // id returns false, and a value of the wrong type fails at its cast.
        boolean variableSet = true;
        if (20 == variableId) {
            setDashboardViewModel((it.dalvara.dea.view.dashboard.DashboardViewModel) variable);
        }
        else if (49 == variableId) {
            setDetailsViewModel((it.dalvara.dea.view.details.DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDashboardViewModel(@Nullable it.dalvara.dea.view.dashboard.DashboardViewModel DashboardViewModel) {
        this.mDashboardViewModel = DashboardViewModel;
        synchronized(this) {
            // 0x20 is in the 0xa1, 0xa8 and 0xec masks but not in 0xc2 or 0xd0. Swapping the
            // dashboard model therefore leaves titleText and firstLabel untouched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setDetailsViewModel(@Nullable it.dalvara.dea.view.details.DetailsViewModel DetailsViewModel) {
        this.mDetailsViewModel = DetailsViewModel;
        synchronized(this) {
            // 0x40 is in the 0xc2, 0xec and 0xd0 masks but not in 0xa1 or 0xa8. A new details
            // model therefore rebinds titleText, firstLabel and secondLabel, and leaves
            // roamingTrafficText and the mgmEnabled visibility swap untouched.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateLiveDataRegistration calls: 0 mgmEnabled, 1 loading, 2
        // roamingUsage, 3 bonusEligible, 4 getRoamingAllowance. For example, a roamingUsage change
        // arrives as slot 2 and is handled by onChangeDetailsViewModelTotalGiga, which sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeDashboardViewModelRoamingEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeDetailsViewModelHideConsumption((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeDetailsViewModelTotalGiga((androidx.lifecycle.MutableLiveData<Long>) object, fieldId);
            case 3 :
                return onChangeDashboardViewModelTooltip((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeDetailsViewModelRemaining((androidx.lifecycle.MutableLiveData<Long>) object, fieldId);
        }
        return false;
    }
    /**
     * Each callback below reacts only to fieldId 0, the id LiveData changes use, and ORs in one
     * bit. This one sets 0x1, which among the branches only 0xa1 includes.
     */
    public final boolean onChangeDashboardViewModelRoamingEnabled(androidx.lifecycle.MutableLiveData<Boolean> DashboardViewModelRoamingEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8 for bonusEligible (slot 3). 0x8 is in both 0xec and 0xa8, so roamingTrafficText and
     * secondLabel are both rebound.
     */
    public final boolean onChangeDashboardViewModelTooltip(androidx.lifecycle.MutableLiveData<Boolean> DashboardViewModelTooltip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 for loading (slot 1), which selects only the 0xc2 branch that swaps titleText and
     * firstLabel visibility.
     */
    public final boolean onChangeDetailsViewModelHideConsumption(androidx.lifecycle.MutableLiveData<Boolean> DetailsViewModelHideConsumption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4 for roamingUsage (slot 2). 0x4 is in 0xec but not in 0xa8, so secondLabel is
     * rebound while roamingTrafficText is not.
     */
    public final boolean onChangeDetailsViewModelTotalGiga(androidx.lifecycle.MutableLiveData<Long> DetailsViewModelTotalGiga, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 for getRoamingAllowance (slot 4), which selects only the 0xd0 branch that sets
     * firstLabel's text.
     */
    public final boolean onChangeDetailsViewModelRemaining(androidx.lifecycle.MutableLiveData<Long> DetailsViewModelRemaining, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        // Both models are read once into locals. Either may be null on its own, and each branch
        // null-checks only the model it reads.
        it.dalvara.dea.view.dashboard.DashboardViewModel dashboardViewModel = mDashboardViewModel;
        androidx.lifecycle.MutableLiveData<Boolean> dashboardViewModelRoamingEnabled = null;
        int containerAndroidxDatabindingViewDataBindingSafeUnboxDashboardViewModelRoamingEnabledGetValueInt8Int0 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDashboardViewModelRoamingEnabledGetValue = false;
        int leftLayoutAndroidxDatabindingViewDataBindingSafeUnboxDashboardViewModelRoamingEnabledGetValueInt0Int8 = 0;
        java.lang.Boolean bonusEligible = null;
        it.dalvara.dea.view.details.DetailsViewModel detailsViewModel = mDetailsViewModel;
        int detailsViewModelRoamingUsageVisibilityElseRoamingTrafficTextJavaLangObjectNullInt0 = 0;
        androidx.lifecycle.MutableLiveData<Long> detailsViewModelBonusEligible = null;
        androidx.lifecycle.MutableLiveData<Long> detailsViewModelTotalGiga = null;
        androidx.lifecycle.MutableLiveData<Boolean> detailsViewModelHideConsumption = null;
        long androidxDatabindingViewDataBindingSafeUnboxDetailsViewModelTotalGigaGetValueObjectNull = 0;
        int detailsViewModelDetailsRoamingUsageVisibilityElseRoamingTrafficTextJavaLangObjectNullInt8 = 0;
        long androidxDatabindingViewDataBindingSafeUnboxDetailsViewModelBonusEligibleGetValueObjectNull = 0;
        boolean detailsViewModelHideConsumptionGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dashboardViewModelBonusEligible = null;

        // First group, reading the details model. 0xfe leaves out only 0x1, which none of the
        // three inner masks uses.
        if ((dirtyFlags & 0xfeL) != 0) {


            // Runs for loading (0x2), a new details model (0x40) or invalidate-all (0x80).
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (detailsViewModel != null) {
                        // read detailsViewModel.loading
                        detailsViewModelHideConsumption = detailsViewModel.getLoading();
                    }
                    // Slot 1 is re-registered each run; a null details model registers null and
                    // drops the old observer.
                    updateLiveDataRegistration(1, detailsViewModelHideConsumption);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailsViewModel.loading)
                    detailsViewModelHideConsumptionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(detailsViewModelHideConsumption != null ? detailsViewModelHideConsumption.getValue() : null);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(detailsViewModelHideConsumptionGetValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailsViewModel.loading) ? View.VISIBLE : View.GONE
                    detailsViewModelRoamingUsageVisibilityElseRoamingTrafficTextJavaLangObjectNullInt0 = ((detailsViewModelHideConsumptionGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailsViewModel.loading) ? View.GONE : View.VISIBLE
                    detailsViewModelDetailsRoamingUsageVisibilityElseRoamingTrafficTextJavaLangObjectNullInt8 = ((detailsViewModelHideConsumptionGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Shares mask 0xec with the bonusEligible branch below because setUnlimitedValue takes
            // both values. For example, if only bonusEligible changes (0x8), roamingUsage is
            // re-read here, bonusEligible below, and secondLabel gets both. A null LiveData or
            // value unboxes to 0L.
            if ((dirtyFlags & 0xecL) != 0) {


                    if (detailsViewModel != null) {
                        // read detailsViewModel.roamingUsage
                        detailsViewModelBonusEligible = detailsViewModel.getRoamingUsage();
                    }
                    updateLiveDataRegistration(2, detailsViewModelBonusEligible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailsViewModel.roamingUsage)
                    androidxDatabindingViewDataBindingSafeUnboxDetailsViewModelBonusEligibleGetValueObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(detailsViewModelBonusEligible != null ? (detailsViewModelBonusEligible.getValue()) : null);
            }
            // Runs for getRoamingAllowance (0x10), a new details model or invalidate-all. A null
            // value unboxes to 0L, so firstLabel's adapter then receives 0.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (detailsViewModel != null) {
                        // read detailsViewModel.totalGiga
                        detailsViewModelTotalGiga = detailsViewModel.getRoamingAllowance();
                    }
                    updateLiveDataRegistration(4, detailsViewModelTotalGiga);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailsViewModel.totalGiga)
                    androidxDatabindingViewDataBindingSafeUnboxDetailsViewModelTotalGigaGetValueObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(detailsViewModelTotalGiga != null ? (detailsViewModelTotalGiga.getValue()) : null);
            }
        }
        // Second group, reading the dashboard model. 0xed leaves out 0x2 and 0x10, the two bits
        // that only details branches use.
        if ((dirtyFlags & 0xedL) != 0) {


            // Runs for mgmEnabled (0x1), a new dashboard model (0x20) or invalidate-all. 0x40 is
            // absent, so a details-model swap skips it.
            if ((dirtyFlags & 0xa1L) != 0) {


                    if (dashboardViewModel != null) {
                        // read dashboardViewModel.mgmEnabled
                        dashboardViewModelRoamingEnabled = dashboardViewModel.getMgmEnabled();
                    }
                    updateLiveDataRegistration(0, dashboardViewModelRoamingEnabled);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(dashboardViewModel.mgmEnabled)
                    androidxDatabindingViewDataBindingSafeUnboxDashboardViewModelRoamingEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dashboardViewModelRoamingEnabled != null ? dashboardViewModelRoamingEnabled.getValue() : null);
                // mgmEnabled true hides roamingTrafficContainer and shows leftLayout; false or
                // null does the reverse, so exactly one of the two is visible.
                if((dirtyFlags & 0xa1L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDashboardViewModelRoamingEnabledGetValue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(dashboardViewModel.mgmEnabled) ? View.GONE : View.VISIBLE
                    containerAndroidxDatabindingViewDataBindingSafeUnboxDashboardViewModelRoamingEnabledGetValueInt8Int0 = ((androidxDatabindingViewDataBindingSafeUnboxDashboardViewModelRoamingEnabledGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(dashboardViewModel.mgmEnabled) ? View.VISIBLE : View.GONE
                    leftLayoutAndroidxDatabindingViewDataBindingSafeUnboxDashboardViewModelRoamingEnabledGetValueInt0Int8 = ((androidxDatabindingViewDataBindingSafeUnboxDashboardViewModelRoamingEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Also runs on a new details model (0x40) or a roamingUsage change (0x4), because
            // secondLabel needs a fresh bonusEligible alongside roamingUsage.
            if ((dirtyFlags & 0xecL) != 0) {


                    if (dashboardViewModel != null) {
                        // read dashboardViewModel.bonusEligible
                        dashboardViewModelBonusEligible = dashboardViewModel.getBonusEligible();
                    }
                    updateLiveDataRegistration(3, dashboardViewModelBonusEligible);


                    // bonusEligible stays a Boolean and is never unboxed, so a null LiveData or
                    // value reaches both adapters as null.
                    if (dashboardViewModelBonusEligible != null) {
                        // read dashboardViewModel.bonusEligible.getValue()
                        bonusEligible = dashboardViewModelBonusEligible.getValue();
                    }
            }
        }
        // 0xa8 is a subset of 0xec, so bonusEligible has always just been read when this runs. The
        // label depends on bonusEligible alone, which is why 0x4 and 0x40 are left out.
        if ((dirtyFlags & 0xa8L) != 0) {

            app.binding.BindingAdapters.setUnlimitedLabel(this.roamingTrafficText, bonusEligible);
        }
        if ((dirtyFlags & 0xecL) != 0) {

            // details_total_giga is resolved from secondLabel's resources on each run and passed
            // with the unboxed usage count and the Boolean bonusEligible.
            app.binding.BindingAdapters.setUnlimitedValue(this.secondLabel, androidxDatabindingViewDataBindingSafeUnboxDetailsViewModelBonusEligibleGetValueObjectNull, secondLabel.getResources().getString(it.very.mobile.R.string.details_total_giga), bonusEligible);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The two visibilities come from one mgmEnabled read, so they always flip together.
            this.roamingTrafficContainer.setVisibility(containerAndroidxDatabindingViewDataBindingSafeUnboxDashboardViewModelRoamingEnabledGetValueInt8Int0);
            this.leftLayout.setVisibility(leftLayoutAndroidxDatabindingViewDataBindingSafeUnboxDashboardViewModelRoamingEnabledGetValueInt0Int8);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // firstLabel gets its text here under 0xd0 and its visibility below under 0xc2, so a
            // loading change never rewrites the text and an allowance change never alters
            // visibility.
            app.binding.BindingAdapters.setValueText(this.firstLabel, androidxDatabindingViewDataBindingSafeUnboxDetailsViewModelTotalGigaGetValueObjectNull, firstLabel.getResources().getString(it.very.mobile.R.string.details_total_giga));
        }
        // loading true shows titleText and hides firstLabel. A null loading does the reverse.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.titleText.setVisibility(detailsViewModelRoamingUsageVisibilityElseRoamingTrafficTextJavaLangObjectNullInt0);
            this.firstLabel.setVisibility(detailsViewModelDetailsRoamingUsageVisibilityElseRoamingTrafficTextJavaLangObjectNullInt8);
        }
    }

    // dirty flags: 0x1 mgmEnabled, 0x2 loading, 0x4 roamingUsage, 0x8 bonusEligible, 0x10 totalGiga,
    // 0x20 dashboardViewModel, 0x40 detailsViewModel, 0x80 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
