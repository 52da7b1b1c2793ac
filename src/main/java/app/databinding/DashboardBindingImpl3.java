/*
 * Binds the protection dashboard layout to two view models: VeryProtettiViewModel supplies unit
 * counts, chart items, the protection profile and category lists, and DashboardViewModel supplies
 * the active tariff plan and activation state. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots those bits, re-reads and
 * re-registers just the LiveData whose masks are hit, and pushes the values into views through
 * BindingAdapters. invalidateAll's 0x200 bit is in every mask, so it forces a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;

import it.very.mobile.R;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.veryprotetti.VeryProtettiViewModel;

import app.binding.BindingAdapters;
import app.addon.model.PieChartItemData;
import app.offer.Option;
import app.protection2.PeriodType;
import app.protection2.ProtectionCategory;
import app.protection2.ProtectionProfile;
import app.dashboard2.SecurityStatus;

import java.util.List;

public class DashboardBindingImpl3 extends DashboardBinding15  {

    /**
     * No included layouts, so mapBindings has none to expand.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 25 to 66 to views found by id; mapBindings places them there and the array
     * constructor passes them to DashboardBinding15 by slot. Slots below 25, with the root
     * SwipeRefreshLayout at 0, are not listed here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 25);
        sViewsWithIds.put(R.id.top_cta, 26);
        sViewsWithIds.put(R.id.top_title, 27);
        sViewsWithIds.put(R.id.guideline, 28);
        sViewsWithIds.put(R.id.guideline2, 29);
        sViewsWithIds.put(R.id.nested_scroll, 30);
        sViewsWithIds.put(R.id.securityCard, 31);
        sViewsWithIds.put(R.id.ic_very_protetti_aic, 32);
        sViewsWithIds.put(R.id.txtCardTitle_aic, 33);
        sViewsWithIds.put(R.id.txtCardSubtitle_aic, 34);
        sViewsWithIds.put(R.id.ic_very_protetti, 35);
        sViewsWithIds.put(R.id.txtCardTitle, 36);
        sViewsWithIds.put(R.id.ic_very_protetti_suspended, 37);
        sViewsWithIds.put(R.id.txtCardTitleSuspended, 38);
        sViewsWithIds.put(R.id.radioGroup, 39);
        sViewsWithIds.put(R.id.card_donuts, 40);
        sViewsWithIds.put(R.id.tv_header_card_donuts, 41);
        sViewsWithIds.put(R.id.tv_contenuti_web_card_donuts, 42);
        sViewsWithIds.put(R.id.tv_privacy_card_donuts, 43);
        sViewsWithIds.put(R.id.tv_navigazione_protetta_card_donuts, 44);
        sViewsWithIds.put(R.id.top_view_separator, 45);
        sViewsWithIds.put(R.id.layout_report, 46);
        sViewsWithIds.put(R.id.tv_report, 47);
        sViewsWithIds.put(R.id.iv_toggle_layout_report, 48);
        sViewsWithIds.put(R.id.ll_report, 49);
        sViewsWithIds.put(R.id.cardReport, 50);
        sViewsWithIds.put(R.id.btn_report, 51);
        sViewsWithIds.put(R.id.cardEvents, 52);
        sViewsWithIds.put(R.id.tv_report_events, 53);
        sViewsWithIds.put(R.id.btn_events, 54);
        sViewsWithIds.put(R.id.middle_view_separator, 55);
        sViewsWithIds.put(R.id.layout_settings, 56);
        sViewsWithIds.put(R.id.tv_settings, 57);
        sViewsWithIds.put(R.id.iv_toggle_layout_settings, 58);
        sViewsWithIds.put(R.id.ll_settings, 59);
        sViewsWithIds.put(R.id.cardSettingsContenutiWeb, 60);
        sViewsWithIds.put(R.id.btn_settings_contenuti_web, 61);
        sViewsWithIds.put(R.id.cardSettingsPrivacy, 62);
        sViewsWithIds.put(R.id.btn_settings_privacy, 63);
        sViewsWithIds.put(R.id.cardSettingsNavigazioneProtetta, 64);
        sViewsWithIds.put(R.id.btn_settings_navigazione_protetta, 65);
        sViewsWithIds.put(R.id.bottom_view_separator, 66);
    }
    /**
     * Bit layout: 0x1 to 0x40 are the seven observed LiveData slots, with bit = 1 << localFieldId
     * (remaining units, tariff plan, limit units, activation state, used units, chart items,
     * protection profile). 0x80 and 0x100 mark a new VeryProtettiViewModel or DashboardViewModel,
     * and 0x200 is the full-refresh bit. The initial -1 counts as dirty until the constructor's
     * invalidateAll replaces it with 0x200.
     */
    public long mDirtyFlags = -1L;
    /**
     * Container shown only when the activation state is ACTIVE_IN_CANCELLATION; mboundView5 is
     * shown only for ACTIVE, and mboundView9 only when the state is neither.
     */
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final AppCompatTextView mboundView19;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView20;
    @NonNull
    public final AppCompatTextView mboundView3;
    @NonNull
    public final AppCompatTextView mboundView4;
    @NonNull
    public final ConstraintLayout mboundView5;
    @NonNull
    public final AppCompatTextView mboundView6;
    @NonNull
    public final AppCompatTextView mboundView7;
    @NonNull
    public final AppCompatTextView mboundView8;
    @NonNull
    public final ConstraintLayout mboundView9;

    public DashboardBindingImpl3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 67 slots, the highest id slot 66 plus one, and lets mapBindings fill them from
        // the inflated view tree before the array constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    public DashboardBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count, one per LiveData slot (0 to 6) used by
        // updateLiveDataRegistration and onFieldChange. Argument order must match the
        // DashboardBinding15 constructor, which takes the views by position.
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[25]
            , (View) bindings[66]
            , (AppCompatButton) bindings[54]
            , (AppCompatButton) bindings[10]
            , (AppCompatButton) bindings[51]
            , (AppCompatButton) bindings[61]
            , (AppCompatButton) bindings[65]
            , (AppCompatButton) bindings[63]
            , (CardView) bindings[40]
            , (CardView) bindings[52]
            , (CardView) bindings[50]
            , (CardView) bindings[60]
            , (CardView) bindings[64]
            , (CardView) bindings[62]
            , (Guideline) bindings[28]
            , (Guideline) bindings[29]
            , (ImageView) bindings[35]
            , (ImageView) bindings[32]
            , (ImageView) bindings[37]
            , (RadioButton) bindings[12]
            , (ImageView) bindings[48]
            , (ImageView) bindings[58]
            , (ConstraintLayout) bindings[46]
            , (ConstraintLayout) bindings[56]
            , (LinearLayoutCompat) bindings[49]
            , (LinearLayoutCompat) bindings[59]
            , (View) bindings[55]
            , (NestedScrollView) bindings[30]
            , (RadioButton) bindings[11]
            , (PieChart) bindings[15]
            , (RadioGroup) bindings[39]
            , (SwipeRefreshLayout) bindings[0]
            , (CardView) bindings[31]
            , (RadioButton) bindings[13]
            , (ImageView) bindings[26]
            , (TextView) bindings[27]
            , (View) bindings[45]
            , (RadioButton) bindings[14]
            , (AppCompatTextView) bindings[42]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[41]
            , (AppCompatTextView) bindings[44]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[43]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[47]
            , (AppCompatTextView) bindings[53]
            , (AppCompatTextView) bindings[57]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[34]
            , (AppCompatTextView) bindings[36]
            , (AppCompatTextView) bindings[33]
            , (AppCompatTextView) bindings[38]
            );
        // Clears the tags mapBindings used to locate these views; the four radio buttons get their
        // PeriodType tags later, in the first executeBindings pass.
        this.buttonSecondary.setTag(null);
        this.radioFirst.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView19 = (AppCompatTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (AppCompatTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.radioSecond.setTag(null);
        this.usageChart.setTag(null);
        this.refreshLayout.setTag(null);
        this.radioThird.setTag(null);
        this.radioFourth.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.eighthText.setTag(null);
        this.sixthText.setTag(null);
        this.twelfthText.setTag(null);
        this.thirteenthText.setTag(null);
        this.fourteenthText.setTag(null);
        // setRootTag attaches this binding to the root view; invalidateAll then sets only 0x200
        // and requests a rebind, so the views are filled on the first pass rather than in the
        // constructor.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        boolean variableSet = true;
        // Ids 40 and 49 are the same ones the two setters pass to notifyPropertyChanged. Any other
        // id leaves both view models untouched and returns false, telling the caller the variable
        // does not belong to this layout.
        if (40 == variableId) {
            setVeryProtettiViewModel((VeryProtettiViewModel) variable);
        }
        else if (49 == variableId) {
            setDashboardViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVeryProtettiViewModel(@Nullable VeryProtettiViewModel VeryProtettiViewModel) {
        this.mVeryProtettiViewModel = VeryProtettiViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setDashboardViewModel(@Nullable DashboardViewModel DashboardViewModel) {
        this.mDashboardViewModel = DashboardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Receives a registered LiveData together with the slot it was registered under. Each
        // handler sets bit 1 << localFieldId and returns true only for fieldId 0, the whole-value
        // change that LiveData reports. Example: a new activation state arrives on slot 3 and sets
        // 0x8. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVeryProtettiViewModelUnusedUnits((MutableLiveData<Long>) object, fieldId);
            case 1 :
                return onChangeDashboardViewModelActiveTariffPlan((MutableLiveData<Option>) object, fieldId);
            case 2 :
                return onChangeVeryProtettiViewModelAvailableUnits((MutableLiveData<Long>) object, fieldId);
            case 3 :
                return onChangeDashboardViewModelSubscriptionState((MutableLiveData<SecurityStatus>) object, fieldId);
            case 4 :
                return onChangeVeryProtettiViewModelUsedUnits((MutableLiveData<Long>) object, fieldId);
            case 5 :
                return onChangeVeryProtettiViewModelDataPoints((MutableLiveData<List<PieChartItemData>>) object, fieldId);
            case 6 :
                return onChangeVeryProtettiViewModelUsageSummary((MutableLiveData<ProtectionProfile>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVeryProtettiViewModelUnusedUnits(MutableLiveData<Long> VeryProtettiViewModelUnusedUnits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDashboardViewModelActiveTariffPlan(MutableLiveData<Option> DashboardViewModelActiveTariffPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVeryProtettiViewModelAvailableUnits(MutableLiveData<Long> VeryProtettiViewModelAvailableUnits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDashboardViewModelSubscriptionState(MutableLiveData<SecurityStatus> DashboardViewModelSubscriptionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVeryProtettiViewModelUsedUnits(MutableLiveData<Long> VeryProtettiViewModelUsedUnits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVeryProtettiViewModelDataPoints(MutableLiveData<List<PieChartItemData>> VeryProtettiViewModelDataPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVeryProtettiViewModelUsageSummary(MutableLiveData<ProtectionProfile> VeryProtettiViewModelUsageSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags in one locked step, so a change that lands while views are
        // updating sets fresh bits and triggers another rebind instead of being wiped by this
        // pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The models are read once into locals, so a setter running mid-pass cannot mix two
        // instances within one pass.
        VeryProtettiViewModel veryProtettiViewModel = mVeryProtettiViewModel;
        DashboardViewModel dashboardViewModel = mDashboardViewModel;
        long availableUnits;
        long usedUnits;
        MutableLiveData<List<PieChartItemData>> dataPoints;
        ProtectionProfile usageSummary;
        List<ProtectionCategory> webFilterCategories;
        long unusedUnits;
        List<ProtectionCategory> privacyCategories;
        List<ProtectionCategory> antivirusCategories;

        // 0x3fd is every source bit except 0x2, because nothing in the VeryProtettiViewModel block
        // depends on the tariff plan. A local left at 0 or null by a skipped branch is only passed
        // to views under that same mask, so defaults never overwrite a view. Example: a pass with
        // only 0x8 set enters here just to reread the protection profile.
        if ((dirtyFlags & 0x3fdL) != 0L) {
            // The category lists come from plain getters, not LiveData. They are refreshed only
            // when the profile changes, when the model is replaced, or on a full pass, and they
            // are null when there is no model.
            if ((dirtyFlags & 0x2c0L) != 0L && veryProtettiViewModel != null) {
                antivirusCategories = veryProtettiViewModel.getAntivirusCategories();
                privacyCategories = veryProtettiViewModel.getPrivacyCategories();
                webFilterCategories = veryProtettiViewModel.getWebFilterCategories();
            } else {
                antivirusCategories = null;
                privacyCategories = null;
                webFilterCategories = null;
            }
            // Example: a new remaining-units value sets 0x1; 0x1 & 0x281 is nonzero, so among the
            // unit blocks only this one runs, and at the end only sixthText is updated.
            if ((dirtyFlags & 0x281L) != 0L) {
                LiveData veryProtettiViewModelUnusedUnits;
                if (veryProtettiViewModel != null) {
                    veryProtettiViewModelUnusedUnits = veryProtettiViewModel.getRemainingUnits();
                } else {
                    veryProtettiViewModelUnusedUnits = null;
                }
                // Registers the LiveData under slot 0 so its changes reach onFieldChange; passing
                // null, as happens when the model is null, drops the previous registration. The
                // other blocks do the same for slots 1 to 6.
                updateLiveDataRegistration(0, veryProtettiViewModelUnusedUnits);
                // safeUnbox turns a null value into 0L, so setStatsValue receives 0 when the model
                // or its value is null.
                unusedUnits = ViewDataBinding.safeUnbox(veryProtettiViewModelUnusedUnits != null ? (Long) veryProtettiViewModelUnusedUnits.getValue() : null);
            } else {
                unusedUnits = 0L;
            }
            if ((dirtyFlags & 0x284L) != 0L) {
                LiveData veryProtettiViewModelAvailableUnits;
                if (veryProtettiViewModel != null) {
                    veryProtettiViewModelAvailableUnits = veryProtettiViewModel.getLimitUnits();
                } else {
                    veryProtettiViewModelAvailableUnits = null;
                }
                updateLiveDataRegistration(2, veryProtettiViewModelAvailableUnits);
                availableUnits = ViewDataBinding.safeUnbox(veryProtettiViewModelAvailableUnits != null ? (Long) veryProtettiViewModelAvailableUnits.getValue() : null);
            } else {
                availableUnits = 0L;
            }
            if ((dirtyFlags & 0x290L) != 0L) {
                LiveData veryProtettiViewModelUsedUnits;
                if (veryProtettiViewModel != null) {
                    veryProtettiViewModelUsedUnits = veryProtettiViewModel.getUsedUnits();
                } else {
                    veryProtettiViewModelUsedUnits = null;
                }
                updateLiveDataRegistration(4, veryProtettiViewModelUsedUnits);
                usedUnits = ViewDataBinding.safeUnbox(veryProtettiViewModelUsedUnits != null ? (Long) veryProtettiViewModelUsedUnits.getValue() : null);
            } else {
                usedUnits = 0L;
            }
            if ((dirtyFlags & 0x2a0L) != 0L) {
                if (veryProtettiViewModel != null) {
                    dataPoints = veryProtettiViewModel.getItems();
                } else {
                    dataPoints = null;
                }
                // Only the LiveData itself is kept: setPieChartData at the end receives this
                // LiveData object, not its current value.
                updateLiveDataRegistration(5, dataPoints);
                if (dataPoints != null) {
                    List<PieChartItemData> dataPointsValue = dataPoints.getValue();
                }
            } else {
                dataPoints = null;
            }
            // Also rereads the profile on 0x8 and 0x100. The category adapters at the end take the
            // profile together with the activation state and run under this same 0x3c8 mask, so
            // without this they would get a null profile when only the state changed.
            if ((dirtyFlags & 0x3c8L) != 0L) {
                LiveData veryProtettiViewModelUsageSummary;
                if (veryProtettiViewModel != null) {
                    veryProtettiViewModelUsageSummary = veryProtettiViewModel.getProtectionProfile();
                } else {
                    veryProtettiViewModelUsageSummary = null;
                }
                updateLiveDataRegistration(6, veryProtettiViewModelUsageSummary);
                if (veryProtettiViewModelUsageSummary != null) {
                    usageSummary = (ProtectionProfile) veryProtettiViewModelUsageSummary.getValue();
                } else {
                    usageSummary = null;
                }
            } else {
                usageSummary = null;
            }
        } else {
            availableUnits = 0L;
            usedUnits = 0L;
            unusedUnits = 0L;
            usageSummary = null;
            antivirusCategories = null;
            privacyCategories = null;
            webFilterCategories = null;
            dataPoints = null;
        }

        boolean isActive;
        int activeInCancellationVisibility;
        SecurityStatus subscriptionState;
        Option activeTariffPlan;
        int activeVisibility;
        boolean isActiveInCancellation;
        // 0x3ca joins the tariff mask 0x302 and the state mask 0x3c8; if neither is hit, both
        // values stay null and are not passed to any view.
        if ((dirtyFlags & 0x3caL) != 0L) {
            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData dashboardViewModelActiveTariffPlan;
                if (dashboardViewModel != null) {
                    dashboardViewModelActiveTariffPlan = dashboardViewModel.getActiveTariffPlan();
                } else {
                    dashboardViewModelActiveTariffPlan = null;
                }
                updateLiveDataRegistration(1, dashboardViewModelActiveTariffPlan);
                if (dashboardViewModelActiveTariffPlan != null) {
                    activeTariffPlan = (Option) dashboardViewModelActiveTariffPlan.getValue();
                } else {
                    activeTariffPlan = null;
                }
            } else {
                activeTariffPlan = null;
            }
            // The state is fetched under 0x3c8, wider than 0x308, because the category adapters
            // need it even when only the profile or the VeryProtettiViewModel changed.
            if ((dirtyFlags & 0x3c8L) != 0L) {
                LiveData dashboardViewModelSubscriptionState;
                if (dashboardViewModel != null) {
                    dashboardViewModelSubscriptionState = dashboardViewModel.getActivationState();
                } else {
                    dashboardViewModelSubscriptionState = null;
                }
                updateLiveDataRegistration(3, dashboardViewModelSubscriptionState);
                if (dashboardViewModelSubscriptionState != null) {
                    subscriptionState = (SecurityStatus) dashboardViewModelSubscriptionState.getValue();
                } else {
                    subscriptionState = null;
                }
                long subscriptionStateFlags = dirtyFlags & 0x308L;
                // Only the state's own bits (0x8, 0x100, 0x200) recompute the visibilities.
                // Example: ACTIVE gives mboundView5 VISIBLE and mboundView1 GONE,
                // ACTIVE_IN_CANCELLATION gives the reverse, and any other value or null makes both
                // GONE.
                if (subscriptionStateFlags != 0L) {
                    if (subscriptionState == SecurityStatus.ACTIVE_IN_CANCELLATION) {
                        isActiveInCancellation = true;
                    } else {
                        isActiveInCancellation = false;
                    }
                    if (subscriptionState == SecurityStatus.ACTIVE) {
                        isActive = true;
                    } else {
                        isActive = false;
                    }
                    if (subscriptionStateFlags != 0L) {
                        dirtyFlags |= isActive ? 0x2000L : 0x1000L;
                    }
                    boolean activeInCancellationUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(isActiveInCancellation));
                    boolean activeUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(isActive));
                    if ((dirtyFlags & 0x308L) != 0L) {
                        dirtyFlags |= activeInCancellationUnboxed ? 0x800L : 0x400L;
                    }
                    if ((dirtyFlags & 0x308L) != 0L) {
                        dirtyFlags |= activeUnboxed ? 0x20000L : 0x10000L;
                    }
                    activeInCancellationVisibility = activeInCancellationUnboxed ? View.VISIBLE : View.GONE;
                    activeVisibility = activeUnboxed ? View.VISIBLE : View.GONE;
                } else {
                    isActive = false;
                    activeInCancellationVisibility = 0;
                    isActiveInCancellation = false;
                    activeVisibility = 0;
                }
            } else {
                isActive = false;
                activeInCancellationVisibility = 0;
                subscriptionState = null;
                isActiveInCancellation = false;
                activeVisibility = 0;
            }
        } else {
            isActive = false;
            activeTariffPlan = null;
            activeInCancellationVisibility = 0;
            activeVisibility = 0;
            subscriptionState = null;
            isActiveInCancellation = false;
        }

        // inactiveVisibility hides buttonSecondary and mboundView9 for ACTIVE or
        // ACTIVE_IN_CANCELLATION and shows them otherwise. Example: a null state leaves isActive
        // and isActiveInCancellation false, so both views become VISIBLE while mboundView1 and
        // mboundView5 are GONE.
        long visibilityFlags = dirtyFlags & 0x308L;
        int inactiveVisibility;
        if (visibilityFlags != 0L) {
            boolean activeOrInCancellation = ViewDataBinding.safeUnbox(Boolean.valueOf(isActive ? true : isActiveInCancellation));
            if (visibilityFlags != 0L) {
                dirtyFlags |= activeOrInCancellation ? 0x8000L : 0x4000L;
            }
            inactiveVisibility = activeOrInCancellation ? View.GONE : View.VISIBLE;
        } else {
            inactiveVisibility = 0;
        }

        if ((dirtyFlags & 0x308L) != 0L) {
            this.buttonSecondary.setVisibility(inactiveVisibility);
            this.mboundView1.setVisibility(activeInCancellationVisibility);
            this.mboundView5.setVisibility(activeVisibility);
            this.mboundView9.setVisibility(inactiveVisibility);
        }
        // The four period tags are constants, so they are written only on a full pass (0x200); no
        // other bit can change them.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.radioFirst.setTag(PeriodType.YESTERDAY);
            this.radioSecond.setTag(PeriodType.DAY);
            this.radioThird.setTag(PeriodType.WEEK);
            this.radioFourth.setTag(PeriodType.MONTH);
        }
        // All six texts take the same profile and state, so they are redrawn together whenever
        // either value or either model changes.
        if ((dirtyFlags & 0x3c8L) != 0L) {
            BindingAdapters.setCategoriesVisibility(mboundView19, usageSummary, subscriptionState);
            BindingAdapters.setActiveProtectionCount(mboundView20, usageSummary, subscriptionState);
            BindingAdapters.setCategoriesVisibility(mboundView3, usageSummary, subscriptionState);
            BindingAdapters.setActiveProtectionCount(mboundView4, usageSummary, subscriptionState);
            BindingAdapters.setCategoriesVisibility(mboundView7, usageSummary, subscriptionState);
            BindingAdapters.setActiveProtectionCount(mboundView8, usageSummary, subscriptionState);
        }
        // Tariff-plan views run on 0x302 only; a null model or an unset plan passes null to each
        // adapter.
        if ((dirtyFlags & 0x302L) != 0L) {
            BindingAdapters.setDeactivationDate(mboundView2, activeTariffPlan);
            BindingAdapters.setNextRenewText(mboundView6, activeTariffPlan);
            BindingAdapters.setHideIfActiveInCancellation(thirdText, activeTariffPlan);
        }
        if ((dirtyFlags & 0x2a0L) != 0L) {
            BindingAdapters.setPieChartData(usageChart, dataPoints);
        }
        // Each stat text has its own mask, so a change in one count touches only its view: used
        // units go to secondText, the limit to eighthText and the remaining units to sixthText.
        if ((dirtyFlags & 0x290L) != 0L) {
            BindingAdapters.setStatsValue(secondText, usedUnits);
        }
        if ((dirtyFlags & 0x284L) != 0L) {
            BindingAdapters.setStatsValue(eighthText, availableUnits);
        }
        if ((dirtyFlags & 0x281L) != 0L) {
            BindingAdapters.setStatsValue(sixthText, unusedUnits);
        }
        // Each category text gets the profile with one list: webFilterCategories for twelfthText,
        // antivirusCategories for thirteenthText and privacyCategories for fourteenthText. All
        // three lists are null when there is no VeryProtettiViewModel.
        if ((dirtyFlags & 0x2c0L) != 0L) {
            BindingAdapters.setProtectionCategoryColor(twelfthText, usageSummary, webFilterCategories);
            BindingAdapters.setProtectionCategoryColor(thirteenthText, usageSummary, antivirusCategories);
            BindingAdapters.setProtectionCategoryColor(fourteenthText, usageSummary, privacyCategories);
        }
    }

}
