/*
 * Keeps a SIM detail screen in step with a JalsaLiaViewModel: nine of its LiveData values feed
 * seven included info rows, a message text and two dividers. Setters and change callbacks only OR
 * bits into mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes a
 * snapshot of those bits and clears them. It then re-reads and re-registers just the LiveData
 * whose bits are set, and pushes the results into the rows. Bits 0x10000 (new view model) and
 * 0x20000 (full invalidation) are part of every mask, so either one forces every value to be
 * recomputed.
 */
package it.dalvara.dea.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.very.mobile.R;
import it.dalvara.dea.common.Functions;
import it.dalvara.dea.view.profile.jalsalia.JalsaLiaViewModel;

/**
 * Binds the SIM PUK screen: seven included info rows and a message, fed from JalsaLiaViewModel
 * LiveData and tracked by one bitmask of dirty flags.
 */
public class JalsaLiaFragmentBindingImpl extends JalsaLiaFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 16 binding slots, so every index used below (0 to 15) fits.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // All seven includes sit inside the view in slot 1 and take slots 5 to 11 in array order.
        // The first six use the plain info row layout and the seventh uses the hideable one, which
        // is why the constructor casts slot 11 to GenericHideableInfoRowBinding.
        sIncludes.setIncludes(1, 
            new String[] {"generic_info_row", "generic_info_row", "generic_info_row", "generic_info_row", "generic_info_row", "generic_info_row", "generic_hideable_info_row"},
            new int[] {5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.generic_info_row, R.layout.generic_info_row, R.layout.generic_info_row, R.layout.generic_info_row, R.layout.generic_info_row, R.layout.generic_info_row, R.layout.generic_hideable_info_row});
        // Views that have an id but no binding expression get slots 12 to 15, so mapBindings can
        // still hand them to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 12);
        sViewsWithIds.put(R.id.guideline_end, 13);
        sViewsWithIds.put(R.id.img_type_from, 14);
        sViewsWithIds.put(R.id.sim_esim_scrivici, 15);
    }
    /**
     * Slot 0, the layout root.
     */
    @NonNull
    public final ScrollView mboundView0;
    /**
     * Slot 1, the container that the seven rows are included into.
     */
    @NonNull
    public final ConstraintLayout mboundView1;

    public JalsaLiaFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 16-slot array; the array
        // constructor then picks views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public JalsaLiaFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices must line up with the parameter order of JalsaLiaFragmentBinding. Eight
        // arguments share the GenericInfoRowBinding type, so the compiler will not catch a swapped
        // slot.
        super(bindingComponent, root, 16
            , (View) bindings[3]
            , (Guideline) bindings[13]
            , (Guideline) bindings[12]
            , (AppCompatImageView) bindings[14]
            , (GenericInfoRowBinding) bindings[10]
            , (GenericHideableInfoRowBinding) bindings[11]
            , (GenericInfoRowBinding) bindings[9]
            , (Button) bindings[15]
            , (AppCompatTextView) bindings[4]
            , (GenericInfoRowBinding) bindings[8]
            , (GenericInfoRowBinding) bindings[6]
            , (GenericInfoRowBinding) bindings[7]
            , (View) bindings[2]
            , (GenericInfoRowBinding) bindings[5]
            );
        // The views that carry binding expressions have their layout tags cleared here, once the
        // slot array has been used.
        this.divider.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.message.setTag(null);
        this.pukBottomDivider.setTag(null);
        setRootTag(root);
        // Must come last, after every field is assigned: it marks everything dirty, so the first
        // executeBindings sets both the labels and the values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending bits. Nothing is lost, because
                // every mask tested in executeBindings includes 0x20000, so all values and the
                // fixed labels are recomputed.
                mDirtyFlags = 0x20000L;
        }
        // Each included row is invalidated as well, so its own bindings redo their work in the
        // same rebind.
        pukFooterRow.invalidateAll();
        pukRemainingRow.invalidateAll();
        pukHelpRow.invalidateAll();
        pukCounterRow.invalidateAll();
        pukStatusRow.invalidateAll();
        pukCodeRow.invalidateAll();
        pukInfoRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the same lock the writers use. The seven rows
        // are checked afterwards, outside the lock, and any one of them with pending work makes
        // the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pukFooterRow.hasPendingBindings()) {
            return true;
        }
        if (pukRemainingRow.hasPendingBindings()) {
            return true;
        }
        if (pukHelpRow.hasPendingBindings()) {
            return true;
        }
        if (pukCounterRow.hasPendingBindings()) {
            return true;
        }
        if (pukStatusRow.hasPendingBindings()) {
            return true;
        }
        if (pukCodeRow.hasPendingBindings()) {
            return true;
        }
        if (pukInfoRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 33 is handled. The cast throws ClassCastException if the object is not
        // a JalsaLiaViewModel. Any other id leaves the binding untouched and returns false.
        if (33 == variableId) {
            setViewModel((JalsaLiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable JalsaLiaViewModel ViewModel) {
        // The field is written before the lock is taken. The bit is ORed in, so pending LiveData
        // bits survive. Since 0x10000 is in every value mask, the next pass fetches all nine
        // LiveData from the new model and re-registers them. With null, every value becomes null,
        // the PUK views and the ICCID row become GONE, and the message is cleared.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each included row, so their LiveData bindings follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        pukFooterRow.setLifecycleOwner(lifecycleOwner);
        pukRemainingRow.setLifecycleOwner(lifecycleOwner);
        pukHelpRow.setLifecycleOwner(lifecycleOwner);
        pukCounterRow.setLifecycleOwner(lifecycleOwner);
        pukStatusRow.setLifecycleOwner(lifecycleOwner);
        pukCodeRow.setLifecycleOwner(lifecycleOwner);
        pukInfoRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler ORs in bit 1 << localFieldId: id 13 gives 0x2000 and id 15 gives 0x8000. A
        // true result makes the superclass schedule a rebind. Ids 0, 1, 4, 5, 8, 9, 10, 13 and 15
        // are the LiveData slots that executeBindings registers. Ids 2, 3, 6, 7, 11, 12 and 14 are
        // the included rows. Any unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPukCodeRequestSuccess((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSimDeadline((MutableLiveData) object, fieldId);
            case 2 :
                return onChangePukInfoRow((GenericInfoRowBinding) object, fieldId);
            case 3 :
                return onChangePukCodeRow((GenericInfoRowBinding) object, fieldId);
            case 4 :
                return onChangeViewModelSimStatus((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelShouldReplaceSim((MutableLiveData) object, fieldId);
            case 6 :
                return onChangePukStatusRow((GenericInfoRowBinding) object, fieldId);
            case 7 :
                return onChangePukHelpRow((GenericHideableInfoRowBinding) object, fieldId);
            case 8 :
                return onChangeViewModelSimType((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelMsisdn((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelHideRemainingAttempts((MutableLiveData) object, fieldId);
            case 11 :
                return onChangePukCounterRow((GenericInfoRowBinding) object, fieldId);
            case 12 :
                return onChangePukRemainingRow((GenericInfoRowBinding) object, fieldId);
            case 13 :
                return onChangeViewModelRemainingPinAttempts((MutableLiveData) object, fieldId);
            case 14 :
                return onChangePukFooterRow((GenericInfoRowBinding) object, fieldId);
            case 15 :
                return onChangeViewModelAlternativeMsisdn((MutableLiveData) object, fieldId);
            default :
                return false;
        }
    }
    public final boolean onChangeViewModelPukCodeRequestSuccess(MutableLiveData<String> ViewModelPukCodeRequestSuccess, int fieldId) {
        // Only fieldId 0 sets the bit; any other field id is ignored. Every handler below follows
        // this pattern. Bit 0x1 is the one executeBindings ties to slot 0, which it registers with
        // getSimDeadline.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSimDeadline(MutableLiveData<String> ViewModelSimDeadline, int fieldId) {
        // Bit 0x2 is the one executeBindings ties to slot 1, the getOfferRenewal LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePukInfoRow(GenericInfoRowBinding PukInfoRow, int fieldId) {
        // No value mask in executeBindings tests this bit or the other row bits (0x8, 0x40, 0x80,
        // 0x800, 0x1000, 0x4000). Such a bit only keeps hasPendingBindings true until the next
        // pass, and that pass flushes every row through executeBindingsOn anyway.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePukCodeRow(GenericInfoRowBinding PukCodeRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSimStatus(MutableLiveData<String> ViewModelSimStatus, int fieldId) {
        // Bit 0x10 drives the SIM status label shown in pukRemainingRow.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelShouldReplaceSim(MutableLiveData<Boolean> ViewModelShouldReplaceSim, int fieldId) {
        // Bit 0x20 drives the message text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePukStatusRow(GenericInfoRowBinding PukStatusRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePukHelpRow(GenericHideableInfoRowBinding PukHelpRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSimType(MutableLiveData<String> ViewModelSimType, int fieldId) {
        // Bit 0x100 drives the value of pukHelpRow.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMsisdn(MutableLiveData<String> ViewModelMsisdn, int fieldId) {
        // Bit 0x200 drives the formatted number shown in pukFooterRow.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHideRemainingAttempts(MutableLiveData<Boolean> ViewModelHideRemainingAttempts, int fieldId) {
        // Bit 0x400 is the one executeBindings ties to slot 10, getIccidVisible, which sets
        // whether the ICCID row is shown.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePukCounterRow(GenericInfoRowBinding PukCounterRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePukRemainingRow(GenericInfoRowBinding PukRemainingRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRemainingPinAttempts(MutableLiveData<String> ViewModelRemainingPinAttempts, int fieldId) {
        // Bit 0x2000 is the one executeBindings ties to slot 13, getIccid.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePukFooterRow(GenericInfoRowBinding PukFooterRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAlternativeMsisdn(MutableLiveData<String> ViewModelAlternativeMsisdn, int fieldId) {
        // Bit 0x8000 is the one executeBindings ties to slot 15, getPukCode, which sets both the
        // PUK value and the visibility of the PUK views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags under the lock. A change that arrives mid-pass then sets
        // fresh bits for the next pass instead of being wiped, and the rest of the pass works on
        // the local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass uses a single view model even if setViewModel runs at the
        // same time.
        JalsaLiaViewModel viewModel = mViewModel;
        String viewModelSimDeadlineGetValue;
        String messageText;
        String viewModelSimTypeGetValue;
        String viewModelMsisdnFormatted;
        int iccidRowVisibility;
        String viewModelIccidGetValue;
        String simStatusLabel;
        String viewModelPukCodeGetValue;
        String viewModelOfferRenewalGetValue;
        int pukCodeVisibility;

        // 0x3a733 is the nine LiveData bits plus 0x30000. If none of them is set, for example when
        // only the row bit 0x4 is dirty, all LiveData reads are skipped and the locals take the
        // defaults in the else branch.
        if ((dirtyFlags & 0x3a733L) != 0L) {
                // A branch reruns when its own bit, the view model bit or the full-rebind bit is
                // set. A skipped branch leaves its local at a default, which is never written to a
                // view, because the matching setter below tests the same mask. For example, if
                // only 0x10 is dirty, only the status branch runs and only pukRemainingRow
                // changes.
                if ((dirtyFlags & 0x30001L) != 0L) {
                    LiveData viewModelSimDeadline = null;
                    if (viewModel != null) {
                        viewModelSimDeadline = viewModel.getSimDeadline();
                    }
                    // Registering on every run moves the observer to whatever LiveData the current
                    // view model returns, or removes it when that is null.
                    updateLiveDataRegistration(0, viewModelSimDeadline);
                    viewModelSimDeadlineGetValue = viewModelSimDeadline != null ? (String) viewModelSimDeadline.getValue() : null;
                } else {
                    viewModelSimDeadlineGetValue = null;
                }
                if ((dirtyFlags & 0x30002L) != 0L) {
                    LiveData viewModelOfferRenewal = null;
                    if (viewModel != null) {
                        viewModelOfferRenewal = viewModel.getOfferRenewal();
                    }
                    updateLiveDataRegistration(1, viewModelOfferRenewal);
                    viewModelOfferRenewalGetValue = viewModelOfferRenewal != null ? (String) viewModelOfferRenewal.getValue() : null;
                } else {
                    viewModelOfferRenewalGetValue = null;
                }
                if ((dirtyFlags & 0x30010L) != 0L) {
                    LiveData viewModelSimStatus = null;
                    if (viewModel != null) {
                        viewModelSimStatus = viewModel.getSimStatus();
                    }
                    updateLiveDataRegistration(4, viewModelSimStatus);
                    // Functions.getSimStatusLabel turns the raw status string, which may be null,
                    // into the text shown.
                    simStatusLabel = Functions.getSimStatusLabel(
                        viewModelSimStatus != null ? (String) viewModelSimStatus.getValue() : null);
                } else {
                    simStatusLabel = null;
                }
                long replaceSimFlags = dirtyFlags & 0x30020L;
                if (replaceSimFlags != 0L) {
                    LiveData viewModelShouldReplaceSim = null;
                    if (viewModel != null) {
                        viewModelShouldReplaceSim = viewModel.getShouldReplaceSim();
                    }
                    updateLiveDataRegistration(5, viewModelShouldReplaceSim);
                    // safeUnbox maps a null Boolean to false, so a missing value counts as "don't
                    // replace" and the message becomes null. Only true loads the string resource.
                    boolean notReplaceSim = !ViewDataBinding.safeUnbox(
                        viewModelShouldReplaceSim != null ? (Boolean) viewModelShouldReplaceSim.getValue() : null);
                    if (replaceSimFlags != 0L) {
                        dirtyFlags |= notReplaceSim ? 0x80000L : 0x40000L;
                    }
                    messageText = notReplaceSim ? null : message.getResources().getString(R.string.vuoi_sostituire_sim_esim);
                } else {
                    messageText = null;
                }
                if ((dirtyFlags & 0x30100L) != 0L) {
                    LiveData viewModelSimType = null;
                    if (viewModel != null) {
                        viewModelSimType = viewModel.getSimType();
                    }
                    updateLiveDataRegistration(8, viewModelSimType);
                    viewModelSimTypeGetValue = viewModelSimType != null ? (String) viewModelSimType.getValue() : null;
                } else {
                    viewModelSimTypeGetValue = null;
                }
                if ((dirtyFlags & 0x30200L) != 0L) {
                    LiveData viewModelMsisdn = null;
                    if (viewModel != null) {
                        viewModelMsisdn = viewModel.getMsisdn();
                    }
                    updateLiveDataRegistration(9, viewModelMsisdn);
                    String viewModelMsisdnGetValue = viewModelMsisdn != null ? (String) viewModelMsisdn.getValue() : null;
                    if (viewModel != null) {
                        // The raw number goes through the view model's formatMsisdn; with no view
                        // model the result is null.
                        viewModelMsisdnFormatted = viewModel.formatMsisdn(viewModelMsisdnGetValue);
                    } else {
                        viewModelMsisdnFormatted = null;
                    }
                } else {
                    viewModelMsisdnFormatted = null;
                }
                long iccidVisibleFlags = dirtyFlags & 0x30400L;
                if (iccidVisibleFlags != 0L) {
                    LiveData viewModelIccidVisible = null;
                    if (viewModel != null) {
                        viewModelIccidVisible = viewModel.getIccidVisible();
                    }
                    updateLiveDataRegistration(10, viewModelIccidVisible);
                    // A null or false value hides the ICCID row (GONE); only true shows it.
                    boolean iccidVisible = ViewDataBinding.safeUnbox(
                        viewModelIccidVisible != null ? (Boolean) viewModelIccidVisible.getValue() : null);
                    if (iccidVisibleFlags != 0L) {
                        dirtyFlags |= iccidVisible ? 0x800000L : 0x400000L;
                    }
                    iccidRowVisibility = iccidVisible ? View.VISIBLE : View.GONE;
                } else {
                    iccidRowVisibility = View.VISIBLE;
                }
                if ((dirtyFlags & 0x32000L) != 0L) {
                    LiveData viewModelIccid = null;
                    if (viewModel != null) {
                        viewModelIccid = viewModel.getIccid();
                    }
                    updateLiveDataRegistration(13, viewModelIccid);
                    viewModelIccidGetValue = viewModelIccid != null ? (String) viewModelIccid.getValue() : null;
                } else {
                    viewModelIccidGetValue = null;
                }
                long pukCodeFlags = dirtyFlags & 0x38000L;
                if (pukCodeFlags != 0L) {
                    LiveData viewModelPukCode = null;
                    if (viewModel != null) {
                        viewModelPukCode = viewModel.getPukCode();
                    }
                    updateLiveDataRegistration(15, viewModelPukCode);
                    viewModelPukCodeGetValue = viewModelPukCode != null ? (String) viewModelPukCode.getValue() : null;
                    // TextUtils.isEmpty treats null and "" alike, so either one hides pukInfoRow
                    // and both dividers. Any non-empty code shows them.
                    boolean hasPukCode = !TextUtils.isEmpty(viewModelPukCodeGetValue);
                    if (pukCodeFlags != 0L) {
                        dirtyFlags |= hasPukCode ? 0x200000L : 0x100000L;
                    }
                    pukCodeVisibility = hasPukCode ? View.VISIBLE : View.GONE;
                } else {
                    pukCodeVisibility = View.VISIBLE;
                    viewModelPukCodeGetValue = null;
                }
        } else {
            viewModelOfferRenewalGetValue = null;
            viewModelSimDeadlineGetValue = null;
            simStatusLabel = null;
            pukCodeVisibility = View.VISIBLE;
            viewModelPukCodeGetValue = null;
            messageText = null;
            viewModelSimTypeGetValue = null;
            viewModelMsisdnFormatted = null;
            iccidRowVisibility = View.VISIBLE;
            viewModelIccidGetValue = null;
        }

        if ((dirtyFlags & 0x38000L) != 0L) {
            // The two dividers and pukInfoRow share one visibility taken from the PUK code. The
            // value is set even while the row is GONE.
            divider.setVisibility(pukCodeVisibility);
            pukInfoRow.getRoot().setVisibility(pukCodeVisibility);
            pukInfoRow.setValue(viewModelPukCodeGetValue);
            pukBottomDivider.setVisibility(pukCodeVisibility);
        }
        if ((dirtyFlags & 0x20000L) != 0L) {
            // The labels are constant resources, so they are set only on a full rebind (0x20000),
            // not when just the view model changes. Each label matches the value the same row gets
            // below: offer renewal, PUK code, SIM deadline, ICCID, SIM status, SIM type and line
            // number.
            pukCodeRow.setLabel(getRoot().getResources().getString(R.string.offer_renewal_label));
            pukInfoRow.setLabel(getRoot().getResources().getString(R.string.puk_code));
            pukStatusRow.setLabel(getRoot().getResources().getString(R.string.sim_deadline_label));
            pukCounterRow.setLabel(getRoot().getResources().getString(R.string.sim_iccid_label));
            pukRemainingRow.setLabel(getRoot().getResources().getString(R.string.sim_status_label));
            pukHelpRow.setLabel(getRoot().getResources().getString(R.string.sim_type_label));
            pukFooterRow.setLabel(getRoot().getResources().getString(R.string.your_line_label));
        }
        if ((dirtyFlags & 0x30002L) != 0L) {
            pukCodeRow.setValue(viewModelOfferRenewalGetValue);
        }
        if ((dirtyFlags & 0x30001L) != 0L) {
            pukStatusRow.setValue(viewModelSimDeadlineGetValue);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            // A null messageText leaves the view empty.
            TextViewBindingAdapter.setText(this.message, messageText);
        }
        if ((dirtyFlags & 0x30400L) != 0L) {
            // The ICCID row's visibility and its value depend on different bits, 0x400 and 0x2000,
            // so either can change on its own.
            pukCounterRow.getRoot().setVisibility(iccidRowVisibility);
        }
        if ((dirtyFlags & 0x32000L) != 0L) {
            pukCounterRow.setValue(viewModelIccidGetValue);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            pukRemainingRow.setValue(simStatusLabel);
        }
        if ((dirtyFlags & 0x30100L) != 0L) {
            pukHelpRow.setValue(viewModelSimTypeGetValue);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            pukFooterRow.setValue(viewModelMsisdnFormatted);
        }
        // Flushes each included row after its setters ran, so the values set above reach the
        // nested views in this same pass. This runs on every pass, whatever the flags.
        executeBindingsOn(pukFooterRow);
        executeBindingsOn(pukRemainingRow);
        executeBindingsOn(pukHelpRow);
        executeBindingsOn(pukCounterRow);
        executeBindingsOn(pukStatusRow);
        executeBindingsOn(pukCodeRow);
        executeBindingsOn(pukInfoRow);
    }
    // Bits 0-15 track the observed LiveData and included rows, 0x10000 the view model, 0x20000 a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
