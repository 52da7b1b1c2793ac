/*
 * Binds a traffic details view model to a details layout. Views are located once at construction;
 * setting the view model or a change in any of its six LiveData properties sets a bit in
 * mDirtyFlags, and executeBindings later reads only the properties whose bits are set and pushes
 * the results into views. Setting the view model, or calling invalidateAll, sets a bit contained
 * in every mask, so a full rebind follows, while a single LiveData change sets only its own bit.
 * Header visibility depends on isPaidTraffic and emptyFlag together, title and footer visibility
 * on smsFlag, and every read or write of the flags happens under a lock on the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.very.mobile.R;

public class TrafficDetailsBinding extends DetailsTrafficBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the one view found by its id rather than by a binding tag to slot 8 of the bindings
        // array; the constructor passes that slot as the fourth view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutCompat3, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Finds the views once: mapBindings fills a nine-slot array, slots 0 to 7 from the layout's
     * binding tags and slot 8 from sViewsWithIds, then hands it to the other constructor.
     */
    public TrafficDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TrafficDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local LiveData fields, matching registration ids 0 to 5 used in
        // executeBindings and onFieldChange. Slots are cast in the order the superclass
        // constructor takes its views, so each slot and its view type must stay in step with the
        // layout.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        // Clears the tags that marked each bound view in the layout, now that the views are held
        // in fields.
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        // Slot 0 holds the root constraint layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.footerText.setTag(null);
        this.dividerView.setTag(null);
        // Ties this binding to the root view, then marks everything dirty so the first
        // executeBindings sets every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with flag 7 alone; every mask tested in executeBindings contains
     * 0x80, so all blocks run. During construction this also overwrites the all-ones initial value
     * of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any non-zero bit means a rebind is still due; the read takes the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 49, the same id this class notifies when the view model changes;
     * any other id returns false so the caller knows the variable is not bound here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setDetailsTrafficViewModel((it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, then sets flag 6 (0x40), which every mask in executeBindings
     * contains, so each view is refreshed and each LiveData registration is renewed against the
     * new model. Null is accepted: the getters are then skipped and the views receive null, false
     * or 0.
     */
    @Override
    public void setDetailsTrafficViewModel(@Nullable it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel DetailsTrafficViewModel) {
        this.mDetailsTrafficViewModel = DetailsTrafficViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration id given to updateLiveDataRegistration: 0 title, 1 smsFlag,
     * 2 emptyFlag, 3 trafficType, 4 trafficValue, 5 trafficAmount. Unknown ids return false and
     * set no bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsTrafficViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDetailsTrafficViewModelSmsFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDetailsTrafficViewModelEmptyFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDetailsTrafficViewModelTrafficType((androidx.lifecycle.MutableLiveData<usage.UsageCategory>) object, fieldId);
            case 4 :
                return onChangeDetailsTrafficViewModelTrafficValue((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 5 :
                return onChangeDetailsTrafficViewModelTrafficAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers treats only fieldId 0 as a change, setting its property's bit and
     * returning true. Example: a new title sets 0x1, which among the view masks matches only 0xc1,
     * so only footerText is rebound.
     */
    public final boolean onChangeDetailsTrafficViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> DetailsTrafficViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailsTrafficViewModelSmsFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DetailsTrafficViewModelSmsFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailsTrafficViewModelEmptyFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DetailsTrafficViewModelEmptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailsTrafficViewModelTrafficType(androidx.lifecycle.MutableLiveData<usage.UsageCategory> DetailsTrafficViewModelTrafficType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailsTrafficViewModelTrafficValue(androidx.lifecycle.MutableLiveData<java.lang.Double> DetailsTrafficViewModelTrafficValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailsTrafficViewModelTrafficAmount(androidx.lifecycle.MutableLiveData<java.lang.String> DetailsTrafficViewModelTrafficAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives while views are being
     * set sets fresh bits for the next pass instead of being lost. Each local starts at null,
     * false or 0, which is what the views receive when the view model or a LiveData is null.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel detailsTrafficViewModel = mDetailsTrafficViewModel;
        java.lang.String detailsTrafficViewModelTitleGetValue = null;
        int titleTextVisibility = 0;
        int footerTextVisibility = 0;
        java.util.Date detailsTrafficViewModelStartDate = null;
        java.util.Date detailsTrafficViewModelEndDate = null;
        boolean detailsTrafficViewModelIsPaidTraffic = false;
        usage.UsageCategory detailsTrafficViewModelTrafficTypeGetValue = null;
        java.lang.String detailsTrafficViewModelTrafficAmountGetValue = null;
        java.lang.String amountLabel = null;
        double detailsTrafficViewModelTrafficValueDoubleValue = 0;
        boolean detailsTrafficViewModelEmptyFlagBoolean = false;
        int headerVisibility = 0;

        // 0xff covers flags 0 to 7; view model values are read only when one of them is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs on flag 0, 6 or 7. Registering id 0 makes later title changes arrive in
            // onFieldChange with localFieldId 0.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> detailsTrafficViewModelTitle = null;

                    if (detailsTrafficViewModel != null) {
                        // read detailsTrafficViewModel.title
                        detailsTrafficViewModelTitle = detailsTrafficViewModel.getHeaderLabel();
                    }
                    updateLiveDataRegistration(0, detailsTrafficViewModelTitle);


                    if (detailsTrafficViewModelTitle != null) {
                        // read detailsTrafficViewModel.title.getValue()
                        detailsTrafficViewModelTitleGetValue = detailsTrafficViewModelTitle.getValue();
                    }
            }
            // Runs on flag 1, 6 or 7. A null LiveData or null value unboxes to false; true shows
            // footerText and hides titleText, false does the reverse, so exactly one of the two is
            // visible.
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> detailsTrafficViewModelSmsFlag = null;
                java.lang.Boolean detailsTrafficViewModelSmsFlagGetValue = null;

                    if (detailsTrafficViewModel != null) {
                        // read detailsTrafficViewModel.smsFlag
                        detailsTrafficViewModelSmsFlag = detailsTrafficViewModel.getSmsFlag();
                    }
                    updateLiveDataRegistration(1, detailsTrafficViewModelSmsFlag);


                    if (detailsTrafficViewModelSmsFlag != null) {
                        // read detailsTrafficViewModel.smsFlag.getValue()
                        detailsTrafficViewModelSmsFlagGetValue = detailsTrafficViewModelSmsFlag.getValue();
                    }


                    // read detailsTrafficViewModel.smsFlag.getValue().booleanValue()
                    boolean detailsTrafficViewModelSmsFlagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(detailsTrafficViewModelSmsFlagGetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(detailsTrafficViewModelSmsFlagBoolean) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                if(detailsTrafficViewModelSmsFlagBoolean) {
                    footerTextVisibility = android.view.View.VISIBLE;
                }
                else {
                    footerTextVisibility = android.view.View.GONE;
                }
                if(detailsTrafficViewModelSmsFlagBoolean) {
                    titleTextVisibility = android.view.View.GONE;
                }
                else {
                    titleTextVisibility = android.view.View.VISIBLE;
                }
            }
            // Start and end dates come from plain getters, not LiveData, so they are re-read only
            // when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (detailsTrafficViewModel != null) {
                        // read detailsTrafficViewModel.startDate
                        detailsTrafficViewModelStartDate = detailsTrafficViewModel.getStartDate();

                        // read detailsTrafficViewModel.endDate
                        detailsTrafficViewModelEndDate = detailsTrafficViewModel.getEndDate();
                    }
            }
            // Runs on flag 2, 6 or 7. Paid traffic hides the header without needing emptyFlag;
            // unpaid traffic sets local bit 0x10000, which tells the block further down to read
            // emptyFlag.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (detailsTrafficViewModel != null) {
                        // read detailsTrafficViewModel.isPaidTraffic()
                        detailsTrafficViewModelIsPaidTraffic = detailsTrafficViewModel.isPaidTraffic();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(detailsTrafficViewModelIsPaidTraffic) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // Runs on flag 3, 5, 6 or 7, so a change in either trafficType or trafficAmount
            // re-reads both. Both LiveData are registered, as ids 3 and 5, before their values are
            // read.
            if ((dirtyFlags & 0xe8L) != 0) {
                androidx.lifecycle.LiveData<usage.UsageCategory> detailsTrafficViewModelTrafficType = null;
                androidx.lifecycle.LiveData<java.lang.String> detailsTrafficViewModelTrafficAmount = null;
                boolean detailsTrafficViewModelIsSmsType = false;

                    if (detailsTrafficViewModel != null) {
                        // read detailsTrafficViewModel.trafficType
                        detailsTrafficViewModelTrafficType = detailsTrafficViewModel.getTrafficType();

                        // read detailsTrafficViewModel.trafficAmount
                        detailsTrafficViewModelTrafficAmount = detailsTrafficViewModel.getTrafficAmount();
                    }
                    updateLiveDataRegistration(3, detailsTrafficViewModelTrafficType);
                    updateLiveDataRegistration(5, detailsTrafficViewModelTrafficAmount);


                    if (detailsTrafficViewModelTrafficType != null) {
                        // read detailsTrafficViewModel.trafficType.getValue()
                        detailsTrafficViewModelTrafficTypeGetValue = detailsTrafficViewModelTrafficType.getValue();
                    }
                    if (detailsTrafficViewModelTrafficAmount != null) {
                        // read detailsTrafficViewModel.trafficAmount.getValue()
                        detailsTrafficViewModelTrafficAmountGetValue = detailsTrafficViewModelTrafficAmount.getValue();
                    }

                    if(detailsTrafficViewModel != null) {
                        // read detailsTrafficViewModel.isSmsType(detailsTrafficViewModel.trafficType.getValue())
                        detailsTrafficViewModelIsSmsType = detailsTrafficViewModel.isSmsType(detailsTrafficViewModelTrafficTypeGetValue);
                    }
                    if((dirtyFlags & 0xe8L) != 0) {
                        if(detailsTrafficViewModelIsSmsType) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // The label resource is chosen by isSmsType: true selects the SMS details
                    // string; false, including when no view model is set, selects the voice
                    // details string.
                    if(detailsTrafficViewModelIsSmsType) {
                        amountLabel = this.unitText.getResources().getString(R.string.consume_sms_details);
                    }
                    else {
                        amountLabel = this.unitText.getResources().getString(R.string.consume_voice_details);
                    }
            }
            // Runs on flag 4, 6 or 7. A null LiveData or null value unboxes to 0, so setMoneyLabel
            // then receives 0.
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Double> detailsTrafficViewModelTrafficValue = null;
                java.lang.Double detailsTrafficViewModelTrafficValueGetValue = null;

                    if (detailsTrafficViewModel != null) {
                        // read detailsTrafficViewModel.trafficValue
                        detailsTrafficViewModelTrafficValue = detailsTrafficViewModel.getTrafficValue();
                    }
                    updateLiveDataRegistration(4, detailsTrafficViewModelTrafficValue);


                    if (detailsTrafficViewModelTrafficValue != null) {
                        // read detailsTrafficViewModel.trafficValue.getValue()
                        detailsTrafficViewModelTrafficValueGetValue = detailsTrafficViewModelTrafficValue.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailsTrafficViewModel.trafficValue.getValue())
                    detailsTrafficViewModelTrafficValueDoubleValue = androidx.databinding.ViewDataBinding.safeUnbox(detailsTrafficViewModelTrafficValueGetValue);
            }
        }

        // the empty flag is only read when the traffic is not paid
        if ((dirtyFlags & 0x10000L) != 0) {
            // Reached only when the traffic was found unpaid, so emptyFlag is read and registered
            // as id 2 only in that case; for paid traffic this read and registration are skipped.
            androidx.lifecycle.LiveData<java.lang.Boolean> detailsTrafficViewModelEmptyFlag = null;
            java.lang.Boolean detailsTrafficViewModelEmptyFlagGetValue = null;


                if (detailsTrafficViewModel != null) {
                    // read detailsTrafficViewModel.emptyFlag
                    detailsTrafficViewModelEmptyFlag = detailsTrafficViewModel.getEmptyFlag();
                }
                updateLiveDataRegistration(2, detailsTrafficViewModelEmptyFlag);


                if (detailsTrafficViewModelEmptyFlag != null) {
                    // read detailsTrafficViewModel.emptyFlag.getValue()
                    detailsTrafficViewModelEmptyFlagGetValue = detailsTrafficViewModelEmptyFlag.getValue();
                }


                // read detailsTrafficViewModel.emptyFlag.getValue().booleanValue()
                detailsTrafficViewModelEmptyFlagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(detailsTrafficViewModelEmptyFlagGetValue);
        }

        // hideHeader is isPaidTraffic or emptyFlag. Example: unpaid with emptyFlag true gives
        // GONE; unpaid with emptyFlag false or null gives VISIBLE; paid gives GONE whatever
        // emptyFlag holds.
        if ((dirtyFlags & 0xc4L) != 0) {

            // read detailsTrafficViewModel.isPaidTraffic() ? true : detailsTrafficViewModel.emptyFlag.getValue().booleanValue()
            boolean hideHeader = detailsTrafficViewModelIsPaidTraffic ? true : detailsTrafficViewModelEmptyFlagBoolean;
            if((dirtyFlags & 0xc4L) != 0) {
                if(hideHeader) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            if(hideHeader) {
                headerVisibility = android.view.View.GONE;
            }
            else {
                headerVisibility = android.view.View.VISIBLE;
            }
        }
        // Header and divider always share one visibility value.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.headerLayout.setVisibility(headerVisibility);
            this.dividerView.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.titleText.setVisibility(titleTextVisibility);
            this.footerText.setVisibility(footerTextVisibility);
        }
        // titleText shows the date range built from startDate and endDate.
        if ((dirtyFlags & 0xc0L) != 0) {

            app.binding.BindingAdapters.setDateRange(this.titleText, detailsTrafficViewModelStartDate, detailsTrafficViewModelEndDate);
        }
        // The icon follows trafficType alone (0xc8), so an amount change does not reset it.
        if ((dirtyFlags & 0xc8L) != 0) {

            app.binding.BindingAdapters.setTrafficIcon(this.iconImage, detailsTrafficViewModelTrafficTypeGetValue);
        }
        // valueText gets the unboxed value with a fixed resource string and Boolean.FALSE; runs
        // only on flag 4, 6 or 7.
        if ((dirtyFlags & 0xd0L) != 0) {

            app.binding.BindingAdapters.setMoneyLabel(this.valueText, detailsTrafficViewModelTrafficValueDoubleValue, this.valueText.getResources().getString(R.string.residual_credit_string), java.lang.Boolean.FALSE);
        }
        // unitText combines the label chosen from trafficType with the current trafficAmount
        // value.
        if ((dirtyFlags & 0xe8L) != 0) {

            app.binding.BindingAdapters.setFormattedHtmlText(this.unitText, amountLabel, detailsTrafficViewModelTrafficAmountGetValue);
        }
        // The title LiveData is formatted into footerText, not titleText; runs on flag 0, 6 or 7.
        if ((dirtyFlags & 0xc1L) != 0) {

            app.binding.BindingAdapters.setPeriodFormatted(this.footerText, detailsTrafficViewModelTitleGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailsTrafficViewModel.title
        flag 1 (0x2L): detailsTrafficViewModel.smsFlag
        flag 2 (0x4L): detailsTrafficViewModel.emptyFlag
        flag 3 (0x8L): detailsTrafficViewModel.trafficType
        flag 4 (0x10L): detailsTrafficViewModel.trafficValue
        flag 5 (0x20L): detailsTrafficViewModel.trafficAmount
        flag 6 (0x40L): detailsTrafficViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
