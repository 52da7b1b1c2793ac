/*
 * Binds a RoamingCounterItem into a usage layout with three rows, each a SeekBar plus a label.
 * setVariable with id 39, or setSliderState directly, stores the item, sets dirty bit 0x1,
 * notifies observers and requests a rebind; invalidateAll sets bit 0x2. executeBindings then reads
 * the SMS, voice-in and voice-out DataInsight values from the item. Each value goes to a seek-bar
 * adapter and a counter-label adapter; the first row passes TrafficType.SMS and the other two pass
 * TrafficType.VOICE.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dashboard2.OffersAdapter;
import it.very.mobile.R;

public class VoiceSmsUsageBinding extends SliderSettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Begins with all bits set, and the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Slots 7 to 12 are found by id. Slots 1 to 6, which hold the seek bars and labels, are
        // not listed here, and the constructor clears their tags.
        viewIds.put(R.id.voiceOutData, 7);
        viewIds.put(R.id.imageView4, 8);
        viewIds.put(R.id.voiceInData, 9);
        viewIds.put(R.id.imageView3, 10);
        viewIds.put(R.id.smsData, 11);
        viewIds.put(R.id.imageView5, 12);
    }

    public VoiceSmsUsageBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 39 is the only accepted id; any other returns false and leaves the state unchanged.
        if (39 == variableId) {
            setSliderState((OffersAdapter.RoamingCounterItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSliderState(@Nullable OffersAdapter.RoamingCounterItem sliderState) {
        // Stored in the inherited mSliderState, which executeBindings reads back.
        this.mSliderState = sliderState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 39 are notified before the rebind is queued.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three values stay null when no item is set, so every adapter below is then called
        // with null.
        app.offer.DataInsight smsData = null;
        OffersAdapter.RoamingCounterItem sliderState = mSliderState;
        app.offer.DataInsight counterSmsVoiceInData = null;
        app.offer.DataInsight counterVoiceOutData = null;

        // Mask 0x3 matches either a new item (0x1) or a full invalidation (0x2). After
        // setSliderState the flags are 0x1, and 0x1 & 0x3 is 1, so the item is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (sliderState != null) {
                    // read sliderState.smsData
                    smsData = sliderState.getSmsData();
                    // read sliderState.voiceInData
                    counterSmsVoiceInData = sliderState.getVoiceInData();
                    // read sliderState.voiceOutData
                    counterVoiceOutData = sliderState.getVoiceOutData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each row gets the same DataInsight for both its seek bar and its label, keeping the
            // two in step.
            app.binding.BindingAdapters.setDataInsightSeekBar(this.firstSeekBar, smsData);
            app.binding.BindingAdapters.setCounterLabel(this.firstLabel, it.dalvara.windmanager.model.movements.TrafficType.SMS, smsData);
            app.binding.BindingAdapters.setDataInsightSeekBar(this.secondSeekBar, counterSmsVoiceInData);
            // The voice-in and voice-out rows both pass TrafficType.VOICE; only the DataInsight
            // passed differs between them.
            app.binding.BindingAdapters.setCounterLabel(this.secondLabel, it.dalvara.windmanager.model.movements.TrafficType.VOICE, counterSmsVoiceInData);
            app.binding.BindingAdapters.setDataInsightSeekBar(this.thirdSeekBar, counterVoiceOutData);
            app.binding.BindingAdapters.setCounterLabel(this.thirdLabel, it.dalvara.windmanager.model.movements.TrafficType.VOICE, counterVoiceOutData);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public VoiceSmsUsageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SliderSettingsBinding's parameter order, not slot order: the image
        // views from slots 10, 8 and 12 come first, then a container, seek bar and label for each
        // row.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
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
        // Tags on the root and on the six data-bound views are cleared now that mapBindings has
        // located them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstSeekBar.setTag(null);
        this.firstLabel.setTag(null);
        this.secondSeekBar.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdSeekBar.setTag(null);
        this.thirdLabel.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the rows are filled (with null data) even if no item is ever
        // supplied.
        invalidateAll();
    }

}
