/*
 * Shows roaming usage counters: one bindable item supplies SMS, voice-in and voice-out data
 * insights, and each one is drawn as a seek bar progress plus a counter label. setCounterItem sets
 * flag 0x1 and requests a rebind; executeBindings takes and clears the flags and, when 0x1 or the
 * invalidation flag 0x2 is set, reads the three insights and hands them to the shared adapters.
 * Nothing is observed, so field changes never mark the binding dirty.
 */
package it.dalvara.dea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.very.mobile.R;

public class DashboardRoamingCounterItemBindingImpl extends DashboardRoamingCounterItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids without bound expressions take slots 7 to 12 of the 13-slot array; slots 1 to 6 hold
        // the labels and seek bars, slot 0 the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.voiceOutData, 7);
        sViewsWithIds.put(R.id.imageView4, 8);
        sViewsWithIds.put(R.id.voiceInData, 9);
        sViewsWithIds.put(R.id.imageView3, 10);
        sViewsWithIds.put(R.id.smsData, 11);
        sViewsWithIds.put(R.id.imageView5, 12);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DashboardRoamingCounterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public DashboardRoamingCounterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: this layout binds only a plain variable and registers no
        // LiveData.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstSeekBar.setTag(null);
        this.firstLabel.setTag(null);
        this.secondSeekBar.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdSeekBar.setTag(null);
        this.thirdLabel.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x2, so the first pass applies values even before any counter item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x2 alone is enough for the single mask 0x3 used in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only variable id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setCounterItem((it.dalvara.dea.view.dashboard.pager.DashboardOptionsAdapter.RoamingCounterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCounterItem(@Nullable it.dalvara.dea.view.dashboard.pager.DashboardOptionsAdapter.RoamingCounterItem counterItem) {
        this.mCounterItem = counterItem;
        synchronized(this) {
            // Flag 0x1 together with 0x2 makes up mask 0x3, so a new item always triggers a full
            // refresh of the six views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are registered, so the result is
        // always false.
        switch (localFieldId) {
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
        it.dalvara.windmanager.model.dashboard.DataInsight counterItemSmsGetA = null;
        it.dalvara.dea.view.dashboard.pager.DashboardOptionsAdapter.RoamingCounterItem counterItem = mCounterItem;
        it.dalvara.windmanager.model.dashboard.DataInsight counterItemVoiceOutGetC = null;
        it.dalvara.windmanager.model.dashboard.DataInsight counterItemVoiceInGetB = null;

        // With a null item the three insights stay null and the adapters are called with null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (counterItem != null) {
                    // read counterItem.sms
                    counterItemSmsGetA = counterItem.getSms();
                    // read counterItem.voiceIn
                    counterItemVoiceInGetB = counterItem.getVoiceIn();
                    // read counterItem.voiceOut
                    counterItemVoiceOutGetC = counterItem.getVoiceOut();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            it.dalvara.dea.view.binding.AdaptersKt.setDataInsightProgress(this.firstSeekBar, counterItemSmsGetA);
            // The first pair shows SMS usage with the SMS traffic type.
            it.dalvara.dea.view.binding.AdaptersKt.setCounterText(this.firstLabel, (it.dalvara.windmanager.model.movements.TrafficType) it.dalvara.windmanager.model.movements.TrafficType.SMS, counterItemSmsGetA);
            it.dalvara.dea.view.binding.AdaptersKt.setDataInsightProgress(this.secondSeekBar, counterItemVoiceInGetB);
            // The second and third labels both pass TrafficType.VOICE; only the insight given
            // (voice in or voice out) tells them apart.
            it.dalvara.dea.view.binding.AdaptersKt.setCounterText(this.secondLabel, (it.dalvara.windmanager.model.movements.TrafficType) it.dalvara.windmanager.model.movements.TrafficType.VOICE, counterItemVoiceInGetB);
            it.dalvara.dea.view.binding.AdaptersKt.setDataInsightProgress(this.thirdSeekBar, counterItemVoiceOutGetC);
            it.dalvara.dea.view.binding.AdaptersKt.setCounterText(this.thirdLabel, (it.dalvara.windmanager.model.movements.TrafficType) it.dalvara.windmanager.model.movements.TrafficType.VOICE, counterItemVoiceOutGetC);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): counterItem
        flag 1 (0x2L): null
    flag mapping end*/
}
