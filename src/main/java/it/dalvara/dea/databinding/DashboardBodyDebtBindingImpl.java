/*
 * Binds a debt panel of the dashboard to a DashboardViewModel: three LiveData values (line status,
 * a numeric amount and a list of Debt) feed two text views through AdaptersKt, a formatted amount
 * text and the visibility of two buttons. Setting the view model, or a change in any observed
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the views whose bits are set. The bits are 0x1 line
 * status, 0x2 amount, 0x4 debt list, 0x20 view model and 0x40 full refresh.
 */
package it.dalvara.dea.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.media.R;

import it.dalvara.dea.helpers.line.LineHelper;
import it.dalvara.dea.view.binding.AdaptersKt;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.dashboard.pager.OfferItem;
import it.dalvara.windmanager.model.balance.Debt;

import java.util.List;

public class DashboardBodyDebtBindingImpl extends DashboardBodyDebtBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to fixed slots 6 to 15 of the bindings array that mapBindings
        // fills; slots 0 to 5 hold the views this class binds directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(it.very.mobile.R.id.start_guideline, 7);
        sViewsWithIds.put(it.very.mobile.R.id.end_guideline, 8);
        sViewsWithIds.put(it.very.mobile.R.id.titleGuideline, 9);
        sViewsWithIds.put(it.very.mobile.R.id.layout_container, 10);
        sViewsWithIds.put(it.very.mobile.R.id.debt_header, 11);
        sViewsWithIds.put(it.very.mobile.R.id.debt_activation, 12);
        sViewsWithIds.put(it.very.mobile.R.id.debt_renew, 13);
        sViewsWithIds.put(it.very.mobile.R.id.debt_footer, 14);
        sViewsWithIds.put(it.very.mobile.R.id.bottom_guideline_1, 15);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x40
     * before any binding runs; within this class it is read or written only under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView textAmountTextView;
    @NonNull
    private final Button mboundView5;
    @NonNull
    private final Button mboundView4;

    public DashboardBodyDebtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 slots cover indices 0 to 15: the six directly bound views plus the ten id-mapped
        // views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public DashboardBodyDebtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, matching the three LiveData
        // registrations (ids 0 to 2) made in executeBindings; views go to the superclass in its
        // parameter order, which is not index order.
        super(bindingComponent, root, 3
        , (ConstraintLayout) bindings[0]
        , (View) bindings[15]
        , (TextView) bindings[12]
        , (TextView) bindings[1]
        , (TextView) bindings[14]
        , (TextView) bindings[3]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[2]
        , (Guideline) bindings[8]
        , (LinearLayout) bindings[10]
        , (Button) bindings[5]
        , (Button) bindings[4]
        , (Guideline) bindings[7]
        , (AppCompatTextView) bindings[6]
        , (Guideline) bindings[9]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each directly bound view has its tag reset to null once it has been captured; setRootTag
        // then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textAmountTextView = (TextView) bindings[2];
        this.textAmountTextView.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass so every view receives its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already selects every branch of
                // executeBindings: each field mask tested there includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this binding does not handle, so the caller can tell the
        // variable was ignored.
        boolean variableSet = true;
        if (18 == variableId) {
            setOfferItem((OfferItem) variable);
        }
        else if (9 == variableId) {
            setLabel((String) variable);
        }
        else if (33 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOfferItem(@Nullable OfferItem OfferItem) {
        // not bound in this layout
    }
    public void setLabel(@Nullable String Label) {
        // not bound in this layout
    }
    @Override
    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read all three LiveData from the new model and
            // re-register observers on them.
            mDirtyFlags |= 0x20L;
        }
        // Uses the same id 33 that setVariable routes to this method.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings: 0 line
        // status, 1 amount, 2 debt list; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLineStatus((MutableLiveData<LineHelper.LineStatus>) object, fieldId);
            case 1 :
                return onChangeViewModelTextAmountLiveData((MutableLiveData<Double>) object, fieldId);
            case 2 :
                return onChangeViewModelDebtLiveData((MutableLiveData<List<Debt>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLineStatus(MutableLiveData<LineHelper.LineStatus> ViewModelLineStatus, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the line-status bit; any other id is
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTextAmountLiveData(MutableLiveData<Double> ViewModelTextAmountLiveData, int fieldId) {
        // Same rule as the line-status handler, here for bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDebtLiveData(MutableLiveData<List<Debt>> ViewModelDebtLiveData, int fieldId) {
        // Same rule again, for the debt-list bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so changes that arrive during
            // this pass set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardViewModel viewModel = mViewModel;
        int lineSuspendedVisibility = 0;
        int lineNotSuspendedVisibility = 0;
        Double textAmountLiveDataValue = null;
        List<Debt> viewModelDebtLiveDataValue = null;
        boolean textAmountNotNull = false;
        String textAmountTextViewResourcesGetStringNovscDebtRenewAmount = null;

        // 0x67 covers every input bit; for example a debt-list change alone (0x4) enters here,
        // skips the 0x61 block and runs the 0x66 block.
        if ((dirtyFlags & 0x67L) != 0) {
                if ((dirtyFlags & 0x61L) != 0) {
                    MutableLiveData<LineHelper.LineStatus> viewModelLineStatus = null;
                    if (viewModel != null) {
                        // read viewModel.lineStatus
                        viewModelLineStatus = viewModel.getLineStatus();
                    }
                    // Registering under local id 0 routes this LiveData's changes to onFieldChange
                    // case 0; a null view model registers null, which drops the observer on any
                    // earlier LiveData.
                    updateLiveDataRegistration(0, viewModelLineStatus);

                    LineHelper lineHelper = LineHelper.instance;
                    // The two checks are computed independently from the same LiveData, so each
                    // button's visibility follows its own check, and a false result hides that
                    // button with GONE.
                    boolean lineNotSuspended = lineHelper.isNotSuspended(viewModelLineStatus);
                    boolean lineSuspended = lineHelper.isLimitedStatus(viewModelLineStatus);
                    boolean lineNotSuspendedUnboxed = ViewDataBinding.safeUnbox(lineNotSuspended);
                    boolean lineSuspendedUnboxed = ViewDataBinding.safeUnbox(lineSuspended);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(lineNotSuspendedUnboxed) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(lineSuspendedUnboxed) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    lineNotSuspendedVisibility = lineNotSuspendedUnboxed ? View.VISIBLE : View.GONE;
                    lineSuspendedVisibility = lineSuspendedUnboxed ? View.VISIBLE : View.GONE;
                }
                // The amount and the debt list are both re-read when either changes, because
                // setDebtAmount below needs both current values.
                if ((dirtyFlags & 0x66L) != 0) {
                    MutableLiveData<Double> textAmountLiveData = null;
                    MutableLiveData<List<Debt>> viewModelDebtLiveData = null;
                    if (viewModel != null) {
                        // read viewModel.textAmountLiveData
                        textAmountLiveData = viewModel.getTextAmountLiveData();
                        // read viewModel.debtLiveData
                        viewModelDebtLiveData = viewModel.getDebtLiveData();
                    }
                    updateLiveDataRegistration(1, textAmountLiveData);
                    updateLiveDataRegistration(2, viewModelDebtLiveData);

                    if (textAmountLiveData != null) {
                        // read viewModel.textAmountLiveData.getValue()
                        textAmountLiveDataValue = textAmountLiveData.getValue();
                    }
                    if (viewModelDebtLiveData != null) {
                        // read viewModel.debtLiveData.getValue()
                        viewModelDebtLiveDataValue = viewModelDebtLiveData.getValue();
                    }
                    if ((dirtyFlags & 0x62L) != 0) {
                        // In the local copy, 0x100 marks a non-null amount and is what allows the
                        // formatted string to be built below; a null amount leaves it clear.
                        textAmountNotNull = textAmountLiveDataValue != null;
                        if(textAmountNotNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
        }

        // Built only for a non-null amount; for example 12.5 is passed as the single argument to
        // String.format, with the string resource as the format.
        if ((dirtyFlags & 0x100L) != 0) {
            textAmountTextViewResourcesGetStringNovscDebtRenewAmount = String.format(textAmountTextView.getResources().getString(it.very.mobile.R.string.novsc_debt_renew_amount), textAmountLiveDataValue);
        }
        String textAmountTextViewResourcesGetStringDebtAmount1 = null;
        // A null amount therefore shows an empty string rather than a formatted text containing
        // null.
        if ((dirtyFlags & 0x62L) != 0) {
                // read textAmount != null ? formatted renew amount : ""
                textAmountTextViewResourcesGetStringDebtAmount1 = textAmountNotNull ? textAmountTextViewResourcesGetStringNovscDebtRenewAmount : "";
        }
        if ((dirtyFlags & 0x64L) != 0) {
                // Runs only for the debt-list bit, a new view model or a full refresh; a bare
                // amount change does not redo this text.
                AdaptersKt.setDebtText(this.mboundView1, viewModelDebtLiveDataValue);
        }
        if ((dirtyFlags & 0x66L) != 0) {
                // Receives both values because its mask 0x66 fires when either of them changes.
                AdaptersKt.setDebtAmount(this.mboundView3, viewModelDebtLiveDataValue, textAmountLiveDataValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                TextViewBindingAdapter.setText(this.textAmountTextView, textAmountTextViewResourcesGetStringDebtAmount1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                // Button 5 follows isLimitedStatus and button 4 follows isNotSuspended.
                this.mboundView5.setVisibility(lineSuspendedVisibility);
                this.mboundView4.setVisibility(lineNotSuspendedVisibility);
        }
    }
}
