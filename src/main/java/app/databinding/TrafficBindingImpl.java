/*
 * Binds a traffic-usage filter screen to a TrafficViewModel in both directions. Clicks on six
 * buttons and two radio buttons go through numbered ClickListener objects into
 * _internalCallbackOnClick, which asks the view model for a usage category, a period range or a
 * selection mode. In the other direction, three LiveData values (selection mode, custom from date
 * and custom to date) set bits in dirtyFlags. executeBindings reads and clears those bits to
 * refresh the radio checks and the two date inputs. Bits 1, 2 and 4 belong to local ids 0, 1 and
 * 2, bit 8 to the view model and bit 16 to a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;

import app.binding.BindingAdapters;
import app.click.ClickListener;
import it.very.mobile.R;
import it.dalvara.dea.view.traffic.TrafficViewModel;
import it.dalvara.dea.widget.CustomTextInput;
import usage.PeriodType;
import usage.UsageCategory;
import usage.UsageRange;

import java.util.Date;

public class TrafficBindingImpl extends TrafficBinding implements ClickListener.ItemClickCallback {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps the eight views without binding expressions (title, containers, separator, date fields,
     * search button) to slots 11 to 18.
     */
    @Nullable
    public static final SparseIntArray sparseIntArray;
    /**
     * Each listener's action is fixed by the number it gets in the constructor, which matches a
     * case in _internalCallbackOnClick, and not by its name.
     */
    @Nullable
    public final View.OnClickListener onClickCallTab;
    @Nullable
    public final View.OnClickListener onClickCustom;
    @Nullable
    public final View.OnClickListener onClickLastMonth;
    @Nullable
    public final View.OnClickListener onClickMonthOne;
    @Nullable
    public final View.OnClickListener onClickMonthSix;
    @Nullable
    public final View.OnClickListener onClickMonthThree;
    @Nullable
    public final View.OnClickListener onClickPeriod;
    @Nullable
    public final View.OnClickListener onClickSmsTab;
    /**
     * Starts at -1 and is replaced by 16 in the constructor's invalidateAll call; after
     * construction every access is under synchronized(this).
     */
    public long dirtyFlags = -1;
    /**
     * Kept in this class rather than the superclass; it is slot 0 of the binding array.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.txtTitle, 11);
        sparseIntArray.put(R.id.linearTrafficType, 12);
        sparseIntArray.put(R.id.viewSeparator, 13);
        sparseIntArray.put(R.id.linearPeriod, 14);
        sparseIntArray.put(R.id.linearCustom, 15);
        sparseIntArray.put(R.id.txtFrom, 16);
        sparseIntArray.put(R.id.txtTo, 17);
        sparseIntArray.put(R.id.btnSearch, 18);
    }

    public TrafficBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
            @NonNull View view) {
        // mapBindings collects 19 views: slots 11 to 18 come from sparseIntArray and the rest from
        // layout tags.
        this(dataBindingComponent, view,
                mapBindings(dataBindingComponent, view, 19, includedLayouts, sparseIntArray));
    }

    public TrafficBindingImpl(DataBindingComponent dataBindingComponent, View view,
            Object[] objArr) {
        // The 3 is the number of observed LiveData slots. Each objArr index decides which
        // superclass field a view fills (slot 18, btnSearch, is the fourth argument), so these
        // casts must follow the layout numbering.
        super(dataBindingComponent, view, 3,
                (AppCompatButton) objArr[5],
                (AppCompatButton) objArr[7],
                (AppCompatButton) objArr[6],
                (AppCompatButton) objArr[18],
                (CustomTextInput) objArr[9],
                (CustomTextInput) objArr[10],
                (AppCompatButton) objArr[1],
                (AppCompatButton) objArr[3],
                (AppCompatButton) objArr[2],
                (LinearLayoutCompat) objArr[15],
                (LinearLayoutCompat) objArr[14],
                (LinearLayoutCompat) objArr[12],
                (AppCompatRadioButton) objArr[8],
                (AppCompatRadioButton) objArr[4],
                (TextInputLayout) objArr[16],
                (AppCompatTextView) objArr[11],
                (TextInputLayout) objArr[17],
                (View) objArr[13]);
        super.primaryButton.setTag(null);
        super.secondaryButton.setTag(null);
        super.tertiaryButton.setTag(null);
        super.firstInput.setTag(null);
        super.secondInput.setTag(null);
        super.fourthButton.setTag(null);
        super.fifthButton.setTag(null);
        super.sixthButton.setTag(null);
        // The root gets its tag cleared like the tagged child views.
        rootLayout = (ConstraintLayout) objArr[0];
        rootLayout.setTag(null);
        super.firstRadio.setTag(null);
        super.secondRadio.setTag(null);
        setRootTag(view);
        // The listeners must exist before the first executeBindings, because that pass (bit 16)
        // attaches them to the views.
        onClickMonthOne = new ClickListener(this, 8);
        onClickMonthThree = new ClickListener(this, 6);
        onClickMonthSix = new ClickListener(this, 4);
        onClickPeriod = new ClickListener(this, 1);
        onClickCustom = new ClickListener(this, 7);
        onClickLastMonth = new ClickListener(this, 5);
        onClickCallTab = new ClickListener(this, 3);
        onClickSmsTab = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Dispatches by listener number, and every case does nothing while no view model is set.
     * Numbers 1 to 3 set the usage category (CALL, SMS, DATA), 4 and 8 set the selection mode
     * (PERIOD, CUSTOM), and 5 to 7 set the range (last month, three months, six months).
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        boolean z = true;
        switch (i) {
            case 1:
                TrafficViewModel trafficViewModel = this.mTrafficViewModel;
                if (trafficViewModel == null) {
                    z = false;
                }
                if (z) {
                    trafficViewModel.setDetailType(UsageCategory.CALL);
                    return;
                }
                return;
            case 2:
                TrafficViewModel trafficViewModel2 = this.mTrafficViewModel;
                if (trafficViewModel2 == null) {
                    z = false;
                }
                if (z) {
                    trafficViewModel2.setDetailType(UsageCategory.SMS);
                    return;
                }
                return;
            case 3:
                TrafficViewModel trafficViewModel3 = this.mTrafficViewModel;
                if (trafficViewModel3 == null) {
                    z = false;
                }
                if (z) {
                    trafficViewModel3.setDetailType(UsageCategory.DATA);
                    return;
                }
                return;
            case 4:
                TrafficViewModel trafficViewModel4 = this.mTrafficViewModel;
                if (trafficViewModel4 == null) {
                    z = false;
                }
                if (z) {
                    trafficViewModel4.selectMode(PeriodType.PERIOD);
                    return;
                }
                return;
            case 5:
                TrafficViewModel trafficViewModel5 = this.mTrafficViewModel;
                if (trafficViewModel5 == null) {
                    z = false;
                }
                if (z) {
                    trafficViewModel5.selectPeriod(UsageRange.LAST_MONTH);
                    return;
                }
                return;
            case 6:
                TrafficViewModel trafficViewModel6 = this.mTrafficViewModel;
                if (trafficViewModel6 == null) {
                    z = false;
                }
                if (z) {
                    trafficViewModel6.selectPeriod(UsageRange.LAST_THREE_MONTH);
                    return;
                }
                return;
            case 7:
                TrafficViewModel trafficViewModel7 = this.mTrafficViewModel;
                if (trafficViewModel7 == null) {
                    z = false;
                }
                if (z) {
                    trafficViewModel7.selectPeriod(UsageRange.LAST_SIX_MONTH);
                    return;
                }
                return;
            case 8:
                TrafficViewModel trafficViewModel8 = this.mTrafficViewModel;
                if (trafficViewModel8 == null) {
                    z = false;
                }
                if (z) {
                    trafficViewModel8.selectMode(PeriodType.CUSTOM);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Bit 8 lies inside masks 25, 26 and 28, so a new view model re-registers all three LiveData
     * slots and refreshes the radios and dates, but does not reattach the listeners (mask 16);
     * property id 49 matches setVariable.
     */
    @Override
    public void setTrafficViewModel(@Nullable TrafficViewModel trafficViewModel) {
        this.mTrafficViewModel = trafficViewModel;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Local id 1, custom from date: bit 2 refreshes only firstInput, and only field id 0 (the
     * whole value) counts.
     */
    public final boolean onStartDateChanged(MutableLiveData<Date> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local id 2, custom to date: bit 4 refreshes only secondInput.
     */
    public final boolean onEndDateChanged(MutableLiveData<Date> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Local id 0, selection mode: bit 1 refreshes both radio checks.
     */
    public final boolean onPeriodChanged(MutableLiveData<PeriodType> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        boolean z;
        LiveData<PeriodType> liveData;
        Date date;
        LiveData<Date> liveData2;
        LiveData<Date> liveData3;
        Date date2;
        boolean z2;
        PeriodType periodType;
        // Reads and clears the bits in one locked step, so changes arriving during the update wait
        // for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrafficViewModel trafficViewModel = this.mTrafficViewModel;
        // 31 covers every bit. The sub-masks are 25 for the mode, 26 for the from date and 28 for
        // the to date, and each also includes the view model and full-refresh bits.
        if ((31 & j) != 0) {
            if ((25 & j) != 0) {
                if (trafficViewModel != null) {
                    liveData = trafficViewModel.getSelectionMode();
                } else {
                    liveData = null;
                }
                // Pointing slot 0 at the current LiveData, or at null, moves the observer when the
                // view model changes.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    periodType = liveData.getValue();
                } else {
                    periodType = null;
                }
                // A null mode, for example with no view model, leaves both flags false, so both
                // radios end up unchecked.
                boolean z4 = periodType == PeriodType.PERIOD;
                z2 = periodType == PeriodType.CUSTOM;
                z = z4;
            } else {
                z = false;
                z2 = false;
            }
            if ((26 & j) != 0) {
                if (trafficViewModel != null) {
                    liveData2 = trafficViewModel.getCustomFromDate();
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    date2 = liveData2.getValue();
                } else {
                    date2 = null;
                }
            } else {
                date2 = null;
            }
            if ((j & 28) != 0) {
                if (trafficViewModel != null) {
                    liveData3 = trafficViewModel.getCustomToDate();
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(2, liveData3);
                if (liveData3 != null) {
                    date = liveData3.getValue();
                } else {
                    date = null;
                }
            } else {
                date = null;
            }
        } else {
            date = null;
            date2 = null;
            z2 = false;
            z = false;
        }
        // Bit 16 is set only by invalidateAll, so listeners are attached on the first pass and
        // after full refreshes, not on every change. By action: primaryButton picks last month,
        // secondaryButton six months, tertiaryButton three months, fourthButton CALL, fifthButton
        // DATA, sixthButton SMS, firstRadio CUSTOM mode and secondRadio PERIOD mode.
        if ((16 & j) != 0) {
            this.primaryButton.setOnClickListener(this.onClickLastMonth);
            this.secondaryButton.setOnClickListener(this.onClickCustom);
            this.tertiaryButton.setOnClickListener(this.onClickMonthThree);
            this.fourthButton.setOnClickListener(this.onClickPeriod);
            this.fifthButton.setOnClickListener(this.onClickCallTab);
            this.sixthButton.setOnClickListener(this.onClickSmsTab);
            this.firstRadio.setOnClickListener(this.onClickMonthOne);
            this.secondRadio.setOnClickListener(this.onClickMonthSix);
        }
        // A null date, from an unset LiveData or a missing view model, is still passed to
        // setFilterDate.
        if ((j & 26) != 0) {
            BindingAdapters.setFilterDate(super.firstInput, date2);
        }
        if ((j & 28) != 0) {
            BindingAdapters.setFilterDate(super.secondInput, date);
        }
        // firstRadio shows CUSTOM and secondRadio shows PERIOD, matching the modes their own
        // clicks select.
        if ((j & 25) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstRadio, z2);
            CompoundButtonBindingAdapter.setChecked(this.secondRadio, z);
        }
    }

    /**
     * True while any bit, including the initial 16, is still unprocessed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits with 16 alone, which every sub-mask includes, so the next pass
        // recomputes everything and reattaches the listeners.
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        super.requestRebind();
    }

    /**
     * Routes LiveData changes by local id: 0 mode, 1 from date, 2 to date; any other id reports no
     * change.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onPeriodChanged((MutableLiveData) obj, i2);
        }
        if (i == 1) {
            return onStartDateChanged((MutableLiveData) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onEndDateChanged((MutableLiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only property id 49, the view model, is accepted; a non-null object that is not a
        // TrafficViewModel makes the cast throw.
        if (49 != i) {
            return false;
        }
        setTrafficViewModel((TrafficViewModel) obj);
        return true;
    }
}
