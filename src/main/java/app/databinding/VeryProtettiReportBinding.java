/*
 * Binds a scrolling report screen to a VeryProtettiViewModel. A NestedScrollView root holds a
 * LinearLayout with three included card layouts, and three FrameLayouts each hold one included
 * chart layout. Six LiveData values from the view model are observed through local field slots 0
 * to 5. A change to one of them sets a dirty bit, and executeBindings re-reads only the flagged
 * LiveData and pushes the values into the included bindings. Fixed labels, titles and colours
 * reach the cards only on a full invalidate. Invalidation, pending checks and the lifecycle owner
 * are forwarded to all six included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import it.very.mobile.R;
import it.dalvara.dea.view.veryprotetti.ReportVeryProtettiFragment;
import it.dalvara.dea.view.veryprotetti.VeryProtettiViewModel;

public class VeryProtettiReportBinding extends ProtettiBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in all. Each setIncludes call names a parent slot, the layouts included
        // under it and the slots their bindings go to. Slot 1 (contentLayout) includes three cards
        // at slots 5, 6 and 7. Slots 2, 3 and 4 each include one chart, at slots 8, 9 and 10.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"veryprotetti_report_card", "veryprotetti_report_card", "veryprotetti_report_card"},
            new int[] {5, 6, 7},
            new int[] {it.very.mobile.R.layout.veryprotetti_report_card,
                it.very.mobile.R.layout.veryprotetti_report_card,
                it.very.mobile.R.layout.veryprotetti_report_card});
        sIncludes.setIncludes(2, 
            new String[] {"veryprotetti_report_chart"},
            new int[] {8},
            new int[] {it.very.mobile.R.layout.veryprotetti_report_chart});
        sIncludes.setIncludes(3, 
            new String[] {"veryprotetti_report_chart"},
            new int[] {9},
            new int[] {it.very.mobile.R.layout.veryprotetti_report_chart});
        sIncludes.setIncludes(4, 
            new String[] {"veryprotetti_report_chart"},
            new int[] {10},
            new int[] {it.very.mobile.R.layout.veryprotetti_report_chart});
        // Plain views with ids take the remaining slots 11 to 14, while slot 0 is the scroll root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_body, 11);
        sViewsWithIds.put(R.id.tv_view, 12);
        sViewsWithIds.put(R.id.spinner_range_time, 13);
        sViewsWithIds.put(R.id.layout_box, 14);
    }
    /**
     * Dirty bits: 0x1 to 0x20 mark local field slots 0 to 5, 0x40 marks a new view model and 0x80
     * marks a full invalidate. The value is -1L until the constructor's invalidateAll sets 0x80.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout contentLayout;
    @Nullable
    public final PromoCardBinding2 mboundView5;
    @Nullable
    public final PromoCardBinding2 mboundView6;
    @Nullable
    public final PromoCardBinding2 mboundView7;
    @Nullable
    public final ReportVeryProtettiBinding mboundView8;
    @Nullable
    public final ReportVeryProtettiBinding mboundView9;
    @Nullable
    public final ReportVeryProtettiBinding mboundView10;
    @NonNull
    public final NestedScrollView scrollRoot;
    public VeryProtettiReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is the highest slot, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public VeryProtettiReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves six observable slots. These are the slots updateLiveDataRegistration
        // fills in executeBindings and onFieldChange dispatches on. Views are passed in the
        // superclass parameter order, not slot order.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[14]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags the library left on these views while mapping them.
        this.firstFrame.setTag(null);
        this.secondFrame.setTag(null);
        this.thirdFrame.setTag(null);
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.mboundView5 = (PromoCardBinding2) bindings[5];
        // setContainedBinding makes each included binding a child of this one. All six are later
        // run through executeBindingsOn in the same pass.
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (PromoCardBinding2) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (PromoCardBinding2) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (ReportVeryProtettiBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (ReportVeryProtettiBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (ReportVeryProtettiBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        setRootTag(root);
        // Must come after every included binding is assigned, because invalidateAll calls into all
        // six.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x80 rather than adding to them. Every mask in
                // executeBindings includes 0x80, so the next pass re-reads all six LiveData and
                // rewrites the fixed card texts.
                mDirtyFlags = 0x80L;
        }
        // Included bindings keep their own dirty flags, so each is invalidated too before the
        // rebind is requested.
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or any included binding does. The checks stop
            // at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 49 is the view model variable. A value of a different type throws ClassCastException,
        // and any other id returns false.
        if (49 == variableId) {
            setViewModel((it.dalvara.dea.view.veryprotetti.VeryProtettiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.dalvara.dea.view.veryprotetti.VeryProtettiViewModel ViewModel) {
            // Stores the model first, then sets 0x40, notifies observers of property 49 and
            // requests a rebind. Bit 0x40 is part of every LiveData mask, so the next pass
            // re-reads and re-registers all six LiveData from the new model. If the model is null,
            // all six slots are unregistered.
            this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings observe their LiveData under the same lifecycle owner
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot, as registered in executeBindings: 0 reportFirst, 1
        // usedUnits, 2 remainingUnits, 3 reportSecond, 4 limitUnits, 5 reportThird. Returning true
        // tells the library a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onReportFirstChanged((androidx.lifecycle.MutableLiveData<it.dalvara.dea.view.veryprotetti.ReportVeryProtettiFragment.VeryChartData>) object, fieldId);
            case 1 :
                return onCountDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onRemainingUnitsChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 3 :
                return onReportThirdChanged((androidx.lifecycle.MutableLiveData<it.dalvara.dea.view.veryprotetti.ReportVeryProtettiFragment.VeryChartData>) object, fieldId);
            case 4 :
                return onLimitUnitsChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 5 :
                return onPeriodReportChanged((androidx.lifecycle.MutableLiveData<it.dalvara.dea.view.veryprotetti.ReportVeryProtettiFragment.VeryChartData>) object, fieldId);
        }
        return false;
    }
    public final boolean onReportFirstChanged(androidx.lifecycle.MutableLiveData<it.dalvara.dea.view.veryprotetti.ReportVeryProtettiFragment.VeryChartData> ViewModelReportFirst, int fieldId) {
        // Only fieldId 0 sets bit 0x1, and mask 0xc1 then refreshes the first chart. Any other
        // fieldId returns false and schedules nothing.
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
    public final boolean onCountDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelUsedUnits, int fieldId) {
        // Slot 1 (usedUnits) sets 0x2. The 0xc2 mask in executeBindings picks this up to refresh
        // the first card's price.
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
    public final boolean onRemainingUnitsChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelRemainingUnits, int fieldId) {
        // Slot 2 (remainingUnits) sets 0x4, which feeds the third card's price through mask 0xc4.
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
    public final boolean onReportThirdChanged(androidx.lifecycle.MutableLiveData<it.dalvara.dea.view.veryprotetti.ReportVeryProtettiFragment.VeryChartData> ViewModelReportThird, int fieldId) {
        // Slot 3, registered with reportSecond, sets 0x8. Mask 0xc8 then refreshes the second
        // chart.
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
    public final boolean onLimitUnitsChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelLimitUnits, int fieldId) {
        // Slot 4 (limitUnits) sets 0x10, which feeds the second card's price through mask 0xd0.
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
    public final boolean onPeriodReportChanged(androidx.lifecycle.MutableLiveData<it.dalvara.dea.view.veryprotetti.ReportVeryProtettiFragment.VeryChartData> ViewModelPeriodReport, int fieldId) {
        // Slot 5, registered with reportThird, sets 0x20. Mask 0xe0 then refreshes the third
        // chart.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock. A change that arrives while views
        // are being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long viewModelUsedUnitsData = null;
        java.lang.Long viewModelRemainingUnitsData = null;
        java.lang.Long viewModelLimitUnitsData = null;
        ReportVeryProtettiFragment.VeryChartData viewModelReportFirstData = null;
        ReportVeryProtettiFragment.VeryChartData viewModelReportSecondData = null;
        ReportVeryProtettiFragment.VeryChartData viewModelReportThirdData = null;
        LiveData<ReportVeryProtettiFragment.VeryChartData> viewModelReportFirst = null;
        LiveData<java.lang.Long> viewModelUsedUnits = null;
        LiveData<java.lang.Long> viewModelRemainingUnits = null;
        LiveData<ReportVeryProtettiFragment.VeryChartData> viewModelReportSecond = null;
        LiveData<java.lang.Long> viewModelLimitUnits = null;
        LiveData<ReportVeryProtettiFragment.VeryChartData> viewModelReportThird = null;
        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        VeryProtettiViewModel viewModel = this.mViewModel;

        // 0xff covers every bit. When none is set, all reads are skipped and the locals stay null.
        if ((dirtyFlags & 0xff) != 0) {
            // Each block runs if its own slot bit, 0x40 or 0x80 is set. For example, a usedUnits
            // change gives dirtyFlags 0x2. Only the 0xc2 block then re-reads, and the setters for
            // the other values are skipped too.
            if ((dirtyFlags & 0xc1) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reportFirst
                        viewModelReportFirst = viewModel.getReportFirst();
                    }
                    // Registration is repeated whenever the block runs, so slot 0 follows
                    // whichever LiveData the current view model returns. With a null model the
                    // slot is unregistered.
                    updateLiveDataRegistration(0, viewModelReportFirst);
                    if (viewModelReportFirst != null) {
                        // read viewModel.reportFirst.value
                        viewModelReportFirstData = viewModelReportFirst.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2) != 0) {
                    if (viewModel != null) {
                        // read viewModel.usedUnits
                        viewModelUsedUnits = viewModel.getUsedUnits();
                    }
                    updateLiveDataRegistration(1, viewModelUsedUnits);
                    if (viewModelUsedUnits != null) {
                        // read viewModel.usedUnits.value
                        viewModelUsedUnitsData = viewModelUsedUnits.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4) != 0) {
                    if (viewModel != null) {
                        // read viewModel.remainingUnits
                        viewModelRemainingUnits = viewModel.getRemainingUnits();
                    }
                    updateLiveDataRegistration(2, viewModelRemainingUnits);
                    if (viewModelRemainingUnits != null) {
                        // read viewModel.remainingUnits.value
                        viewModelRemainingUnitsData = viewModelRemainingUnits.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reportSecond
                        viewModelReportSecond = viewModel.getReportSecond();
                    }
                    // Slot 3 is bound to reportSecond here, which is why case 3 of onFieldChange
                    // refreshes the second chart.
                    updateLiveDataRegistration(3, viewModelReportSecond);
                    if (viewModelReportSecond != null) {
                        // read viewModel.reportSecond.value
                        viewModelReportSecondData = viewModelReportSecond.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0) != 0) {
                    if (viewModel != null) {
                        // read viewModel.limitUnits
                        viewModelLimitUnits = viewModel.getLimitUnits();
                    }
                    updateLiveDataRegistration(4, viewModelLimitUnits);
                    if (viewModelLimitUnits != null) {
                        // read viewModel.limitUnits.value
                        viewModelLimitUnitsData = viewModelLimitUnits.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reportThird
                        viewModelReportThird = viewModel.getReportThird();
                    }
                    // Slot 5 carries reportThird, so case 5 of onFieldChange leads to the third
                    // chart.
                    updateLiveDataRegistration(5, viewModelReportThird);
                    if (viewModelReportThird != null) {
                        // read viewModel.reportThird.value
                        viewModelReportThirdData = viewModelReportThird.getValue();
                    }
            }
        }
        // Only a full invalidate (0x80) writes the fixed card texts. A view model change alone
        // (0x40) leaves them unchanged. setCount receives a colour resolved from resources through
        // the root view.
        if ((dirtyFlags & 0x80) != 0) {
            this.mboundView5.setLabel("Filtro contenuti");
            this.mboundView5.setTitle("Siti web bloccati");
            this.mboundView5.setCount(getColorFromResource(getRoot(), R.color.veryprotetti_contenuti_web));
            this.mboundView6.setLabel("Protezione privacy");
            this.mboundView6.setTitle("Pubblicità e cookie bloccati");
            this.mboundView6.setCount(getColorFromResource(getRoot(), R.color.veryprotetti_privacy));
            this.mboundView7.setLabel("Protezione navigazione");
            this.mboundView7.setTitle("Virus o minacce bloccati");
            this.mboundView7.setCount(getColorFromResource(getRoot(), R.color.veryprotetti_navigazione_protetta));
        }
        // Card prices come from usedUnits for the first card, limitUnits for the second and
        // remainingUnits for the third. Each setter runs under the same mask as the read that
        // feeds it, so it never sees a value skipped in this pass.
        if ((dirtyFlags & 0xc2) != 0) {
            this.mboundView5.setPrice(viewModelUsedUnitsData);
        }
        if ((dirtyFlags & 0xd0) != 0) {
            this.mboundView6.setPrice(viewModelLimitUnitsData);
        }
        if ((dirtyFlags & 0xc4) != 0) {
            this.mboundView7.setPrice(viewModelRemainingUnitsData);
        }
        // The charts receive reportFirst in slot 8, reportSecond in slot 9 and reportThird in slot
        // 10.
        if ((dirtyFlags & 0xc1) != 0) {
            this.mboundView8.setData(viewModelReportFirstData);
        }
        if ((dirtyFlags & 0xc8) != 0) {
            this.mboundView9.setData(viewModelReportSecondData);
        }
        if ((dirtyFlags & 0xe0) != 0) {
            this.mboundView10.setData(viewModelReportThirdData);
        }
        // Runs the included bindings in this same pass, so the values just set on them reach their
        // views without waiting for a separate rebind.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
    }
}
