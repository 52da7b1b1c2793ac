/*
 * Fills the traffic detail header from a DetailsTrafficViewModel and uses a 64-bit dirty mask so
 * only views whose inputs changed are redrawn. setViewModel and invalidateAll set mask bits and
 * request a rebind. The model's five LiveData values are observed in local slots 0 to 4, and
 * onFieldChange turns each slot's change into one bit. executeBindings then takes and clears the
 * mask under the lock, re-registers observers and pushes values into the views. The bits are 0x1
 * period text, 0x2 show-period, 0x4 type, 0x8 credit, 0x10 title, 0x20 model and 0x40 full
 * refresh.
 */
package it.dalvara.dea.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.binding.AdaptersKt;
import it.dalvara.dea.view.traffic.TrafficType;
import it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel;

import java.util.Date;

public class TrafficDetailHeaderLayoutBindingImpl extends TrafficDetailHeaderLayoutBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slots. This lets mapBindings also
     * find the two guidelines and the separator at slots 6 to 8. The bound views sit at slots 1 to
     * 5 and the root at slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_start, 6);
        sViewsWithIds.put(R.id.guideline_end, 7);
        sViewsWithIds.put(R.id.separator, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public TrafficDetailHeaderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TrafficDetailHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the five cases in onFieldChange. The casts
        // assume slot 1 is the icon, 2 the type text, 3 the credit, 4 the period text and 5 the
        // date text.
        super(bindingComponent, root, 5
            , (TextView) bindings[5]
            , (Guideline) bindings[7]
            , (Guideline) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[8]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.dateText.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.creditText.setTag(null);
        this.typeText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Ensures the first rebind draws every view: invalidateAll replaces the all-ones starting
        // mask with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough because every mask tested in executeBindings contains it,
                // for example 0x40 & 0x61 and 0x40 & 0x74 are both nonzero.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed. The lock matches the one the change handlers
        // take when they set bits.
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
        // 33 is the only variable id accepted and is routed to setViewModel. Any other id returns
        // false so the caller can tell it was ignored.
        if (33 == variableId) {
            setViewModel((DetailsTrafficViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailsTrafficViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings, so every block runs and all LiveData
            // registrations move to the new model. With a null model every LiveData stays null and
            // the views receive null or default values.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners of bindable property 33 that the model changed before the rebind is
        // queued.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 period
        // text, 1 show-period, 2 type, 3 credit, 4 title. Each cast follows its slot, so slots and
        // casts must change together.
        switch (localFieldId) {
            case 0 :
                return onValueChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onTypeChanged((MutableLiveData<TrafficType>) object, fieldId);
            case 3 :
                return onCreditChanged((MutableLiveData<Double>) object, fieldId);
            case 4 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onValueChanged(MutableLiveData<String> LiveDataValue, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, and true makes the base class schedule a
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onVisibilityChanged(MutableLiveData<Boolean> LiveDataVisibility, int fieldId) {
        // Same pattern, using bit 0x2 for the show-period flag.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTypeChanged(MutableLiveData<TrafficType> LiveDataType, int fieldId) {
        // Same pattern, using bit 0x4 for the traffic type.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onCreditChanged(MutableLiveData<Double> LiveDataCredit, int fieldId) {
        // Same pattern, using bit 0x8 for the credit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTitleChanged(MutableLiveData<String> LiveDataTitle, int fieldId) {
        // Same pattern, using bit 0x10 for the title.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses a single model, even if setViewModel runs in the
        // meantime.
        DetailsTrafficViewModel viewModel = mViewModel;
        String liveDataTitleValue = null;
        String typeTextString = null;
        double liveDataCreditValueUnboxed = 0.0;
        String liveDataValueValue = null;
        // These defaults apply when a block is skipped. The view writes below use the same masks,
        // so a default is never pushed to a view whose inputs did not change.
        int valueTextVisibility = 0;
        Date viewModelStartDate = null;
        Date viewModelEndDate = null;
        int dateTextVisibility = 0;
        Drawable iconDrawable = null;

        // 0x7f is the union of all seven input bits. If none is set, nothing below runs.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x61 covers period text, model and refresh. For example, a new period string
                // sets only 0x1, so only valueText is reformatted.
                if ((dirtyFlags & 0x61L) != 0) {
                    LiveData LiveDataValue = null;
                    if (viewModel != null) {
                        LiveDataValue = viewModel.getPeriodText();
                    }
                    // Re-registering slot 0 on each pass keeps the observer on the current model's
                    // LiveData, so it follows a replaced model.
                    updateLiveDataRegistration(0, LiveDataValue);

                    if (LiveDataValue != null) {
                        liveDataValueValue = (String) LiveDataValue.getValue();
                    }
                }

                if ((dirtyFlags & 0x62L) != 0) {
                    LiveData LiveDataVisibility = null;
                    if (viewModel != null) {
                        LiveDataVisibility = viewModel.getShowPeriod();
                    }
                    updateLiveDataRegistration(1, LiveDataVisibility);

                    // A missing LiveData or a null value unboxes to false, which shows the date
                    // range and hides the period text.
                    boolean showPeriod = ViewDataBinding.safeUnbox(LiveDataVisibility != null ? (Boolean) LiveDataVisibility.getValue() : null);

                    if((dirtyFlags & 0x62L) != 0) {
                        if(showPeriod) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // the period text and the date range are shown alternately
                    valueTextVisibility = showPeriod ? View.VISIBLE : View.GONE;
                    dateTextVisibility = showPeriod ? View.GONE : View.VISIBLE;
                }

                // The dates come from plain getters, not LiveData, so they are read only for a new
                // model or a full refresh (0x60). Changing a date alone does not redraw dateText.
                if ((dirtyFlags & 0x60L) != 0) {
                    if(viewModel != null) {
                        // read ViewModel.getStartDate()
                        viewModelStartDate = viewModel.getStartDate();

                        // read ViewModel.getEndDate()
                        viewModelEndDate = viewModel.getEndDate();
                    }
                }

                // 0x74 covers type, title, model and refresh, because the title is formatted
                // together with the type-dependent string.
                if ((dirtyFlags & 0x74L) != 0) {
                    LiveData LiveDataType = null;
                    LiveData LiveDataTitle = null;
                    if (viewModel != null) {
                        LiveDataType = viewModel.getTrafficType();
                        LiveDataTitle = viewModel.getDetailsTitle();
                    }
                    updateLiveDataRegistration(2, LiveDataType);
                    updateLiveDataRegistration(4, LiveDataTitle);

                    // A null type is passed to isSms unchanged, and isSms's answer picks both the
                    // text and the icon.
                    TrafficType liveDataTypeValue = LiveDataType != null ? (TrafficType) LiveDataType.getValue() : null;
                    liveDataTitleValue = LiveDataTitle != null ? (String) LiveDataTitle.getValue() : null;

                    boolean isSms = false;
                    if (viewModel != null) {
                        isSms = viewModel.isSms(liveDataTypeValue);
                    }

                    if((dirtyFlags & 0x74L) != 0) {
                        if(isSms) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(isSms) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    // For example, isSms true gives consume_sms_details. False, including the
                    // null-model case, gives consume_voice_details.
                    typeTextString = typeText.getResources().getString(isSms ? R.string.consume_sms_details : R.string.consume_voice_details);

                    // The icon depends on the type but not the title. A title-only change (0x10)
                    // re-formats the text, but 0x10 & 0x64 is 0, so the drawable is not reloaded.
                    if ((dirtyFlags & 0x64L) != 0) {
                        iconDrawable = ViewDataBinding.getDrawableFromResource(icon, isSms ? R.drawable.icons_envelope_default : R.drawable.icons_phone_ringing);
                    }
                }

                if ((dirtyFlags & 0x68L) != 0) {
                    LiveData LiveDataCredit = null;
                    if (viewModel != null) {
                        LiveDataCredit = viewModel.getCredit();
                    }
                    updateLiveDataRegistration(3, LiveDataCredit);

                    // A missing credit unboxes to 0.0, so setMoneyLabel always receives a number.
                    liveDataCreditValueUnboxed = ViewDataBinding.safeUnbox(LiveDataCredit != null ? (Double) LiveDataCredit.getValue() : null);
                }
        }
        // All reads come first and the view writes follow. Each guard repeats the mask of the
        // block that computed its value.
        if ((dirtyFlags & 0x62L) != 0) {
            this.dateText.setVisibility(dateTextVisibility);
            this.valueText.setVisibility(valueTextVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            AdaptersKt.setDateRange(this.dateText, viewModelStartDate, viewModelEndDate);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Reads the label string from resources on each credit rebind and passes it with the
            // amount to setMoneyLabel.
            AdaptersKt.setMoneyLabel(this.creditText, liveDataCreditValueUnboxed, this.creditText.getResources().getString(R.string.residual_credit_string));
        }
        if ((dirtyFlags & 0x74L) != 0) {
            // Receives the type string and the title together, matching the 0x74 block that
            // computed both.
            AdaptersKt.setHtmlFormattedText(this.typeText, typeTextString, liveDataTitleValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            AdaptersKt.setFormattedPeriod(this.valueText, liveDataValueValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
