/*
 * Binds a dashboard traffic card to its views from three variables (a DashboardOffer, a PlanOffer
 * item and an AnalyticsTracker) and five LiveData sources. Setters and onFieldChange only record
 * work: each ORs a bit into mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings then takes and clears the mask, recomputes only the values whose input bits are
 * set, and writes text, visibility, animation and labels to the views. Bits from 0x200 upward are
 * set during that pass to record branch outcomes such as summary, data-only or restartable, so
 * later steps in the same pass know which values were computed. The constructor ends with
 * invalidateAll, so the first pass refreshes every view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Keeps only the root layout as its own field; every other view is handed to DashboardBinding13
 * and read back through inherited fields such as titleText and actionButton.
 */
public class DashboardTrafficBinding extends DashboardBinding13 {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps a view resource id to its index in the bindings array, for views that are located by
     * id; it is filled once in the static block below.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        // The indices run from 10 to 24 with no repeats, so each fits the 25-slot array built in
        // the first constructor and none collides with indices 0 to 9, which the second
        // constructor reads for the bound views and the root.
        VIEW_IDS.put(it.very.mobile.R.id.offerNameContainer, 10);
        VIEW_IDS.put(it.very.mobile.R.id.offer_text_name_container, 11);
        VIEW_IDS.put(it.very.mobile.R.id.listIcon, 12);
        VIEW_IDS.put(it.very.mobile.R.id.body_container, 13);
        VIEW_IDS.put(it.very.mobile.R.id.donut_layout_container, 14);
        VIEW_IDS.put(it.very.mobile.R.id.guideline_start, 15);
        VIEW_IDS.put(it.very.mobile.R.id.guideline_middle, 16);
        VIEW_IDS.put(it.very.mobile.R.id.progress_bar_internet, 17);
        VIEW_IDS.put(it.very.mobile.R.id.remaining_traffic, 18);
        VIEW_IDS.put(it.very.mobile.R.id.total_traffic, 19);
        VIEW_IDS.put(it.very.mobile.R.id.donutGuideline, 20);
        VIEW_IDS.put(it.very.mobile.R.id.guideline_middle_two, 21);
        VIEW_IDS.put(it.very.mobile.R.id.guideline_end, 22);
        VIEW_IDS.put(it.very.mobile.R.id.unlimited_calls_sms, 23);
        VIEW_IDS.put(it.very.mobile.R.id.dashboard_divider, 24);
    }
    @NonNull
    public final android.widget.LinearLayout root;

    public DashboardTrafficBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 25 entries, one more than the highest index 24 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, INCLUDES, VIEW_IDS));
    }
    public DashboardTrafficBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local LiveData slots and matches slots 0 to 4 used by
        // onFieldChange and updateLiveDataRegistration. Each cast must match the real view type at
        // that index, or construction fails with a ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (it.ixretro.android.view.speedometer.DonutView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Each view reset here, except root, is written later by executeBindings.
        this.titleText.setTag(null);
        this.animationView.setTag(null);
        this.footerLayout.setTag(null);
        // Index 0 holds the root, which is kept here as a LinearLayout.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.footerText.setTag(null);
        this.valueText.setTag(null);
        this.badgeImage.setTag(null);
        this.actionButton.setTag(null);
        this.buttonRow.setTag(null);
        this.overlay.setTag(null);
        // Links the root view to this binding; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x100 is in every mask that executeBindings tests against
            // the raw flags (0x1f8, 0x1ff, 0x180, 0x181, 0x182, 0x184, 0x185), so this one bit
            // recomputes and rewrites every view. Dropping bits already pending loses nothing,
            // because this bit covers them.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set from another thread is seen; any
        // nonzero value, even a lone 0x100, counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to bit: 0→0x1 (plan restartable data), 1→0x2 (security status), 2→0x4
        // (dashboard.isDataOnly()), 3→0x8 (item restartable data), 4→0x10 (item price data).
        // Returning false schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUsageData((androidx.lifecycle.MutableLiveData<app.offer.RestartableProduct>) object, fieldId);
            case 1 :
                return onChangeTrafficState((androidx.lifecycle.MutableLiveData<app.dashboard2.SecurityStatus>) object, fieldId);
            case 2 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTotalUsage((androidx.lifecycle.MutableLiveData<app.offer.RestartableProduct>) object, fieldId);
            case 4 :
                return onChangeRemainingUsage((androidx.lifecycle.MutableLiveData<app.offer.RestartableProduct>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is treated as a change of the observed value; any other id returns false and
     * leaves the flags untouched, so no rebind follows. The four methods below follow the same
     * pattern.
     */
    public final boolean onChangeUsageData(androidx.lifecycle.MutableLiveData<app.offer.RestartableProduct> UsageData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTrafficState(androidx.lifecycle.MutableLiveData<app.dashboard2.SecurityStatus> TrafficState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTotalUsage(androidx.lifecycle.MutableLiveData<app.offer.RestartableProduct> TotalUsage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRemainingUsage(androidx.lifecycle.MutableLiveData<app.offer.RestartableProduct> RemainingUsage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes each variable id to its setter; an unknown id returns false so the caller can
        // tell the variable is not part of this layout. A value of the wrong type for a known id
        // makes the cast throw.
        if (45 == variableId) {
            setDashboardItem((app.dashboard2.DashboardOffer.PlanOffer) variable);
        }
        else if (4 == variableId) {
            setTrafficInfo((analytics.AnalyticsTracker) variable);
        }
        else if (19 == variableId) {
            setDashboard((app.dashboard2.DashboardOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the tracker in mUsage and marks bit 0x40. Of all the output masks, only 0x1f8
     * contains it, so the homepage status is the only binding redone.
     */
    public void setTrafficInfo(@Nullable analytics.AnalyticsTracker TrafficInfo) {
        this.mUsage = TrafficInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Stores the offer in mProfile and marks bit 0x80; that bit is in every mask from 0x180 up, so
     * a new dashboard refreshes all views, just as invalidateAll does.
     */
    public void setDashboard(@Nullable app.dashboard2.DashboardOffer Dashboard) {
        this.mProfile = Dashboard;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Stores the item in mProfileListener and marks bit 0x20, which only mask 0x1f8 covers: the
     * item's two LiveData sources are re-registered and the homepage status is rebound.
     */
    public void setDashboardItem(@Nullable app.dashboard2.DashboardOffer.PlanOffer DashboardItem) {
        this.mProfileListener = DashboardItem;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the mask and clears it under the lock, so bits that a setter or LiveData
            // change sets while this pass runs stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are copied to locals once; the rest of the pass uses only these
        // copies.
        app.dashboard2.DashboardOffer.PlanOffer dashboardItem = mProfileListener;
        analytics.AnalyticsTracker trafficInfo = mUsage;
        app.dashboard2.DashboardOffer dashboard = mProfile;
        app.offer.RestartableProduct itemRestartableValue;
        app.offer.RestartableProduct itemPriceValue;
        // Item inputs feed only setHomepageStatus, so they are fetched when any bit in 0x1f8 is
        // set: the item's two sources, the item itself, trafficInfo, dashboard or a full
        // invalidate.
        if ((dirtyFlags & 0x1f8L) != 0) {
            androidx.lifecycle.LiveData<app.offer.RestartableProduct> itemRestartableData;
            androidx.lifecycle.LiveData<app.offer.RestartableProduct> itemPriceData;
            if (dashboardItem != null) {
                itemRestartableData = dashboardItem.getRestartableData();
                itemPriceData = dashboardItem.getPriceData();
            }
            else {
                itemRestartableData = null;
                itemPriceData = null;
            }
            // Registers slots 3 and 4 even when the sources are null, so the slots always match
            // the current item; later value changes arrive in onFieldChange through those slots.
            updateLiveDataRegistration(3, itemRestartableData);
            updateLiveDataRegistration(4, itemPriceData);
            if (itemRestartableData != null) {
                itemRestartableValue = itemRestartableData.getValue();
            }
            else {
                itemRestartableValue = null;
            }
            if (itemPriceData != null) {
                itemPriceValue = itemPriceData.getValue();
            }
            else {
                itemPriceValue = null;
            }
        }
        else {
            itemPriceValue = null;
            itemRestartableValue = null;
        }
        // visibility values: 0 = VISIBLE, 4 = INVISIBLE, 8 = GONE
        int goneVisibility = 8;
        boolean planRestartable = false;
        app.customer.Line dashboardLine;
        boolean hasLine;
        boolean dataOnly;
        java.lang.String dashboardTitle;
        int titleVisibility;
        int badgeVisibility;
        int actionButtonVisibility;
        app.dashboard2.SecurityStatus securityStatus;
        boolean summary;
        int overlayVisibility;
        androidx.lifecycle.LiveData<app.offer.RestartableProduct> planRestartableData;
        app.offer.RestartableProduct planRestartableValue;
        app.dashboard2.DashboardOffer.PlanOffer plan;
        // Mask 0x1ff covers every input bit from 0x1 to 0x100; when none is set, the else branch
        // at the end gives all derived values their defaults and no dashboard getter is called.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Title, title visibility and summary depend only on dashboard, so bit 0x80 or 0x100
            // is enough.
            long summaryFlags = dirtyFlags & 0x180L;
            if (summaryFlags != 0) {
                if (dashboard != null) {
                    titleVisibility = dashboard.getShowDashboardTitle();
                    dashboardTitle = dashboard.getTitle();
                    summary = dashboard.isSummary();
                }
                else {
                    // With no dashboard, the title is VISIBLE (0), its text is null and the card
                    // is not a summary.
                    summary = false;
                    titleVisibility = 0;
                    dashboardTitle = null;
                }
                if (summaryFlags != 0) {
                    if (summary) {
                            // 0x400 records a summary card and 0x200 a non-summary card; bit 0x200
                            // later enables the main-plan check, so that check runs only for
                            // non-summary cards.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            else {
                summary = false;
                titleVisibility = 0;
                dashboardTitle = null;
            }
            // The security status is reloaded when the dashboard changes or when slot 1 reports a
            // new value (bit 0x2).
            if ((dirtyFlags & 0x182L) != 0) {
                androidx.lifecycle.LiveData<app.dashboard2.SecurityStatus> securityStatusData;
                if (dashboard != null) {
                    securityStatusData = dashboard.getSecuritySatus();
                }
                else {
                    securityStatusData = null;
                }
                updateLiveDataRegistration(1, securityStatusData);
                if (securityStatusData != null) {
                    securityStatus = securityStatusData.getValue();
                }
                else {
                    securityStatus = null;
                }
            }
            else {
                securityStatus = null;
            }
            // Mask 0x181 adds slot 0, so a change in the plan's restartable data alone reruns this
            // step.
            long planFlags = dirtyFlags & 0x181L;
            if (planFlags != 0) {
                if (dashboard != null) {
                    // asPlan may return null, in which case the plan and its restartable data stay
                    // null and planRestartable remains false.
                    plan = dashboard.asPlan();
                }
                else {
                    plan = null;
                }
                if (plan != null) {
                    planRestartableData = plan.getRestartableData();
                }
                else {
                    planRestartableData = null;
                }
                updateLiveDataRegistration(0, planRestartableData);
                if (planRestartableData != null) {
                    planRestartableValue = planRestartableData.getValue();
                }
                else {
                    planRestartableValue = null;
                }
                if (planRestartableValue != null) {
                    planRestartable = planRestartableValue.getRestartable();
                }
                if (planFlags != 0) {
                    if (planRestartable) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // The action button is VISIBLE (0) only for a restartable plan; for example, a
                // null value or getRestartable() false gives GONE (8).
                actionButtonVisibility = planRestartable ? 0 : 8;
            }
            else {
                planRestartableData = null;
                planRestartableValue = null;
                planRestartable = false;
                actionButtonVisibility = 0;
                plan = null;
            }
            if ((dirtyFlags & 0x185L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> dataOnlyData;
                if (dashboard != null) {
                    dataOnlyData = dashboard.isDataOnly();
                }
                else {
                    dataOnlyData = null;
                }
                updateLiveDataRegistration(2, dataOnlyData);
                // safeUnbox turns a missing LiveData or a null value into false, so data-only
                // counts as off until a value arrives.
                dataOnly = androidx.databinding.ViewDataBinding.safeUnbox(dataOnlyData != null ? dataOnlyData.getValue() : null);
                if ((dirtyFlags & 0x184L) != 0) {
                    if (dataOnly) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x185L) != 0) {
                    if (dataOnly) {
                            // 0x400000 marks a data-only card within mask 0x185 and later triggers
                            // the second restartable lookup for the button row; 0x200000 marks the
                            // opposite.
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                long dataOnlyFlags = dirtyFlags & 0x184L;
                // The badge is GONE (8) for a card that is not data-only and VISIBLE (0)
                // otherwise; outside mask 0x184 it defaults to VISIBLE. Example: dataOnly false
                // with only the dashboard bit set gives dataOnlyFlags 0x80 and so 8.
                badgeVisibility = dataOnlyFlags != 0 && !dataOnly ? 8 : 0;
                if (dataOnlyFlags != 0) {
                    boolean notDataOnly = !dataOnly;
                    if (dataOnlyFlags != 0) {
                        if (notDataOnly) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // The overlay is the inverse of the badge, GONE when data-only and VISIBLE
                    // when not, so exactly one of the two is hidden whenever both are written.
                    overlayVisibility = !notDataOnly ? 8 : 0;
                }
                else {
                    overlayVisibility = 0;
                }
            }
            else {
                overlayVisibility = 0;
                dataOnly = false;
                badgeVisibility = 0;
            }
            // Uses the same 0x1f8 mask as the item step, since the line's credit feeds only
            // setHomepageStatus.
            long lineFlags = dirtyFlags & 0x1f8L;
            if (lineFlags != 0) {
                if (dashboard != null) {
                    dashboardLine = dashboard.getLine();
                }
                else {
                    dashboardLine = null;
                }
                // 0x4000 records that a line exists; the credit further down is read only when
                // that bit is set.
                hasLine = dashboardLine != null;
                if (lineFlags != 0) {
                    if (hasLine) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            else {
                dashboardLine = null;
                hasLine = false;
            }
        }
        else {
            overlayVisibility = 0;
            dashboardTitle = null;
            dataOnly = false;
            planRestartableValue = null;
            summary = false;
            securityStatus = null;
            badgeVisibility = 0;
            titleVisibility = 0;
            planRestartableData = null;
            planRestartable = false;
            plan = null;
            actionButtonVisibility = 0;
            dashboardLine = null;
            hasLine = false;
        }
        boolean notRestartable;
        boolean mainPlan;
        // 0x400200 means data-only (0x400000) or non-summary (0x200); each sub-step below runs
        // only for its own bit.
        if ((dirtyFlags & 0x400200L) != 0) {
            if (dashboard != null) {
                // When dashboard is null, plan stays null from the earlier step.
                plan = dashboard.asPlan();
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                if (plan != null) {
                    planRestartableData = plan.getRestartableData();
                }
                // If the plan is null, planRestartableData keeps the value from the earlier step,
                // which is null unless that step found a source.
                updateLiveDataRegistration(0, planRestartableData);
                if (planRestartableData != null) {
                    planRestartableValue = planRestartableData.getValue();
                }
                // When no value is available, the flag from the earlier step is used; for example,
                // a value whose getRestartable() is true gives notRestartable false.
                notRestartable = !(planRestartableValue != null ? planRestartableValue.getRestartable() : planRestartable);
            }
            else {
                notRestartable = false;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                // Only non-summary cards ask the plan; a null plan counts as not the main plan.
                mainPlan = plan != null && plan.isMainPlan();
            }
            else {
                mainPlan = false;
            }
        }
        else {
            mainPlan = false;
            notRestartable = false;
        }
        // The credit is read only when bit 0x4000 marked a line; otherwise it is null.
        java.lang.Double dashboardLineCredit = (dirtyFlags & 0x4000L) != 0 && dashboardLine != null ? dashboardLine.getCredit() : null;
        long footerFlags = dirtyFlags & 0x180L;
        int footerVisibility;
        if (footerFlags != 0) {
            // A summary card always counts as the main plan, so its footer is shown; otherwise
            // mainPlan comes from the check above, or is false when that check did not run.
            if (summary) {
                mainPlan = true;
            }
            if (footerFlags != 0) {
                if (mainPlan) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // The footer is INVISIBLE (4) and keeps its space when this is not the main plan; for
            // example, summary false and isMainPlan() false give 4.
            footerVisibility = !mainPlan ? 4 : 0;
        }
        else {
            footerVisibility = 0;
        }
        // The credit is passed only when a line was found; without a line, setHomepageStatus
        // receives null.
        java.lang.Double homepageCredit = (dirtyFlags & 0x1f8L) != 0 ? (hasLine ? dashboardLineCredit : null) : null;
        long buttonRowFlags = dirtyFlags & 0x185L;
        int buttonRowVisibility;
        if (buttonRowFlags != 0) {
            // The button row can hide only on a data-only card: when dataOnly is false,
            // notRestartable is forced to false and the row stays VISIBLE.
            if (!dataOnly) {
                notRestartable = false;
            }
            if (buttonRowFlags != 0) {
                if (notRestartable) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // Example: dataOnly true and a plan value with getRestartable() false give
            // notRestartable true, so the row is GONE (8).
            buttonRowVisibility = !notRestartable ? 0 : goneVisibility;
        }
        else {
            buttonRowVisibility = 0;
        }
        // Dashboard-only outputs are written when bit 0x80 or 0x100 is set; footerText receives
        // the plan from asPlan, which may be null.
        if ((dirtyFlags & 0x180L) != 0) {
            this.titleText.setVisibility(titleVisibility);
            this.footerLayout.setVisibility(footerVisibility);
            app.binding.BindingAdapters.setRenewalOptionLabel(this.footerText, plan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, dashboardTitle);
        }
        if ((dirtyFlags & 0x1f8L) != 0) {
            // One adapter call receives every homepage input together: the credit, the item's
            // price and restartable values, the item, the dashboard and the tracker. Any of them
            // may be null.
            app.binding.BindingAdapters.setHomepageStatus(this.titleText, homepageCredit, itemPriceValue, itemRestartableValue, dashboardItem, dashboard, trafficInfo);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Runs on a dashboard change or on a new security status from slot 1; securityStatus
            // is null when the dashboard or its source is missing.
            app.binding.BindingAdapters.setSecurityShieldAnimation(this.animationView, securityStatus);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Badge and overlay are written together, since both come from the same data-only
            // value.
            this.badgeImage.setVisibility(badgeVisibility);
            this.overlay.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Written when the dashboard changes or the plan's restartable value in slot 0
            // changes.
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x185L) != 0) {
            // Mask 0x185 covers the dashboard, slot 0 (restartable) and slot 2 (data-only), which
            // are all the inputs of the row's visibility.
            this.buttonRow.setVisibility(buttonRowVisibility);
        }
    }
    // bits of the bindings still to be run; all set before the first pass
    public long mDirtyFlags = 0xffffffffffffffffL;
}
