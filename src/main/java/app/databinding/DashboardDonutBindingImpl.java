/*
 * Binds a dashboard offer card: a donut usage area, a title, a status text, a renewal label, a
 * restart container with its button, and an included roaming counter slider. Its inputs are a
 * DashboardOffer from setState, a RoamingCounterItem from setCounterState, and an observed
 * LiveData of RestartableProduct taken from the offer's plan. Each setter or observed change ORs a
 * bit into dirtyFlags and requests a rebind. executeBindings takes and clears the flags under the
 * lock, recomputes only the dirty groups of values, then runs the included binding, which also
 * shares invalidation, pending checks and the lifecycle owner.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.dashboard2.DashboardOffer;
import app.dashboard2.OffersAdapter;
import it.very.mobile.R;
import app.offer.RestartableProduct;

public class DashboardDonutBindingImpl extends DonutDashboardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 3 (donutLayout) includes dashboard_roaming_counter_item. Its binding lands in slot
        // 7, which the constructor casts to SliderSettingsBinding as usageView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(3, 
            new String[] {"dashboard_roaming_counter_item"},
            new int[] {7},
            new int[] {R.layout.dashboard_roaming_counter_item});
        // These IDs take slots 8 to 20, after the tagged views in 0 to 7, for 21 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.offerNameContainer, 8);
        sViewsWithIds.put(R.id.listIcon, 9);
        sViewsWithIds.put(R.id.body_container, 10);
        sViewsWithIds.put(R.id.donut_layout_container, 11);
        sViewsWithIds.put(R.id.guideline_start, 12);
        sViewsWithIds.put(R.id.guideline_middle, 13);
        sViewsWithIds.put(R.id.progress_bar_internet, 14);
        sViewsWithIds.put(R.id.remaining_traffic, 15);
        sViewsWithIds.put(R.id.total_traffic, 16);
        sViewsWithIds.put(R.id.donutGuideline, 17);
        sViewsWithIds.put(R.id.restart_container, 18);
        sViewsWithIds.put(R.id.guideline_middle_two, 19);
        sViewsWithIds.put(R.id.guideline_end, 20);
    }
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout donutLayout;
    /**
     * Bits: 0x1 slider binding changed, 0x2 restartable LiveData changed, 0x4 counter item set,
     * 0x8 offer set, 0x10 full invalidation. Bits 0x20 to 0x4000 only record which null or
     * restartable branch one executeBindings pass took.
     */
    public long dirtyFlags = -1L;
    public DashboardDonutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public DashboardDonutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: 0 is the included usageView and 1 is the restartable
        // LiveData registered in executeBindings. onFieldChange switches on these IDs.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (it.ixretro.android.view.speedometer.DonutView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (SliderSettingsBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.donutLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.donutLayout.setTag(null);
        this.labelView.setTag(null);
        this.statusView.setTag(null);
        this.actionButton.setTag(null);
        // This registers the slider as local field 0, so its changes arrive through onFieldChange
        // at onChangeCounter.
        setContainedBinding(this.usageView);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The offer goes into mDashboard with bit 0x8. That bit feeds both the 0x18 group (title,
     * status, label) and the 0x1a group (restart visibility). ID 19 is the same ID setVariable
     * accepts for this type.
     */
    public void setState(@Nullable DashboardOffer state) {
        this.mDashboard = state;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * The counter item goes into mState with bit 0x4, which is read only through the 0x14 mask
     * that drives the slider.
     */
    public void setCounterState(@Nullable OffersAdapter.RoamingCounterItem counterState) {
        this.mState = counterState;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of ORing it drops any branch bits. 0x10 lies in each
                // group mask (0x14, 0x18, 0x1a), so every value is recomputed.
                dirtyFlags = 0x10L;
        }
        usageView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the slider counts as pending here even when this binding's own flags are
        // zero.
        if (usageView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other ID returns false, telling the caller the variable was not taken.
        if (39 == variableId) {
            setCounterState((OffersAdapter.RoamingCounterItem) variable);
        }
        else if (19 == variableId) {
            setState((DashboardOffer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCounter((SliderSettingsBinding) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<app.offer.RestartableProduct>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCounter(SliderSettingsBinding Counter, int fieldId) {
        // Only fieldId 0 sets bit 0x1. That bit is in none of the masks tested in executeBindings,
        // so the slider is refreshed only through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<app.offer.RestartableProduct> ViewModelData, int fieldId) {
        // A value change sets 0x2, which is inside mask 0x1a, so the restart container and button
        // visibility are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a setter that runs
            // during the pass sets bits for a later rebind instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OffersAdapter.RoamingCounterItem counterState = mState;
        DashboardOffer state2 = mDashboard;
        boolean counterStateSmsDataIsNull = false;
        int stateTotalItems = 0;
        java.lang.String stateTitle = null;
        DashboardOffer.PlanOffer stateAsPlan = null;
        int rootLayoutVisibility = 0;
        int actionButtonVisibility = 0;
        boolean counterStateVoiceInDataIsNull = false;
        boolean counterStateVoiceOutDataIsNull = false;
        int usageViewVisibility = 0;

        // Mask 0x14 means the counter was set (0x4) or everything was invalidated (0x10). The null
        // checks cascade: voice-in is read only if sms was null (0x40), and voice-out only if
        // voice-in was null (0x4000). For example, sms null with voice-in present gives voiceIn
        // false, so voiceOut stays false and the slider is VISIBLE. A null counterState makes all
        // three true, so the slider is INVISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {
            // read counterState.smsData == null
            counterStateSmsDataIsNull = counterState == null || counterState.getSmsData() == null;
            if((dirtyFlags & 0x14L) != 0) {
                if(counterStateSmsDataIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Mask 0x1a covers a LiveData change (0x2), a new offer (0x8) or invalidation (0x10). The
        // title and status are read only under 0x18, because a LiveData change does not touch
        // them.
        if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x18L) != 0 && state2 != null) {
                // This int is passed unchanged to titleView.setVisibility.
                stateTotalItems = state2.getShowDashboardTitle();
                stateTitle = state2.getTitle();
            }
            if (state2 != null) {
                stateAsPlan = state2.asPlan();
            }
            LiveData<RestartableProduct> stateAsPlanRestartableData = null;
            if (stateAsPlan != null) {
                stateAsPlanRestartableData = stateAsPlan.getRestartableData();
            }
            // Registering the current plan's LiveData as field 1 moves observation to the new
            // offer. When the offer or plan is missing it passes null, which leaves field 1
            // unobserved.
            updateLiveDataRegistration(1, stateAsPlanRestartableData);
            RestartableProduct stateAsPlanRestartableDataValue = null;
            if (stateAsPlanRestartableData != null) {
                stateAsPlanRestartableDataValue = stateAsPlanRestartableData.getValue();
            }
            boolean stateAsPlanRestartableDataIsRestartable = false;
            // A missing offer, plan, LiveData or value leaves restartable false. The container
            // then becomes INVISIBLE and keeps its space, while the button becomes GONE.
            if (stateAsPlanRestartableDataValue != null) {
                stateAsPlanRestartableDataIsRestartable = stateAsPlanRestartableDataValue.getRestartable();
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(stateAsPlanRestartableDataIsRestartable) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            rootLayoutVisibility = ((stateAsPlanRestartableDataIsRestartable) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            if((dirtyFlags & 0x1aL) != 0) {
                if(stateAsPlanRestartableDataIsRestartable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            actionButtonVisibility = ((stateAsPlanRestartableDataIsRestartable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read counterState.voiceInData == null
            counterStateVoiceInDataIsNull = counterState == null || counterState.getVoiceInData() == null;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (!counterStateSmsDataIsNull) {
                counterStateVoiceInDataIsNull = false;
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(counterStateVoiceInDataIsNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        else {
            // Outside the counter group the flag stays false, and it is unused, because slider
            // visibility is applied only under 0x14.
            counterStateVoiceInDataIsNull = false;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // read counterState.voiceOutData == null
            counterStateVoiceOutDataIsNull = counterState == null || counterState.getVoiceOutData() == null;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (!counterStateVoiceInDataIsNull) {
                counterStateVoiceOutDataIsNull = false;
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(counterStateVoiceOutDataIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // the counter is hidden only when sms, voice-in and voice-out data are all missing
            usageViewVisibility = ((counterStateVoiceOutDataIsNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleView.setVisibility(stateTotalItems);
            // stateAsPlan is null when the offer is not a plan, and the adapter receives it as is.
            app.binding.BindingAdapters.setRenewalOptionLabel(this.labelView, stateAsPlan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, stateTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.usageView.getRoot().setVisibility(usageViewVisibility);
            this.usageView.setSliderState(counterState);
        }
        // The slider binding runs on every pass, whatever bits were dirty here.
        executeBindingsOn(usageView);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // This keeps the included slider on the same lifecycle owner as this binding.
        usageView.setLifecycleOwner(lifecycleOwner);
    }
}
